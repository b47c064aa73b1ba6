/*
 * A point of a box that a freeform position anchors to or pivots on.
 */
package com.android.systemui.shared.freeformlayout.ui;

public enum ReferencePoint {
    TOP_LEFT,
}

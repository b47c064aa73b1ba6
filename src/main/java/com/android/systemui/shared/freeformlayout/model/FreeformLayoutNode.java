/*
 * Common parcelable type for layout tree nodes, implemented by both the element and the container
 * node.
 */
package com.android.systemui.shared.freeformlayout.model;

import android.os.Parcelable;

public interface FreeformLayoutNode extends Parcelable {
}

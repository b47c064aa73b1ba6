/*
 * Common Parcelable type for a layout rule's children, implemented by LinearChild and
 * FreeformChild.
 */
package com.android.systemui.shared.freeformlayout.model;

import android.os.Parcelable;

public interface FreeformLayoutRuleChild extends Parcelable {}

/*
 * Parcelable base type that every element key here implements, either directly or through a group
 * interface.
 */
package com.android.systemui.shared.freeformlayout.model;

import android.os.Parcelable;

public interface FreeformElementKey extends Parcelable {}

/*
 * Rebuilds a preview config by reading a FreeformLayoutInfo straight from the parcel through its
 * CREATOR, matching the inline write in writeToParcel.
 */
package com.android.systemui.shared.freeformlayout.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class FreeformLayoutPreviewConfig$Creator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return new FreeformLayoutPreviewConfig((FreeformLayoutInfo) FreeformLayoutInfo.CREATOR.createFromParcel(parcel));
    }

    @Override
    public Object[] newArray(int size) {
        return new FreeformLayoutPreviewConfig[size];
    }
}

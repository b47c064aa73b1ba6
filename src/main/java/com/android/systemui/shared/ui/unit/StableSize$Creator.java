/*
 * Rebuilds a StableSize by reading width and then height, the order writeToParcel writes them.
 * Because it goes through the constructor, a Parcel that holds a negative, NaN or infinite value
 * throws IllegalArgumentException.
 */
package com.android.systemui.shared.ui.unit;

import android.os.Parcel;
import android.os.Parcelable;

public final class StableSize$Creator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        float widthDp = parcel.readFloat();
        float heightDp = parcel.readFloat();
        return new StableSize(widthDp, heightDp);
    }

    @Override
    public final Object[] newArray(int size) {
        return new StableSize[size];
    }
}

/*
 * Key for the lower region, with no fields and a shared INSTANCE; any instance equals any other,
 * and the hash is constant. The shared creator handles it under id 4.
 */
package com.android.systemui.shared.freeformlayout.model;

import android.os.Parcel;
import android.os.Parcelable;

/** LowerRegion. */
public final /* data */ class FreeformElementKey$LowerRegion implements FreeformElementKey {
    /**
     * The creator's id 4 branch returns this object, so a key taken from a parcel keeps reference
     * identity with it.
     */
    public static final FreeformElementKey$LowerRegion INSTANCE = new FreeformElementKey$LowerRegion();

    public static final Parcelable.Creator CREATOR = new FreeformElementKey$Widget$Creator((byte) 4);

    @Override
    public String toString() {
        return "LowerRegion";
    }

    @Override
    public int hashCode() {
        return -332126391;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FreeformElementKey$LowerRegion)) return false;

        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(1);
    }
}

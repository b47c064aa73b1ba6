/*
 * Key for the upper region, with no fields and a shared INSTANCE; equality depends only on the
 * type, and the hash is constant. Its id is 11 in the shared creator.
 */
package com.android.systemui.shared.freeformlayout.model;

import android.os.Parcel;
import android.os.Parcelable;

/** UpperRegion. */
public final /* data */ class FreeformElementKey$UpperRegion implements FreeformElementKey {
    public static final FreeformElementKey$UpperRegion INSTANCE = new FreeformElementKey$UpperRegion();

    /**
     * Id 11 has no explicit case and is reached through the creator's default branch, which also
     * returns UpperRegion for any id not listed.
     */
    public static final Parcelable.Creator CREATOR = new FreeformElementKey$Widget$Creator((byte) 11);

    @Override
    public String toString() {
        return "UpperRegion";
    }

    @Override
    public int hashCode() {
        return 245946410;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FreeformElementKey$UpperRegion)) return false;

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

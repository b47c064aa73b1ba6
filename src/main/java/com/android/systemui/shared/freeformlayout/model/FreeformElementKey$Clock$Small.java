/*
 * Key for the small clock, with no fields and shared as INSTANCE; any two instances are equal and
 * share one constant hash. The shared creator handles it under id 2.
 */
package com.android.systemui.shared.freeformlayout.model;

import android.os.Parcel;
import android.os.Parcelable;

public final /* data */ class FreeformElementKey$Clock$Small implements FreeformElementKey$Clock {
    /**
     * Each read through the creator returns this object, so a key taken from a parcel is identical
     * to it, not a copy.
     */
    public static final FreeformElementKey$Clock$Small INSTANCE = new FreeformElementKey$Clock$Small();

    public static final Parcelable.Creator CREATOR = new FreeformElementKey$Widget$Creator((byte) 2);

    @Override
    public String toString() {
        return "Clock.Small";
    }

    @Override
    public int hashCode() {
        return -1330472709;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FreeformElementKey$Clock$Small)) return false;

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

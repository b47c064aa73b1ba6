/*
 * Key for the status bar, with no fields and a shared INSTANCE; any instance equals any other, and
 * the hash is a fixed constant. The shared creator handles it under id 10.
 */
package com.android.systemui.shared.freeformlayout.model;

import android.os.Parcel;
import android.os.Parcelable;

/** StatusBar. */
public final /* data */ class FreeformElementKey$StatusBar implements FreeformElementKey {
    public static final FreeformElementKey$StatusBar INSTANCE = new FreeformElementKey$StatusBar();

    /**
     * Id 10 is the last explicit case in the creator; reading returns INSTANCE after one
     * placeholder int.
     */
    public static final Parcelable.Creator CREATOR = new FreeformElementKey$Widget$Creator((byte) 10);

    @Override
    public String toString() {
        return "StatusBar";
    }

    @Override
    public int hashCode() {
        return -1448300107;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FreeformElementKey$StatusBar)) return false;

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

/*
 * Key for the smartspace column in the smartspace group, with no fields and a shared INSTANCE;
 * instances are equal by type, and the hash is a fixed constant. The shared creator handles it
 * under id 8.
 */
package com.android.systemui.shared.freeformlayout.model;

import android.os.Parcel;
import android.os.Parcelable;

public final /* data */ class FreeformElementKey$Smartspace$Column implements FreeformElementKey$Smartspace {
    /**
     * The id 8 branch of the creator returns this object, so a key taken from a parcel is this
     * same reference.
     */
    public static final FreeformElementKey$Smartspace$Column INSTANCE = new FreeformElementKey$Smartspace$Column();

    public static final Parcelable.Creator CREATOR = new FreeformElementKey$Widget$Creator((byte) 8);

    @Override
    public String toString() {
        return "Smartspace.Column";
    }

    @Override
    public int hashCode() {
        return -1937688421;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FreeformElementKey$Smartspace$Column)) return false;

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

/*
 * Key for the large clock, with no fields and shared as INSTANCE; equals checks only the type, so
 * any instance matches, and hashCode is a fixed constant. It is read back through the shared
 * creator under id 1.
 */
package com.android.systemui.shared.freeformlayout.model;

import android.os.Parcel;
import android.os.Parcelable;

public final /* data */ class FreeformElementKey$Clock$Large implements FreeformElementKey$Clock {
    public static final FreeformElementKey$Clock$Large INSTANCE = new FreeformElementKey$Clock$Large();

    public static final Parcelable.Creator CREATOR = new FreeformElementKey$Widget$Creator((byte) 1);

    @Override
    public String toString() {
        return "Clock.Large";
    }

    @Override
    public int hashCode() {
        return -1337278673;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FreeformElementKey$Clock$Large)) return false;

        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The 1 is a placeholder that is never inspected; the reader consumes exactly one int so
        // that later reads from the same parcel stay aligned.
        parcel.writeInt(1);
    }
}

/*
 * Key for the notification stack in the notifications group, with no fields and a shared INSTANCE;
 * any two instances are equal and share one constant hash. The shared creator handles it under id
 * 6.
 */
package com.android.systemui.shared.freeformlayout.model;

import android.os.Parcel;
import android.os.Parcelable;

public final /* data */ class FreeformElementKey$Notifications$Stack implements FreeformElementKey$Notifications {
    /**
     * Unparcelling always yields this object from the id 6 branch, so identity comparison with it
     * holds after a round trip.
     */
    public static final FreeformElementKey$Notifications$Stack INSTANCE = new FreeformElementKey$Notifications$Stack();

    public static final Parcelable.Creator CREATOR = new FreeformElementKey$Widget$Creator((byte) 6);

    @Override
    public String toString() {
        return "Notifications.Stack";
    }

    @Override
    public int hashCode() {
        return 1602731990;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FreeformElementKey$Notifications$Stack)) return false;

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

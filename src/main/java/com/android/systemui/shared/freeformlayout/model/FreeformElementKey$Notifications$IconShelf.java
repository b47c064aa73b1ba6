/*
 * Key for the icon shelf in the notifications group, with no fields and a shared INSTANCE;
 * equality depends only on the type, and the hash is a fixed constant. The shared creator reads it
 * under id 5.
 */
package com.android.systemui.shared.freeformlayout.model;

import android.os.Parcel;
import android.os.Parcelable;

public final /* data */ class FreeformElementKey$Notifications$IconShelf implements FreeformElementKey$Notifications {
    public static final FreeformElementKey$Notifications$IconShelf INSTANCE = new FreeformElementKey$Notifications$IconShelf();

    public static final Parcelable.Creator CREATOR = new FreeformElementKey$Widget$Creator((byte) 5);

    @Override
    public String toString() {
        return "Notifications.IconShelf";
    }

    @Override
    public int hashCode() {
        return 418560895;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FreeformElementKey$Notifications$IconShelf)) return false;

        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The value is discarded on read; only the count matters, because the id 5 branch consumes
        // one int before it returns INSTANCE.
        parcel.writeInt(1);
    }
}

/*
 * Key for the lock icon, with no fields and a shared INSTANCE; equality depends only on the type,
 * and the hash is a fixed constant. The shared creator reads it under id 3.
 */
package com.android.systemui.shared.freeformlayout.model;

import android.os.Parcel;
import android.os.Parcelable;

/** LockIcon. */
public final /* data */ class FreeformElementKey$LockIcon implements FreeformElementKey {
    public static final FreeformElementKey$LockIcon INSTANCE = new FreeformElementKey$LockIcon();

    public static final Parcelable.Creator CREATOR = new FreeformElementKey$Widget$Creator((byte) 3);

    @Override
    public String toString() {
        return "LockIcon";
    }

    @Override
    public int hashCode() {
        return -564797744;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FreeformElementKey$LockIcon)) return false;

        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // This placeholder int is paired with the single readInt in the creator's id 3 branch;
        // writing more or fewer values would shift every read after it.
        parcel.writeInt(1);
    }
}

/*
 * Key for the smartspace row in the smartspace group, with no fields and a shared INSTANCE;
 * equality depends only on the type, and the hash is constant. The shared creator reads it under
 * id 9.
 */
package com.android.systemui.shared.freeformlayout.model;

import android.os.Parcel;
import android.os.Parcelable;

public final /* data */ class FreeformElementKey$Smartspace$Row implements FreeformElementKey$Smartspace {
    public static final FreeformElementKey$Smartspace$Row INSTANCE = new FreeformElementKey$Smartspace$Row();

    public static final Parcelable.Creator CREATOR = new FreeformElementKey$Widget$Creator((byte) 9);

    @Override
    public String toString() {
        return "Smartspace.Row";
    }

    @Override
    public int hashCode() {
        return -1286479179;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FreeformElementKey$Smartspace$Row)) return false;

        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // This one int is consumed and ignored by the id 9 branch; it keeps the parcel position in
        // step for the values that follow.
        parcel.writeInt(1);
    }
}

/*
 * Key for smartspace cards in the smartspace group, with no fields and a shared INSTANCE; equality
 * depends only on the type, and the hash is constant. The shared creator reads it under id 7.
 */
package com.android.systemui.shared.freeformlayout.model;

import android.os.Parcel;
import android.os.Parcelable;

public final /* data */ class FreeformElementKey$Smartspace$Cards implements FreeformElementKey$Smartspace {
    public static final FreeformElementKey$Smartspace$Cards INSTANCE = new FreeformElementKey$Smartspace$Cards();

    public static final Parcelable.Creator CREATOR = new FreeformElementKey$Widget$Creator((byte) 7);

    @Override
    public String toString() {
        return "Smartspace.Cards";
    }

    @Override
    public int hashCode() {
        return 629818750;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FreeformElementKey$Smartspace$Cards)) return false;

        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // This is a placeholder int; the id 7 branch reads and drops one int, so this write must
        // remain exactly one int.
        parcel.writeInt(1);
    }
}

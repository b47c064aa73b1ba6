/*
 * Leaf layout node that wraps one element key; its equality, hash and parcel form all come from
 * that key.
 */
package com.android.systemui.shared.freeformlayout.model;

import android.os.Parcel;
import android.os.Parcelable;

public final /* data */ class FreeformLayoutNode$Element implements FreeformLayoutNode {
    /**
     * The key must be non-null, because hashCode and equals dereference it.
     */
    public final FreeformElementKey key;

    public static final Parcelable.Creator CREATOR = new FreeformLayoutNode$Element$Creator((byte) 0);

    public FreeformLayoutNode$Element(FreeformElementKey key) {
        this.key = key;
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return "Element(key=" + key + ")";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FreeformLayoutNode$Element)) return false;

        if (!key.equals(((FreeformLayoutNode$Element) other).key)) return false;

        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // writeParcelable records the key's class name before its data, which lets the creator's
        // readParcelable find that class's CREATOR and, through it, the right key branch.
        parcel.writeParcelable(key, flags);
    }
}

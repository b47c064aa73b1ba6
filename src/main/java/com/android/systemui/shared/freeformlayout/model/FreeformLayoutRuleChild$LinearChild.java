/*
 * Wraps a single FreeformLayoutNode as a rule child. The node is its only state, so parceling,
 * equality, hashing and printing all delegate to it. Its creator is the shared
 * FreeformLayoutRuleChild$LinearChild$Creator with typeId 0.
 */
package com.android.systemui.shared.freeformlayout.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class FreeformLayoutRuleChild$LinearChild implements FreeformLayoutRuleChild {
    public static final Parcelable.Creator CREATOR =
        new FreeformLayoutRuleChild$LinearChild$Creator((byte) 0);

    public final FreeformLayoutNode node;

    /**
     * Creates a {@link FreeformLayoutRuleChild$LinearChild}.
     */
    public FreeformLayoutRuleChild$LinearChild(FreeformLayoutNode node) {
        this.node = node;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the node's class along with its data, which lets the creator
        // read it back with readParcelable.
        dest.writeParcelable(this.node, flags);
    }

    @Override
    public final boolean equals(java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FreeformLayoutRuleChild$LinearChild)
                || !this.node.equals(((FreeformLayoutRuleChild$LinearChild) other).node)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return this.node.hashCode();
    }

    @Override
    public final java.lang.String toString() {
        return "LinearChild" +
                "(node=" + this.node +
                ")";
    }
}

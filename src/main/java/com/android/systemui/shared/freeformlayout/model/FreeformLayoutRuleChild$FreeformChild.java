/*
 * Holds one child of a layout rule as a node, a FreeformPosition, a fixed flag and a
 * FreeformChildSize. These are written to a Parcel in that order and read back by the shared
 * FreeformLayoutRuleChild$LinearChild$Creator. equals, hashCode and toString all cover the four
 * fields.
 */
package com.android.systemui.shared.freeformlayout.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.compose.animation.ScaleConfig$$0;

import com.android.systemui.shared.freeformlayout.ui.FreeformPosition;

public final class FreeformLayoutRuleChild$FreeformChild implements FreeformLayoutRuleChild {
    /**
     * This is the creator shared with LinearChild; a typeId of 1 makes it build FreeformChild
     * instances.
     */
    public static final Parcelable.Creator CREATOR =
        new FreeformLayoutRuleChild$LinearChild$Creator((byte) 1);

    public final FreeformLayoutNode node;
    public final FreeformPosition position;
    public final boolean fixed;
    public final FreeformChildSize size;

    /**
     * Creates a {@link FreeformLayoutRuleChild$FreeformChild}.
     */
    public FreeformLayoutRuleChild$FreeformChild(
            FreeformLayoutNode node,
            FreeformPosition position,
            boolean fixed,
            FreeformChildSize size) {
        this.node = node;
        this.position = position;
        this.fixed = fixed;
        this.size = size;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.node, flags);
        // The position is written inline with no class header, so it must be non-null, and the
        // reader must call FreeformPosition.CREATOR directly rather than readParcelable.
        this.position.writeToParcel(dest, flags);
        dest.writeInt(this.fixed ? 1 : 0);
        dest.writeParcelable(this.size, flags);
    }

    @Override
    public final boolean equals(java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FreeformLayoutRuleChild$FreeformChild)
                || !this.node.equals(((FreeformLayoutRuleChild$FreeformChild) other).node)
                || !this.position.equals(((FreeformLayoutRuleChild$FreeformChild) other).position)
                || !this.fixed == ((FreeformLayoutRuleChild$FreeformChild) other).fixed
                || !this.size.equals(((FreeformLayoutRuleChild$FreeformChild) other).size)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // equals and hashCode dereference node, position and size, so all three are expected to be
        // non-null.
        int i = this.node.hashCode() * 31;
        int m = ScaleConfig$$0.m((this.position.hashCode() + i) * 31, 31, this.fixed);
        return this.size.hashCode() + m;
    }

    @Override
    public final java.lang.String toString() {
        return "FreeformChild" +
                "(node=" + this.node +
                ", position=" + this.position +
                ", fixed=" + this.fixed +
                ", size=" + this.size +
                ")";
    }
}

/*
 * Carries one freeform layout container across a Parcel boundary. writeToParcel hands the whole
 * job to the container, and Creator reads it back through the container's own CREATOR, so both
 * sides depend on the container's format. Equality and hashing also defer to the container.
 */
package com.android.systemui.shared.freeformlayout.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class FreeformLayoutInfo implements Parcelable {
    /**
     * Parcel looks this field up by this exact name when unparcelling.
     */
    public static final Parcelable.Creator CREATOR = new Creator();
    /**
     * Never null-checked here, so a null layout makes equals, hashCode and writeToParcel throw.
     */
    public final FreeformLayoutNode.Container layout;

    public FreeformLayoutInfo(FreeformLayoutNode.Container layout) {
        this.layout = layout;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean equal;
        // The same instance returns true at once; null or another type casts to null and yields
        // false.
        if (this != obj) {
            FreeformLayoutInfo freeformLayoutInfo = obj instanceof FreeformLayoutInfo ? (FreeformLayoutInfo) obj : null;
            if (freeformLayoutInfo != null && this.layout.equals(freeformLayoutInfo.layout)) {
                equal = true;
            } else {
                equal = false;
            }
            if (!equal) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.layout.hashCode();
    }

    @Override
    public final String toString() {
        return "FreeformLayoutInfo(layout=" + this.layout + ")";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Adds nothing of its own, so the parcel holds only the container's data.
        this.layout.writeToParcel(parcel, flags);
    }

    /* Rebuilds the info from the parcelled layout container. */
    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new FreeformLayoutInfo((FreeformLayoutNode.Container) FreeformLayoutNode.Container.CREATOR.createFromParcel(parcel));
        }

        @Override
        public final Object[] newArray(int size) {
            // The elements start out null.
            return new FreeformLayoutInfo[size];
        }
    }
}

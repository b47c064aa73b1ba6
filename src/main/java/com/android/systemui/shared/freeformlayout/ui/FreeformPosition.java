/*
 * Value type made of two ReferencePoint values, anchor and pivot, each paired with an x and a y
 * float offset. Each point is parceled as its name followed by its two offsets. Equality compares
 * the points by reference and the offsets with Float.compare, and hashCode folds the same six
 * fields so that equal positions hash alike. FreeformChild writes it inline through writeToParcel
 * and reads it back through CREATOR.
 */
package com.android.systemui.shared.freeformlayout.ui;

import android.os.Parcel;
import android.os.Parcelable;

public final class FreeformPosition implements Parcelable {
    public static final Parcelable.Creator CREATOR = new Creator();

    public final ReferencePoint anchor;
    public final float anchorOffsetX;
    public final float anchorOffsetY;
    public final ReferencePoint pivot;
    public final float pivotOffsetX;
    public final float pivotOffsetY;

    /**
     * Creates a {@link FreeformPosition}.
     */
    public FreeformPosition(
            ReferencePoint anchor,
            float anchorOffsetX,
            float anchorOffsetY,
            ReferencePoint pivot,
            float pivotOffsetX,
            float pivotOffsetY) {
        this.anchor = anchor;
        this.anchorOffsetX = anchorOffsetX;
        this.anchorOffsetY = anchorOffsetY;
        this.pivot = pivot;
        this.pivotOffsetX = pivotOffsetX;
        this.pivotOffsetY = pivotOffsetY;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Reference points travel as their name() strings, so a null anchor or pivot throws
        // NullPointerException here. A reader must consume string, float, float, string, float,
        // float in this order.
        dest.writeString(this.anchor.name());
        dest.writeFloat(this.anchorOffsetX);
        dest.writeFloat(this.anchorOffsetY);
        dest.writeString(this.pivot.name());
        dest.writeFloat(this.pivotOffsetX);
        dest.writeFloat(this.pivotOffsetY);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Float.compare treats NaN as equal to NaN but treats 0.0f as different from -0.0f, so two
        // positions that differ only by an offset of 0.0f against -0.0f are unequal.
        if (!(other instanceof FreeformPosition)
                || this.anchor != ((FreeformPosition) other).anchor ||
                (Float.compare(
                        this.anchorOffsetX,
                        ((FreeformPosition) other).anchorOffsetX) != 0) ||
                (Float.compare(
                        this.anchorOffsetY,
                        ((FreeformPosition) other).anchorOffsetY) != 0)
                || this.pivot != ((FreeformPosition) other).pivot ||
                (Float.compare(
                        this.pivotOffsetX,
                        ((FreeformPosition) other).pivotOffsetX) != 0) ||
                (Float.compare(
                        this.pivotOffsetY,
                        ((FreeformPosition) other).pivotOffsetY) != 0)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Built from the same six fields that equals checks, in field order, with 31 passed as the
        // factor at each step; pivotOffsetY is added last through Float.hashCode.
        int anchorHash = ((this.anchor.hashCode() * 31 + Float.hashCode(this.anchorOffsetX)) * 31
                + Float.hashCode(this.anchorOffsetY)) * 31;
        int pivotHash = ((this.pivot.hashCode() + anchorHash) * 31
                + Float.hashCode(this.pivotOffsetX)) * 31;
        return Float.hashCode(this.pivotOffsetY) + pivotHash;
    }

    @Override
    public final java.lang.String toString() {
        return "FreeformPosition" +
                "(anchor=" + this.anchor +
                ", anchorOffsetX=" + this.anchorOffsetX +
                ", anchorOffsetY=" + this.anchorOffsetY +
                ", pivot=" + this.pivot +
                ", pivotOffsetX=" + this.pivotOffsetX +
                ", pivotOffsetY=" + this.pivotOffsetY +
                ")";
    }

    /* Reads the two points and their offsets in the order writeToParcel writes them. */
    public static final class Creator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            ReferencePoint anchor = ReferencePoint.valueOf(parcel.readString());
            float anchorOffsetX = parcel.readFloat();
            float anchorOffsetY = parcel.readFloat();
            ReferencePoint pivot = ReferencePoint.valueOf(parcel.readString());
            return new FreeformPosition(
                    anchor, anchorOffsetX, anchorOffsetY, pivot, parcel.readFloat(), parcel.readFloat());
        }

        @Override
        public Object[] newArray(int size) {
            return new FreeformPosition[size];
        }
    }
}

/*
 * Holds a width and height in dp that the constructor checks as finite and non-negative, so every
 * instance meets that rule, including one read from a Parcel by StableSize.Creator. Parceling
 * writes width and then height as floats. Equality uses Float.compare and hashing uses
 * Float.hashCode, and the two agree on which values match.
 */
package com.android.systemui.shared.ui.unit;

import android.os.Parcel;
import android.os.Parcelable;

public final class StableSize implements Parcelable {
    public static final Parcelable.Creator CREATOR = new StableSize.Creator();

    public final float widthDp;
    public final float heightDp;

    public StableSize(float widthDp, float heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
        // Math.abs(x) <= Float.MAX_VALUE is false for NaN and for both infinities, and
        // Float.compare(x, 0f) < 0 also catches -0.0f. For example, StableSize(-0f, 4f) throws,
        // while StableSize(0f, 4f) is accepted.
        if (!(Math.abs(widthDp) <= Float.MAX_VALUE) ||
            Float.compare(widthDp, 0f) < 0 ||
            !(Math.abs(heightDp) <= Float.MAX_VALUE) ||
            Float.compare(heightDp, 0f) < 0) {
            throw new IllegalArgumentException(
                "StableSize dimensions must be non-negative and finite, was "
                + widthDp + "x" + heightDp);
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(this.widthDp);
        dest.writeFloat(this.heightDp);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StableSize)
                || !(Float.compare(
                        this.widthDp,
                        ((StableSize) other).widthDp) == 0)
                || !(Float.compare(
                        this.heightDp,
                        ((StableSize) other).heightDp) == 0)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // For example, (1, 2) hashes to Float.hashCode(1f) * 31 + Float.hashCode(2f), so swapping
        // width and height usually gives a different hash.
        return Float.hashCode(this.widthDp) * 31 +
                Float.hashCode(this.heightDp);
    }

    @Override
    public final java.lang.String toString() {
        return "StableSize(widthDp=" + this.widthDp + ", heightDp=" + this.heightDp + ")";
    }

    static {
        new StableSize(0f, 0f);
    }

    /*
     * Rebuilds a StableSize by reading width and then height, the order writeToParcel writes them.
     * Because it goes through the constructor, a Parcel that holds a negative, NaN or infinite value
     * throws IllegalArgumentException.
     */
    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            float widthDp = parcel.readFloat();
            float heightDp = parcel.readFloat();
            return new StableSize(widthDp, heightDp);
        }

        @Override
        public final Object[] newArray(int size) {
            return new StableSize[size];
        }
    }
}

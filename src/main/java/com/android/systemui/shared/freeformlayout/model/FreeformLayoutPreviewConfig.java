/*
 * Parcelable wrapper that holds one FreeformLayoutInfo; its parcel form is just the info's own
 * data, which the paired creator reads back.
 */
package com.android.systemui.shared.freeformlayout.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class FreeformLayoutPreviewConfig implements Parcelable {
    public final FreeformLayoutInfo layoutInfo;

    public static final Parcelable.Creator CREATOR = new FreeformLayoutPreviewConfig.Creator();

    public FreeformLayoutPreviewConfig(FreeformLayoutInfo layoutInfo) {
        this.layoutInfo = layoutInfo;
    }

    @Override
    public int hashCode() {
        // The hash uses only layoutInfo.layout, while equals compares whole layoutInfo objects.
        return layoutInfo.layout.hashCode();
    }

    @Override
    public String toString() {
        return "FreeformLayoutPreviewConfig(layoutInfo=" + layoutInfo + ")";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FreeformLayoutPreviewConfig)) return false;

        if (!layoutInfo.equals(((FreeformLayoutPreviewConfig) other).layoutInfo)) return false;

        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes the info inline with no class-name header, so the reader must call
        // FreeformLayoutInfo.CREATOR directly rather than use readParcelable.
        layoutInfo.writeToParcel(parcel, flags);
    }

    /*
     * Rebuilds a preview config by reading a FreeformLayoutInfo straight from the parcel through its
     * CREATOR, matching the inline write in writeToParcel.
     */
    public static final class Creator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return new FreeformLayoutPreviewConfig((FreeformLayoutInfo) FreeformLayoutInfo.CREATOR.createFromParcel(parcel));
        }

        @Override
        public Object[] newArray(int size) {
            return new FreeformLayoutPreviewConfig[size];
        }
    }
}

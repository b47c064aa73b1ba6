/*
 * Key for one app widget, identified only by appWidgetId, which drives equality, hashing and the
 * single int it writes to a parcel.
 */
package com.android.systemui.shared.freeformlayout.model;

import android.os.Parcel;
import android.os.Parcelable;

/** Widget. */
public final /* data */ class FreeformElementKey$Widget implements FreeformElementKey {
    /**
     * This field is mutable and unchecked here; the non-negative rule is applied only when a
     * Widget is read from a parcel.
     */
    public int appWidgetId;

    public static final Parcelable.Creator CREATOR = new FreeformElementKey$Widget$Creator((byte) 0);

    @Override
    public int hashCode() {
        // The hash of an Integer is its value, so id 7 hashes to 7.
        return java.lang.Integer.valueOf(appWidgetId).hashCode();
    }

    @Override
    public String toString() {
        return "Widget(appWidgetId=" + appWidgetId + ")";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FreeformElementKey$Widget)) return false;

        if (appWidgetId != ((FreeformElementKey$Widget) other).appWidgetId) return false;

        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(appWidgetId);
    }
}

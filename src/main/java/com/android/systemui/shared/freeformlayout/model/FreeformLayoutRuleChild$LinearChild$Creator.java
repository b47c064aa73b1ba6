/*
 * One Parcelable.Creator class serves both child kinds and switches on typeId. LinearChild.CREATOR
 * passes 0 and FreeformChild.CREATOR passes 1, so each CREATOR field holds its own instance.
 */
package com.android.systemui.shared.freeformlayout.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.systemui.shared.freeformlayout.ui.FreeformPosition;

public final class FreeformLayoutRuleChild$LinearChild$Creator implements Parcelable.Creator {

    // 0 builds LinearChild, any other value builds FreeformChild.
    public final byte typeId;

    @Override
    public final Object createFromParcel(Parcel parcel) {
        if (typeId != 0) {
            // Reads in exactly the order FreeformChild.writeToParcel writes: node, then the inline
            // position, then fixed as an int where any non-zero value means true, then size.
            return new FreeformLayoutRuleChild$FreeformChild(
                    (FreeformLayoutNode) parcel.readParcelable(
                            FreeformLayoutRuleChild$FreeformChild.class.getClassLoader()),
                    (FreeformPosition) FreeformPosition.CREATOR.createFromParcel(parcel),
                    parcel.readInt() != 0,
                    (FreeformChildSize) parcel.readParcelable(
                            FreeformLayoutRuleChild$FreeformChild.class.getClassLoader()));
        }
        // A typeId of 0 reads only the node, which matches LinearChild.writeToParcel.
        return new FreeformLayoutRuleChild$LinearChild(
                (FreeformLayoutNode) parcel.readParcelable(
                        FreeformLayoutRuleChild$LinearChild.class.getClassLoader()));
    }

    @Override
    public final Object[] newArray(int size) {
        if (typeId != 0) {
            return new FreeformLayoutRuleChild$FreeformChild[size];
        }
        return new FreeformLayoutRuleChild$LinearChild[size];
    }

    public FreeformLayoutRuleChild$LinearChild$Creator(byte b) {
        this.typeId = b;
    }
}

/*
 * Reads layout nodes from a parcel. Id 0 builds an element around a parcelled key, and any other
 * id builds a container from a string id followed by a parcelled rule.
 */
package com.android.systemui.shared.freeformlayout.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class FreeformLayoutNode$Element$Creator implements Parcelable.Creator {
    public final byte classId;

    public FreeformLayoutNode$Element$Creator(byte classId) {
        this.classId = classId;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        switch (classId) {
            case 0:
                // Element's class loader is passed to readParcelable so that key classes in this
                // package can be resolved by the class name stored in the parcel.
                ClassLoader classLoader = FreeformLayoutNode$Element.class.getClassLoader();
                return new FreeformLayoutNode$Element((FreeformElementKey) parcel.readParcelable(classLoader));

            default:
                // The order matters here: the id string comes before the rule in the parcel.
                String id = parcel.readString();
                ClassLoader classLoader2 = FreeformLayoutNode$Container.class.getClassLoader();
                return new FreeformLayoutNode$Container(id, (FreeformLayoutRule) parcel.readParcelable(classLoader2));
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (classId) {
            case 0:
                return new FreeformLayoutNode$Element[size];
            default:
                return new FreeformLayoutNode$Container[size];
        }
    }
}

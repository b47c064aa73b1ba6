/*
 * Rebuilds element keys from parcels for every key class in this package. Each key class holds one
 * of these creators in its CREATOR field with its own classId, and Android's readParcelable finds
 * the CREATOR of the class named in the parcel, so the stored id selects the branch in both
 * methods. Widget reads its id and checks it; every other key reads and drops one placeholder int
 * and returns its shared instance.
 */
package com.android.systemui.shared.freeformlayout.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.invoke.VarHandle;

import kotlin.text.StringsKt$$0;

public final class FreeformElementKey$Widget$Creator implements Parcelable.Creator {
    /**
     * Ids 0 to 11 are assigned in the key classes, and the switches below are keyed on them.
     */
    public final byte classId;

    public FreeformElementKey$Widget$Creator(byte classId) {
        this.classId = classId;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        switch (classId) {
            case 0:
                int appWidgetId = parcel.readInt();
                FreeformElementKey$Widget obj = new FreeformElementKey$Widget();
                obj.appWidgetId = appWidgetId;
                if (appWidgetId >= 0) {
                    // Orders the appWidgetId store before any later store that publishes the
                    // returned object.
                    VarHandle.storeStoreFence();
                    return obj;
                }
                // Rejects negative ids
                StringsKt$$0.m("App widget ids are non-negative, was " + appWidgetId);
                // A negative id yields no Widget: for example, a parcel holding -1 builds the
                // message ending "was -1", and if that call returns, null goes back to the caller.
                return null;

            case 1:
                // This is the placeholder int each field-less key writes; reading it advances the
                // parcel even though the value is unused.
                parcel.readInt();
                return FreeformElementKey$Clock$Large.INSTANCE;

            case 2:
                parcel.readInt();
                return FreeformElementKey$Clock$Small.INSTANCE;

            case 3:
                parcel.readInt();
                return FreeformElementKey$LockIcon.INSTANCE;

            case 4:
                parcel.readInt();
                return FreeformElementKey$LowerRegion.INSTANCE;

            case 5:
                parcel.readInt();
                return FreeformElementKey$Notifications$IconShelf.INSTANCE;

            case 6:
                parcel.readInt();
                return FreeformElementKey$Notifications$Stack.INSTANCE;

            case 7:
                parcel.readInt();
                return FreeformElementKey$Smartspace$Cards.INSTANCE;

            case 8:
                parcel.readInt();
                return FreeformElementKey$Smartspace$Column.INSTANCE;

            case 9:
                parcel.readInt();
                return FreeformElementKey$Smartspace$Row.INSTANCE;

            case 10:
                parcel.readInt();
                return FreeformElementKey$StatusBar.INSTANCE;

            // Catches id 11 and any value not listed above.
            default:
                parcel.readInt();
                return FreeformElementKey$UpperRegion.INSTANCE;
        }
    }

    @Override
    public Object[] newArray(int size) {
        // The array types mirror the branches of createFromParcel, so a typed array matches the
        // objects this creator produces.
        switch (classId) {
            case 0: return new FreeformElementKey$Widget[size];
            case 1: return new FreeformElementKey$Clock$Large[size];
            case 2: return new FreeformElementKey$Clock$Small[size];
            case 3: return new FreeformElementKey$LockIcon[size];
            case 4: return new FreeformElementKey$LowerRegion[size];
            case 5: return new FreeformElementKey$Notifications$IconShelf[size];
            case 6: return new FreeformElementKey$Notifications$Stack[size];
            case 7: return new FreeformElementKey$Smartspace$Cards[size];
            case 8: return new FreeformElementKey$Smartspace$Column[size];
            case 9: return new FreeformElementKey$Smartspace$Row[size];
            case 10: return new FreeformElementKey$StatusBar[size];
            default: return new FreeformElementKey$UpperRegion[size];
        }
    }
}

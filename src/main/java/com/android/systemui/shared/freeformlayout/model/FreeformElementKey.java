/*
 * Parcelable base type that every element key here implements, either directly or through a group
 * interface.
 */
package com.android.systemui.shared.freeformlayout.model;

import android.os.Parcelable;
import android.os.Parcel;
import java.lang.invoke.VarHandle;

public interface FreeformElementKey extends Parcelable {
    /*
     * Key for the status bar, with no fields and a shared INSTANCE; any instance equals any other, and
     * the hash is a fixed constant. The shared creator handles it under id 10.
     */

    /** StatusBar. */
    public static final /* data */ class StatusBar implements FreeformElementKey {
        public static final FreeformElementKey.StatusBar INSTANCE = new FreeformElementKey.StatusBar();

        /**
         * Id 10 is the last explicit case in the creator; reading returns INSTANCE after one
         * placeholder int.
         */
        public static final Parcelable.Creator CREATOR = new FreeformElementKey.Widget.Creator((byte) 10);

        @Override
        public String toString() {
            return "StatusBar";
        }

        @Override
        public int hashCode() {
            return -1448300107;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof FreeformElementKey.StatusBar)) return false;

            return true;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeInt(1);
        }
    }

    /** Notifications. */
    public interface Notifications extends FreeformElementKey {
        /*
         * Key for the notification stack in the notifications group, with no fields and a shared INSTANCE;
         * any two instances are equal and share one constant hash. The shared creator handles it under id
         * 6.
         */
        public static final /* data */ class Stack implements FreeformElementKey.Notifications {
            /**
             * Unparcelling always yields this object from the id 6 branch, so identity comparison with it
             * holds after a round trip.
             */
            public static final FreeformElementKey.Notifications.Stack INSTANCE = new FreeformElementKey.Notifications.Stack();

            public static final Parcelable.Creator CREATOR = new FreeformElementKey.Widget.Creator((byte) 6);

            @Override
            public String toString() {
                return "Notifications.Stack";
            }

            @Override
            public int hashCode() {
                return 1602731990;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) return true;
                if (!(other instanceof FreeformElementKey.Notifications.Stack)) return false;

                return true;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel parcel, int flags) {
                parcel.writeInt(1);
            }
        }

        /*
         * Key for the icon shelf in the notifications group, with no fields and a shared INSTANCE;
         * equality depends only on the type, and the hash is a fixed constant. The shared creator reads it
         * under id 5.
         */
        public static final /* data */ class IconShelf implements FreeformElementKey.Notifications {
            public static final FreeformElementKey.Notifications.IconShelf INSTANCE = new FreeformElementKey.Notifications.IconShelf();

            public static final Parcelable.Creator CREATOR = new FreeformElementKey.Widget.Creator((byte) 5);

            @Override
            public String toString() {
                return "Notifications.IconShelf";
            }

            @Override
            public int hashCode() {
                return 418560895;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) return true;
                if (!(other instanceof FreeformElementKey.Notifications.IconShelf)) return false;

                return true;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel parcel, int flags) {
                // The value is discarded on read; only the count matters, because the id 5 branch consumes
                // one int before it returns INSTANCE.
                parcel.writeInt(1);
            }
        }
    }

    /** Smartspace. */
    public interface Smartspace extends FreeformElementKey {
        /*
         * Key for the smartspace column in the smartspace group, with no fields and a shared INSTANCE;
         * instances are equal by type, and the hash is a fixed constant. The shared creator handles it
         * under id 8.
         */
        public static final /* data */ class Column implements FreeformElementKey.Smartspace {
            /**
             * The id 8 branch of the creator returns this object, so a key taken from a parcel is this
             * same reference.
             */
            public static final FreeformElementKey.Smartspace.Column INSTANCE = new FreeformElementKey.Smartspace.Column();

            public static final Parcelable.Creator CREATOR = new FreeformElementKey.Widget.Creator((byte) 8);

            @Override
            public String toString() {
                return "Smartspace.Column";
            }

            @Override
            public int hashCode() {
                return -1937688421;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) return true;
                if (!(other instanceof FreeformElementKey.Smartspace.Column)) return false;

                return true;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel parcel, int flags) {
                parcel.writeInt(1);
            }
        }

        /*
         * Key for the smartspace row in the smartspace group, with no fields and a shared INSTANCE;
         * equality depends only on the type, and the hash is constant. The shared creator reads it under
         * id 9.
         */
        public static final /* data */ class Row implements FreeformElementKey.Smartspace {
            public static final FreeformElementKey.Smartspace.Row INSTANCE = new FreeformElementKey.Smartspace.Row();

            public static final Parcelable.Creator CREATOR = new FreeformElementKey.Widget.Creator((byte) 9);

            @Override
            public String toString() {
                return "Smartspace.Row";
            }

            @Override
            public int hashCode() {
                return -1286479179;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) return true;
                if (!(other instanceof FreeformElementKey.Smartspace.Row)) return false;

                return true;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel parcel, int flags) {
                // This one int is consumed and ignored by the id 9 branch; it keeps the parcel position in
                // step for the values that follow.
                parcel.writeInt(1);
            }
        }

        /*
         * Key for smartspace cards in the smartspace group, with no fields and a shared INSTANCE; equality
         * depends only on the type, and the hash is constant. The shared creator reads it under id 7.
         */
        public static final /* data */ class Cards implements FreeformElementKey.Smartspace {
            public static final FreeformElementKey.Smartspace.Cards INSTANCE = new FreeformElementKey.Smartspace.Cards();

            public static final Parcelable.Creator CREATOR = new FreeformElementKey.Widget.Creator((byte) 7);

            @Override
            public String toString() {
                return "Smartspace.Cards";
            }

            @Override
            public int hashCode() {
                return 629818750;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) return true;
                if (!(other instanceof FreeformElementKey.Smartspace.Cards)) return false;

                return true;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel parcel, int flags) {
                // This is a placeholder int; the id 7 branch reads and drops one int, so this write must
                // remain exactly one int.
                parcel.writeInt(1);
            }
        }
    }

    /*
     * Key for the lock icon, with no fields and a shared INSTANCE; equality depends only on the type,
     * and the hash is a fixed constant. The shared creator reads it under id 3.
     */

    /** LockIcon. */
    public static final /* data */ class LockIcon implements FreeformElementKey {
        public static final FreeformElementKey.LockIcon INSTANCE = new FreeformElementKey.LockIcon();

        public static final Parcelable.Creator CREATOR = new FreeformElementKey.Widget.Creator((byte) 3);

        @Override
        public String toString() {
            return "LockIcon";
        }

        @Override
        public int hashCode() {
            return -564797744;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof FreeformElementKey.LockIcon)) return false;

            return true;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            // This placeholder int is paired with the single readInt in the creator's id 3 branch;
            // writing more or fewer values would shift every read after it.
            parcel.writeInt(1);
        }
    }

    /*
     * Key for one app widget, identified only by appWidgetId, which drives equality, hashing and the
     * single int it writes to a parcel.
     */

    /** Widget. */
    public static final /* data */ class Widget implements FreeformElementKey {
        /**
         * This field is mutable and unchecked here; the non-negative rule is applied only when a
         * Widget is read from a parcel.
         */
        public int appWidgetId;

        public static final Parcelable.Creator CREATOR = new FreeformElementKey.Widget.Creator((byte) 0);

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
            if (!(other instanceof FreeformElementKey.Widget)) return false;

            if (appWidgetId != ((FreeformElementKey.Widget) other).appWidgetId) return false;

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

        /*
         * Rebuilds element keys from parcels for every key class in this package. Each key class holds one
         * of these creators in its CREATOR field with its own classId, and Android's readParcelable finds
         * the CREATOR of the class named in the parcel, so the stored id selects the branch in both
         * methods. Widget reads its id and checks it; every other key reads and drops one placeholder int
         * and returns its shared instance.
         */
        public static final class Creator implements Parcelable.Creator {
            /**
             * Ids 0 to 11 are assigned in the key classes, and the switches below are keyed on them.
             */
            public final byte classId;

            public Creator(byte classId) {
                this.classId = classId;
            }

            @Override
            public Object createFromParcel(Parcel parcel) {
                switch (classId) {
                    case 0:
                        int appWidgetId = parcel.readInt();
                        FreeformElementKey.Widget widget = new FreeformElementKey.Widget();
                        widget.appWidgetId = appWidgetId;
                        if (appWidgetId >= 0) {
                            // Orders the appWidgetId store before any later store that publishes the
                            // returned object.
                            VarHandle.storeStoreFence();
                            return widget;
                        }
                        // Rejects negative ids
                        // For example, a parcel holding -1 throws with the message ending "was -1".
                        throw new IllegalArgumentException("App widget ids are non-negative, was " + appWidgetId);

                    case 1:
                        // This is the placeholder int each field-less key writes; reading it advances the
                        // parcel even though the value is unused.
                        parcel.readInt();
                        return FreeformElementKey.Clock.Large.INSTANCE;

                    case 2:
                        parcel.readInt();
                        return FreeformElementKey.Clock.Small.INSTANCE;

                    case 3:
                        parcel.readInt();
                        return FreeformElementKey.LockIcon.INSTANCE;

                    case 4:
                        parcel.readInt();
                        return FreeformElementKey.LowerRegion.INSTANCE;

                    case 5:
                        parcel.readInt();
                        return FreeformElementKey.Notifications.IconShelf.INSTANCE;

                    case 6:
                        parcel.readInt();
                        return FreeformElementKey.Notifications.Stack.INSTANCE;

                    case 7:
                        parcel.readInt();
                        return FreeformElementKey.Smartspace.Cards.INSTANCE;

                    case 8:
                        parcel.readInt();
                        return FreeformElementKey.Smartspace.Column.INSTANCE;

                    case 9:
                        parcel.readInt();
                        return FreeformElementKey.Smartspace.Row.INSTANCE;

                    case 10:
                        parcel.readInt();
                        return FreeformElementKey.StatusBar.INSTANCE;

                    // Catches id 11 and any value not listed above.
                    default:
                        parcel.readInt();
                        return FreeformElementKey.UpperRegion.INSTANCE;
                }
            }

            @Override
            public Object[] newArray(int size) {
                // The array types mirror the branches of createFromParcel, so a typed array matches the
                // objects this creator produces.
                switch (classId) {
                    case 0: return new FreeformElementKey.Widget[size];
                    case 1: return new FreeformElementKey.Clock.Large[size];
                    case 2: return new FreeformElementKey.Clock.Small[size];
                    case 3: return new FreeformElementKey.LockIcon[size];
                    case 4: return new FreeformElementKey.LowerRegion[size];
                    case 5: return new FreeformElementKey.Notifications.IconShelf[size];
                    case 6: return new FreeformElementKey.Notifications.Stack[size];
                    case 7: return new FreeformElementKey.Smartspace.Cards[size];
                    case 8: return new FreeformElementKey.Smartspace.Column[size];
                    case 9: return new FreeformElementKey.Smartspace.Row[size];
                    case 10: return new FreeformElementKey.StatusBar[size];
                    default: return new FreeformElementKey.UpperRegion[size];
                }
            }
        }
    }

    /*
     * Key for the lower region, with no fields and a shared INSTANCE; any instance equals any other,
     * and the hash is constant. The shared creator handles it under id 4.
     */

    /** LowerRegion. */
    public static final /* data */ class LowerRegion implements FreeformElementKey {
        /**
         * The creator's id 4 branch returns this object, so a key taken from a parcel keeps reference
         * identity with it.
         */
        public static final FreeformElementKey.LowerRegion INSTANCE = new FreeformElementKey.LowerRegion();

        public static final Parcelable.Creator CREATOR = new FreeformElementKey.Widget.Creator((byte) 4);

        @Override
        public String toString() {
            return "LowerRegion";
        }

        @Override
        public int hashCode() {
            return -332126391;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof FreeformElementKey.LowerRegion)) return false;

            return true;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeInt(1);
        }
    }

    /*
     * Key for the upper region, with no fields and a shared INSTANCE; equality depends only on the
     * type, and the hash is constant. Its id is 11 in the shared creator.
     */

    /** UpperRegion. */
    public static final /* data */ class UpperRegion implements FreeformElementKey {
        public static final FreeformElementKey.UpperRegion INSTANCE = new FreeformElementKey.UpperRegion();

        /**
         * Id 11 has no explicit case and is reached through the creator's default branch, which also
         * returns UpperRegion for any id not listed.
         */
        public static final Parcelable.Creator CREATOR = new FreeformElementKey.Widget.Creator((byte) 11);

        @Override
        public String toString() {
            return "UpperRegion";
        }

        @Override
        public int hashCode() {
            return 245946410;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof FreeformElementKey.UpperRegion)) return false;

            return true;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeInt(1);
        }
    }

    /** Clock. */
    public interface Clock extends FreeformElementKey {
        /*
         * Key for the large clock, with no fields and shared as INSTANCE; equals checks only the type, so
         * any instance matches, and hashCode is a fixed constant. It is read back through the shared
         * creator under id 1.
         */
        public static final /* data */ class Large implements FreeformElementKey.Clock {
            public static final FreeformElementKey.Clock.Large INSTANCE = new FreeformElementKey.Clock.Large();

            public static final Parcelable.Creator CREATOR = new FreeformElementKey.Widget.Creator((byte) 1);

            @Override
            public String toString() {
                return "Clock.Large";
            }

            @Override
            public int hashCode() {
                return -1337278673;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) return true;
                if (!(other instanceof FreeformElementKey.Clock.Large)) return false;

                return true;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel parcel, int flags) {
                // The 1 is a placeholder that is never inspected; the reader consumes exactly one int so
                // that later reads from the same parcel stay aligned.
                parcel.writeInt(1);
            }
        }

        /*
         * Key for the small clock, with no fields and shared as INSTANCE; any two instances are equal and
         * share one constant hash. The shared creator handles it under id 2.
         */
        public static final /* data */ class Small implements FreeformElementKey.Clock {
            /**
             * Each read through the creator returns this object, so a key taken from a parcel is identical
             * to it, not a copy.
             */
            public static final FreeformElementKey.Clock.Small INSTANCE = new FreeformElementKey.Clock.Small();

            public static final Parcelable.Creator CREATOR = new FreeformElementKey.Widget.Creator((byte) 2);

            @Override
            public String toString() {
                return "Clock.Small";
            }

            @Override
            public int hashCode() {
                return -1330472709;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) return true;
                if (!(other instanceof FreeformElementKey.Clock.Small)) return false;

                return true;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel parcel, int flags) {
                parcel.writeInt(1);
            }
        }
    }
}

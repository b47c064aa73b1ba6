/*
 * Common parcelable type for layout tree nodes, implemented by both the element and the container
 * node.
 */
package com.android.systemui.shared.freeformlayout.model;

import android.os.Parcelable;
import android.os.Parcel;

public interface FreeformLayoutNode extends Parcelable {
    /*
     * Leaf layout node that wraps one element key; its equality, hash and parcel form all come from
     * that key.
     */
    public static final /* data */ class Element implements FreeformLayoutNode {
        /**
         * The key must be non-null, because hashCode and equals dereference it.
         */
        public final FreeformElementKey key;

        public static final Parcelable.Creator CREATOR = new FreeformLayoutNode.Element.Creator((byte) 0);

        public Element(FreeformElementKey key) {
            this.key = key;
        }

        @Override
        public int hashCode() {
            return key.hashCode();
        }

        @Override
        public String toString() {
            return "Element(key=" + key + ")";
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof FreeformLayoutNode.Element)) return false;

            if (!key.equals(((FreeformLayoutNode.Element) other).key)) return false;

            return true;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            // writeParcelable records the key's class name before its data, which lets the creator's
            // readParcelable find that class's CREATOR and, through it, the right key branch.
            parcel.writeParcelable(key, flags);
        }

        /*
         * Reads layout nodes from a parcel. Id 0 builds an element around a parcelled key, and any other
         * id builds a container from a string id followed by a parcelled rule.
         */
        public static final class Creator implements Parcelable.Creator {
            public final byte classId;

            public Creator(byte classId) {
                this.classId = classId;
            }

            @Override
            public Object createFromParcel(Parcel parcel) {
                switch (classId) {
                    case 0:
                        // Element's class loader is passed to readParcelable so that key classes in this
                        // package can be resolved by the class name stored in the parcel.
                        ClassLoader classLoader = FreeformLayoutNode.Element.class.getClassLoader();
                        return new FreeformLayoutNode.Element((FreeformElementKey) parcel.readParcelable(classLoader));

                    default:
                        // The order matters here: the id string comes before the rule in the parcel.
                        String id = parcel.readString();
                        ClassLoader classLoader2 = FreeformLayoutNode.Container.class.getClassLoader();
                        return new FreeformLayoutNode.Container(id, (FreeformLayoutRule) parcel.readParcelable(classLoader2));
                }
            }

            @Override
            public Object[] newArray(int size) {
                switch (classId) {
                    case 0:
                        return new FreeformLayoutNode.Element[size];
                    default:
                        return new FreeformLayoutNode.Container[size];
                }
            }
        }
    }

    /*
     * Layout node that pairs a string id with a layout rule, with value equality over both fields. It
     * writes the id and then the rule into the parcel, and its CREATOR reads them back in that same
     * order.
     */
        public static final class Container implements FreeformLayoutNode {

            /**
             * The shared creator builds a container for any nonzero byte, and 1 is used here.
             */
            public static final Parcelable.Creator CREATOR = new FreeformLayoutNode.Element.Creator((byte) 1);
            public final String id;
            public final FreeformLayoutRule layoutRule;

            public Container(String id, FreeformLayoutRule layoutRule) {
                this.id = id;
                this.layoutRule = layoutRule;
            }

            @Override
            public final int describeContents() {

                return 0;
            }

            @Override
            public final boolean equals(Object obj) {

                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof FreeformLayoutNode.Container that)) {

                    return false;
                }
                // Both fields are dereferenced, so a null id throws NullPointerException here and in
                // hashCode.
                return id.equals(that.id) && layoutRule.equals(that.layoutRule);
            }

            @Override
            public final int hashCode() {

                // The hash is 31 times the id's hash plus the rule's hash, so equal containers always
                // hash alike.
                return layoutRule.hashCode() + (id.hashCode() * 31);
            }

            @Override
            public final String toString() {

                return "Container(id=" + id + ", layoutRule=" + layoutRule + ")";
            }

            @Override
            public final void writeToParcel(Parcel parcel, int flags) {

                parcel.writeString(id);
                // The rule is written together with its class name, which createFromParcel reads back
                // after the id using this class's loader.
                parcel.writeParcelable(layoutRule, flags);
            }
        }
}

/*
 * Layout node that pairs a string id with a layout rule, with value equality over both fields. It
 * writes the id and then the rule into the parcel, and its CREATOR reads them back in that same
 * order.
 */
package com.android.systemui.shared.freeformlayout.model;

import android.os.Parcel;
import android.os.Parcelable;

    public final class FreeformLayoutNode$Container implements FreeformLayoutNode {

        /**
         * The shared creator builds a container for any nonzero byte, and 1 is used here.
         */
        public static final Parcelable.Creator CREATOR = new FreeformLayoutNode$Element$Creator((byte) 1);
        public final String id;
        public final FreeformLayoutRule layoutRule;

        public FreeformLayoutNode$Container(String str, FreeformLayoutRule freeformLayoutRule) {
            this.id = str;
            this.layoutRule = freeformLayoutRule;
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
            if (!(obj instanceof FreeformLayoutNode$Container freeformLayoutNode$Container)) {

                return false;
            }
            // Both fields are dereferenced, so a null id throws NullPointerException here and in
            // hashCode.
            return id.equals(freeformLayoutNode$Container.id) && layoutRule.equals(freeformLayoutNode$Container.layoutRule);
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
        public final void writeToParcel(Parcel parcel, int i) {

            parcel.writeString(id);
            // The rule is written together with its class name, which createFromParcel reads back
            // after the id using this class's loader.
            parcel.writeParcelable(layoutRule, i);
        }
    }

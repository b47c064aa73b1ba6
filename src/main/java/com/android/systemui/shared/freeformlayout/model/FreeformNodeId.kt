/*
 * Identifies a freeform layout node as either an element, keyed by a FreeformElementKey, or a
 * container, keyed by a string, and writes both to a Parcel by hand. Each variant writes an int
 * tag (0 or 1) before its payload. All three CREATOR objects read through readNodeId, which
 * dispatches on that tag, so the subtype creators and the interface creator share one format. A
 * subtype creator throws when the tag in the parcel names the other variant.
 */
package com.android.systemui.shared.freeformlayout.model

import android.os.Parcel
import android.os.Parcelable

sealed interface FreeformNodeId : Parcelable {

    data class Element(
        val key: FreeformElementKey,
    ) : FreeformNodeId {
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Tag 0 selects the Element branch in readNodeId, which reads the key right after the
            // tag, so the write order must stay tag then key.
            dest.writeInt(0)
            dest.writeParcelable(key, flags)
        }

        companion object CREATOR : Parcelable.Creator<Element> {
            override fun createFromParcel(input: Parcel): Element =
                when (val value = FreeformNodeId.readNodeId(input)) {
                    is Element -> value
                    else -> error("Expected FreeformNodeId.Element, was $value")
                }

            override fun newArray(size: Int) = arrayOfNulls<Element>(size)
        }
    }

    data class Container(val id: String) : FreeformNodeId {
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Tag 1 selects the Container branch in readNodeId, which then reads the string.
            dest.writeInt(1)
            dest.writeString(id)
        }

        companion object CREATOR : Parcelable.Creator<Container> {
            override fun createFromParcel(input: Parcel): Container =
                when (val value = FreeformNodeId.readNodeId(input)) {
                    is Container -> value
                    else -> error("Expected FreeformNodeId.Container, was $value")
                }

            override fun newArray(size: Int) = arrayOfNulls<Container>(size)
        }
    }

    companion object CREATOR : Parcelable.Creator<FreeformNodeId> {
        override fun createFromParcel(input: Parcel): FreeformNodeId = readNodeId(input)

        override fun newArray(size: Int) = arrayOfNulls<FreeformNodeId>(size)

        /**
         * Reads the tag and then the payload. A null key or id, or any tag other than 0 or 1,
         * throws IllegalStateException through error.
         */
        fun readNodeId(input: Parcel): FreeformNodeId {
            val type = input.readInt()
            return when (type) {
                0 -> {
                    val key =
                        input.readParcelable(
                            FreeformElementKey::class.java.classLoader,
                            FreeformElementKey::class.java,
                        )
                    if (key == null) {
                        error("Missing FreeformElementKey in parcel")
                    } else {
                        Element(key)
                    }
                }

                1 -> {
                    val id = input.readString()
                    if (id == null) {
                        error("Missing container id in parcel")
                    } else {
                        Container(id)
                    }
                }

                else -> error("Unknown FreeformNodeId type: $type")
            }
        }
    }
}

/*
 * Defines the two kinds of child a freeform layout rule can hold and lets either one cross a
 * Parcel as the shared interface type. Both variants carry a node, and FreeformChild adds a
 * position. writeToParcel writes a class-name tag first and then the fields. CREATOR reads the tag
 * back to pick the variant. The write order and the read order must match step for step.
 */
package com.android.systemui.shared.freeformlayout.model

import android.os.Parcel
import android.os.Parcelable
import com.android.systemui.shared.freeformlayout.ui.FreeformPosition

/** Child node of a freeform layout rule, placed either linearly or at a freeform position. */
sealed interface FreeformLayoutRuleChild : Parcelable {
    /**
     * Both variants expose the node, and it is always written to the parcel right after the tag.
     */
    val node: FreeformLayoutNode

    /** A child node that is laid out linearly. */
    class LinearChild(override val node: FreeformLayoutNode) : FreeformLayoutRuleChild {
        override fun equals(other: Any?): Boolean {
            // Equality compares only the node, which matches hashCode using the node alone.
            return this === other || (other is LinearChild && this.node == other.node)
        }

        override fun hashCode(): Int {
            return node.hashCode()
        }

        override fun toString(): String {
            return "LinearChild(node=$node)"
        }
    }

    /** A child node placed at a freeform [position]. */
    class FreeformChild(override val node: FreeformLayoutNode, val position: FreeformPosition) :
        FreeformLayoutRuleChild {
        override fun equals(other: Any?): Boolean {
            return this === other ||
                (other is FreeformChild &&
                    this.node == other.node &&
                    this.position == other.position)
        }

        override fun hashCode(): Int {
            // Mixes both fields that equals compares, so equal FreeformChild values always hash
            // the same.
            return 31 * node.hashCode() + position.hashCode()
        }

        override fun toString(): String {
            return "FreeformChild(node=$node, position=$position)"
        }
    }

    override fun describeContents(): Int {
        // Returning 0 reports no special contents such as file descriptors.
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The parcel layout is the class simple name, then the node, then the position for
        // FreeformChild only; createFromParcel reads in this same order, so changing either side
        // alone breaks decoding.
        when (this) {
            is LinearChild -> {
                parcel.writeString(LinearChild::class.simpleName)
                parcel.writeParcelable(node, 0)
            }
            is FreeformChild -> {
                parcel.writeString(FreeformChild::class.simpleName)
                parcel.writeParcelable(node, 0)
                parcel.writeParcelable(position, 0)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FreeformLayoutRuleChild> =
            object : Parcelable.Creator<FreeformLayoutRuleChild> {
                override fun createFromParcel(parcel: Parcel): FreeformLayoutRuleChild {
                    // Any tag other than the linear one is read as a freeform child.
                    return when (parcel.readString()) {
                        // Both the writer and the reader take the tag from simpleName, so the two
                        // sides stay in step even if the class is renamed.
                        LinearChild::class.simpleName -> {
                            // The !! makes a missing node throw NullPointerException instead of
                            // building a child.
                            val node =
                                parcel.readParcelable(
                                    FreeformLayoutNode::class.java.getClassLoader(),
                                    FreeformLayoutNode::class.java,
                                )!!
                            LinearChild(node)
                        }
                        else -> {
                            val node =
                                parcel.readParcelable(
                                    FreeformLayoutNode::class.java.getClassLoader(),
                                    FreeformLayoutNode::class.java,
                                )!!
                            // The position is read after the node, matching the write order.
                            val position =
                                parcel.readParcelable(
                                    FreeformPosition::class.java.getClassLoader(),
                                    FreeformPosition::class.java,
                                )!!
                            FreeformChild(node, position)
                        }
                    }
                }

                override fun newArray(size: Int): Array<FreeformLayoutRuleChild?> {
                    // The array slots stay null until the framework fills them.
                    return arrayOfNulls(size)
                }
            }
    }
}

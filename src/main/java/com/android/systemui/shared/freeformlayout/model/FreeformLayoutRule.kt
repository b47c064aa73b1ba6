/*
 * Parcelable rules for laying out a node's children: free placement, a row, or a column.
 */
package com.android.systemui.shared.freeformlayout.model

import android.os.Parcelable
import com.android.systemui.shared.freeformlayout.model.FreeformLayoutRuleChild.FreeformChild
import com.android.systemui.shared.freeformlayout.model.FreeformLayoutRuleChild.LinearChild as ColumnChild
import com.android.systemui.shared.freeformlayout.model.FreeformLayoutRuleChild.LinearChild as RowChild
import kotlinx.parcelize.Parcelize

/**
 * The actual rule for layout of the node for which we are configuring the layout of the children.
 */
sealed interface FreeformLayoutRule : Parcelable {
    /**
     * Each rule holds its own child type: FreeformChild, placed at a position, or the linear child
     * that a row or a column lays out in order.
     */
    @Parcelize
    data class Freeform(val children: List<FreeformChild>) : FreeformLayoutRule {
        override fun describeContents(): Int = 0
    }

    @Parcelize
    data class Row(val children: List<RowChild>) : FreeformLayoutRule {
        /** A row of the given nodes, in order. */
        constructor(vararg nodes: FreeformLayoutNode) : this(nodes.map(::RowChild))

        override fun describeContents(): Int = 0
    }

    @Parcelize
    data class Column(val children: List<ColumnChild>) : FreeformLayoutRule {
        override fun describeContents(): Int = 0
    }
}

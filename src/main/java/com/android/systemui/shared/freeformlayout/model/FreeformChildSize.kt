/*
 * Sizes a freeform layout child either by its intrinsic size or by a given StableSize; both
 * variants are Parcelable, so the choice can be written to a Parcel.
 */
package com.android.systemui.shared.freeformlayout.model

import android.os.Parcelable
import com.android.systemui.shared.ui.unit.StableSize
import kotlinx.parcelize.Parcelize

sealed interface FreeformChildSize : Parcelable {
    /** Element takes its intrinsic size. */
    @Parcelize data object Intrinsic : FreeformChildSize {
        override fun describeContents(): Int = 0
    }

    /** Element has the given stable [size]. */
    @Parcelize data class Stable(val size: StableSize) : FreeformChildSize {
        override fun describeContents(): Int = 0
    }
}

/*
 * Wraps the argument-free ShimmerLoadingPlaceholder composable as a (Composer, Int) function,
 * ignoring the force value and passing updateChangedFlags(1).
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.android.wallpaper.picker.lockscreen.ui.scene

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class ShimmerLoadingPlaceholderContent: (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        ShimmerLoadingPlaceholder(composer,updateChangedFlags(1))
    }

}

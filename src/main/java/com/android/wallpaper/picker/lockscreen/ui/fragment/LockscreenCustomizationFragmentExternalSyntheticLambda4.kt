/*
 * Returns a count that is at least the list size and at least index + 1, so index always falls
 * inside it. For example, size 3 with index 5 gives 6, and size 3 with index 1 gives 3.
 */
package com.android.wallpaper.picker.lockscreen.ui.fragment

import androidx.compose.runtime.MutableState

class LockscreenCustomizationFragmentExternalSyntheticLambda4 : () -> Int {
    @JvmField var index: Int = 0

    lateinit var itemsState: MutableState<out List<*>>

    override fun invoke(): Int {
        val size = itemsState.value.size
        val count = index + 1
        return if (size >= count) size else count
    }
}

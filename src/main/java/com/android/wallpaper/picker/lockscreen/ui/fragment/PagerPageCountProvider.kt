/*
 * Gives the page count for the pager, which is the list size but never less than index + 1, so
 * index 3 with 2 items gives 4.
 */
package com.android.wallpaper.picker.lockscreen.ui.fragment

import androidx.compose.runtime.State

class PagerPageCountProvider(private val index: Int, private val state: State<List<String>>) :
    () -> Int {
    override fun invoke(): Int {
        return state.value.size.takeIf { it >= index + 1 } ?: (index + 1)
    }
}

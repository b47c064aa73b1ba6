/*
 * Returns the given flag unchanged.
 */
package com.android.wallpaper.picker.lockscreen.ui.fragment

fun forwardFlag(flag: Boolean): Boolean {
    return flag
}

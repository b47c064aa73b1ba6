/*
 * Handles the photo picker's result: a picked image becomes the wallpaper being edited; closing
 * the picker without a choice changes nothing.
 */
package com.android.wallpaper.picker.lockscreen.ui.fragment

import android.net.Uri
import com.android.wallpaper.model.ImageWallpaperInfo

fun LockscreenCustomizationFragment.lockscreenMediaResult(): (Uri?) -> Unit = { uri ->
    uri?.let {
        val model = defaultWallpaperModelFactory.getWallpaperModel(requireContext(), ImageWallpaperInfo(it))
        updateWallpaperModel(model, this)
    }
}

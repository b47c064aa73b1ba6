/*
 * Template for one lockscreen layout: id, byte layout id, layout set, optional wallpaper.
 */
package com.android.wallpaper.picker.lockscreen.discovery.data.model

import com.android.wallpaper.picker.data.WallpaperModel

data class LockscreenTemplateModel(
    val id: String,
    val layoutId: Byte,
    val layoutSet: LayoutSet,
    val wallpaperModel: WallpaperModel?,
)

/*
 * A lockscreen layout set as the discovery screen's templates describe it: its clock, its
 * wallpaper and the freeform layout of its elements.
 */
package com.android.wallpaper.picker.lockscreen.discovery.data.model

import com.android.systemui.shared.freeformlayout.model.FreeformLayoutInfo

data class LayoutSet(
    val id: Int,
    val clock: ClockData,
    val wallpaper: WallpaperData,
    val layout: FreeformLayoutInfo,
)

package com.android.wallpaper.picker.lockscreen.ui.model

import com.android.compose.animation.scene.MovableElementKey
import com.android.systemui.shared.freeformlayout.model.FreeformLayoutInfo
import com.android.wallpaper.picker.data.WallpaperModel

/** Represents an item in the carousel */
data class LockscreenCarouselModel(
    val id: String,
    val moveableElementKey: MovableElementKey,
    val isActive: Boolean,
    val freeformLayoutInfo: FreeformLayoutInfo,
    val wallpaperModel: WallpaperModel,
) : GalleryCarouselModel()

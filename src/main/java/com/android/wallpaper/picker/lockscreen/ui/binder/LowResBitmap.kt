/*
 * Loads the low-resolution image of a layout set's wallpaper, which a preview shows until its
 * surfaces are ready: a live wallpaper's thumbnail, or a static wallpaper's image.
 */
package com.android.wallpaper.picker.lockscreen.ui.binder

import android.content.Context
import android.graphics.Bitmap
import com.android.wallpaper.picker.data.WallpaperModel.LiveWallpaperModel
import com.android.wallpaper.picker.data.WallpaperModel.StaticWallpaperModel
import com.android.wallpaper.picker.lockscreen.ui.model.LockscreenCarouselModel
import kotlinx.coroutines.flow.MutableStateFlow

internal fun loadLowResBitmap(
    lowResBitmapFlow: MutableStateFlow<Bitmap?>,
    applicationContext: Context,
    model: LockscreenCarouselModel,
) {
    lowResBitmapFlow.value =
        when (val wallpaperModel = model.wallpaperModel) {
            is LiveWallpaperModel ->
                wallpaperModel.commonWallpaperData.thumbAsset?.getLowResBitmap(applicationContext)
            is StaticWallpaperModel ->
                wallpaperModel.staticWallpaperData.asset.getLowResBitmap(applicationContext)
        }
}

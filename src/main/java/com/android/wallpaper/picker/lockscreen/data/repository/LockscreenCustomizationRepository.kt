/*
 * Holds the inputs for lockscreen customization as late-initialized properties: flows of layout
 * sets and on-device static wallpapers, plus a wallpaper category repository and a wallpaper
 * client.
 */
package com.android.wallpaper.picker.lockscreen.data.repository

import com.android.wallpaper.picker.category.data.repository.DefaultWallpaperCategoryRepository
import com.android.wallpaper.picker.customization.data.content.WallpaperClientImpl
import com.android.wallpaper.picker.data.WallpaperModel.StaticWallpaperModel
import com.android.wallpaper.picker.lockscreen.data.shared.model.LayoutSetModel

import kotlinx.coroutines.flow.Flow

class LockscreenCustomizationRepository {
    /**
     * Each lateinit property must be assigned before it is first read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var layoutSets: Flow<List<LayoutSetModel>>
    lateinit var onDeviceStaticWallpapers: Flow<List<StaticWallpaperModel>>
    lateinit var wallpaperCategoryRepository: DefaultWallpaperCategoryRepository
    lateinit var wallpaperClient: WallpaperClientImpl
}

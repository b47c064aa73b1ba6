/*
 * The static wallpapers that come with the device: those of the system and on-device categories,
 * each once.
 */
package com.android.wallpaper.picker.category.domain.interactor.implementations

import com.android.wallpaper.picker.category.data.repository.DefaultWallpaperCategoryRepository
import com.android.wallpaper.picker.data.WallpaperModel
import com.android.wallpaper.picker.lockscreen.data.repository.staticWallpapersOf
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

@Singleton
class DefaultOnDeviceWallpapersInteractor
@Inject
constructor(wallpaperCategoryRepository: DefaultWallpaperCategoryRepository) {
    val wallpapers: Flow<List<WallpaperModel>> =
        combine(
            wallpaperCategoryRepository.systemCategories,
            wallpaperCategoryRepository.onDeviceCategory,
            ::staticWallpapersOf,
        )
}

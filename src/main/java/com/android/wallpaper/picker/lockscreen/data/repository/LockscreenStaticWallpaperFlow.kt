/*
 * Forwards static wallpapers to the receiving collector, recomputed with staticWallpapersOf each
 * time the system or on-device categories emit.
 */
package com.android.wallpaper.picker.lockscreen.data.repository

import com.android.wallpaper.picker.data.WallpaperModel.StaticWallpaperModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll

internal suspend fun FlowCollector<List<StaticWallpaperModel>>.emitStaticWallpapers(
  repository: LockscreenCustomizationRepository,
  refreshCategoriesSignal: Boolean,
) {
  // combine emits nothing until both category flows have produced a value.
  emitAll(
    combine(
      repository.wallpaperCategoryRepository.systemCategories,
      repository.wallpaperCategoryRepository.onDeviceCategory,
      ::staticWallpapersOf,
    )
  )
}

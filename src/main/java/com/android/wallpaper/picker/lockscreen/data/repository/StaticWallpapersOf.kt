/*
 * Gathers the static wallpapers from the system categories plus the optional on-device category,
 * keeping only the first model for each unique id.
 */
package com.android.wallpaper.picker.lockscreen.data.repository

import com.android.wallpaper.picker.data.WallpaperModel.StaticWallpaperModel
import com.android.wallpaper.picker.data.category.CategoryModel

internal fun staticWallpapersOf(
  systemCategory: List<CategoryModel>,
  onDeviceCategory: CategoryModel?,
): List<StaticWallpaperModel> {
  val categories =
    (if (onDeviceCategory != null) systemCategory + onDeviceCategory else systemCategory)
  // Categories without collection data add nothing rather than failing.
  val wallpapers = categories.flatMap { it.collectionCategoryData?.wallpaperModels ?: listOf() }
  return wallpapers
    .filterIsInstance<StaticWallpaperModel>()
    .distinctBy { it.commonWallpaperData.id.uniqueId }
}

/*
 * Two navigation events: one carries a wallpaper with its entry point, the other a category model
 * with its category type.
 */
package com.android.wallpaper.picker.customization.ui.viewmodel

import com.android.wallpaper.picker.customization.shared.model.CategoryType
import com.android.wallpaper.picker.data.WallpaperModel
import com.android.wallpaper.picker.data.category.CategoryModel

data class NavigateToIntent(
    val wallpaperModel: WallpaperModel,
    val setWallpaperEntryPoint: Int,
) : NavigationEvent()

data class NavigateToWallpaperCollection(
    val categoryModel: CategoryModel,
    val categoryType: CategoryType,
) : NavigationEvent()

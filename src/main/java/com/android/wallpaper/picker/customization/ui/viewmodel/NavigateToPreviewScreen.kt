/*
 * Navigation event carrying a wallpaper, its category type and an entry point stored as a Byte.
 */
package com.android.wallpaper.picker.customization.ui.viewmodel

import com.android.wallpaper.picker.customization.shared.model.CategoryType
import com.android.wallpaper.picker.data.WallpaperModel

data class NavigateToPreviewScreen(
    val wallpaperModel: WallpaperModel,
    val categoryType: CategoryType,
    val entryPoint: Byte,
) : NavigationEvent()

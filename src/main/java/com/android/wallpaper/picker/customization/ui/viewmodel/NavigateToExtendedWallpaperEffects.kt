/*
 * Navigation event with an optional preselected effect and entry point.
 */
package com.android.wallpaper.picker.customization.ui.viewmodel

data class NavigateToExtendedWallpaperEffects(
    val defaultSelectedEffect: String? = null,
    val setWallpaperEntryPoint: Int = 1,
) : NavigationEvent()

/*
 * Sealed base for pack-theme navigation events; subclasses must share this package and module.
 */
package com.android.wallpaper.picker.customization.ui.viewmodel

sealed class NavigateToPackTheme : NavigationEvent()

/* Where a tap on a tile leads; each destination is its own subclass in this package. */
package com.android.wallpaper.picker.customization.ui.viewmodel

sealed class NavigationEvent

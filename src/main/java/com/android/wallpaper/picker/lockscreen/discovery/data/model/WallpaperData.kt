/* The wallpaper of a layout set, by its unique id; null when none is chosen. */
package com.android.wallpaper.picker.lockscreen.discovery.data.model

data class WallpaperData(val wallpaperId: String?)

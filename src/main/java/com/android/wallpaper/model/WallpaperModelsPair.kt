/*
 * The wallpapers set on the home screen and on the lock screen; the lock screen's is null when it
 * shows the home screen's.
 */
package com.android.wallpaper.model

import com.android.wallpaper.picker.data.WallpaperModel

data class WallpaperModelsPair(val homeWallpaper: WallpaperModel, val lockWallpaper: WallpaperModel?)

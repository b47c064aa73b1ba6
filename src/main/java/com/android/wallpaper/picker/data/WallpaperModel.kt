/*
 * A wallpaper the picker can show or apply: a static image or a live wallpaper, with the data that
 * both kinds share.
 */
package com.android.wallpaper.picker.data

/** Identifies a wallpaper; two models of the same wallpaper share the unique id. */
data class WallpaperId(val uniqueId: String)

data class CommonWallpaperData(val id: WallpaperId)

sealed class WallpaperModel {
    abstract val commonWallpaperData: CommonWallpaperData

    data class StaticWallpaperModel(override val commonWallpaperData: CommonWallpaperData) :
        WallpaperModel()
}

/*
 * A wallpaper the picker can show or apply: a static image or a live wallpaper, with the data that
 * both kinds share.
 */
package com.android.wallpaper.picker.data

import android.app.WallpaperInfo
import android.graphics.Point
import android.graphics.Rect
import com.android.wallpaper.asset.Asset

/** Identifies a wallpaper; two models of the same wallpaper share the unique id. */
data class WallpaperId(val uniqueId: String)

data class CommonWallpaperData(val id: WallpaperId, val thumbAsset: Asset? = null)

/** The image of a static wallpaper and its crop for each display size. */
data class StaticWallpaperData(val asset: Asset, val cropHints: Map<Point, Rect>? = null)

data class LiveWallpaperData(val systemWallpaperInfo: WallpaperInfo)

sealed class WallpaperModel {
    abstract val commonWallpaperData: CommonWallpaperData

    data class StaticWallpaperModel(
        override val commonWallpaperData: CommonWallpaperData,
        val staticWallpaperData: StaticWallpaperData,
    ) : WallpaperModel()

    data class LiveWallpaperModel(
        override val commonWallpaperData: CommonWallpaperData,
        val liveWallpaperData: LiveWallpaperData,
    ) : WallpaperModel()
}

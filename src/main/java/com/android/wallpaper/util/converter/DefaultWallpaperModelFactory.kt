/*
 * Turns wallpapers that the picker is handed, such as a photo the user picks, into wallpaper
 * models.
 */
package com.android.wallpaper.util.converter

import android.content.Context
import com.android.wallpaper.asset.UriAsset
import com.android.wallpaper.model.ImageWallpaperInfo
import com.android.wallpaper.picker.data.CommonWallpaperData
import com.android.wallpaper.picker.data.StaticWallpaperData
import com.android.wallpaper.picker.data.WallpaperId
import com.android.wallpaper.picker.data.WallpaperModel
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DefaultWallpaperModelFactory @Inject constructor() {
    /** A static wallpaper of the picked image, identified by its Uri. */
    fun getWallpaperModel(context: Context, wallpaperInfo: ImageWallpaperInfo): WallpaperModel =
        WallpaperModel.StaticWallpaperModel(
            CommonWallpaperData(WallpaperId(wallpaperInfo.uri.toString())),
            StaticWallpaperData(UriAsset(wallpaperInfo.uri)),
        )
}

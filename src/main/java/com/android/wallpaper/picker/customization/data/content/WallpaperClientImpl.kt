/*
 * Reads the wallpapers that are set from the system's WallpaperManager.
 */
package com.android.wallpaper.picker.customization.data.content

import android.app.WallpaperManager
import android.content.Context
import com.android.wallpaper.asset.CurrentWallpaperAsset
import com.android.wallpaper.model.WallpaperModelsPair
import com.android.wallpaper.picker.data.CommonWallpaperData
import com.android.wallpaper.picker.data.StaticWallpaperData
import com.android.wallpaper.picker.data.WallpaperId
import com.android.wallpaper.picker.data.WallpaperModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Reads the current home and lock wallpapers from WallpaperManager as static models. Each model's
 * id embeds the system's wallpaper id, so setting a new wallpaper yields a new WallpaperId. Each
 * model's asset decodes the set file only when asked.
 */
@Singleton
class WallpaperClientImpl @Inject constructor(@ApplicationContext private val context: Context) {
    /** The home and lock wallpapers, the lock one null when the lock screen has none of its own. */
    suspend fun getCurrentWallpaperModels(): WallpaperModelsPair {
        val wallpaperManager = WallpaperManager.getInstance(context)
        // A lock id of 0 or below is taken to mean the lock screen has no wallpaper of its own, so
        // lockWallpaper is null; an id of 7 becomes "lock_7".
        val lockId = wallpaperManager.getWallpaperId(WallpaperManager.FLAG_LOCK)
        return WallpaperModelsPair(
            homeWallpaper =
                staticWallpaper(
                    "home_${wallpaperManager.getWallpaperId(WallpaperManager.FLAG_SYSTEM)}",
                    WallpaperManager.FLAG_SYSTEM,
                ),
            lockWallpaper = if (lockId > 0) staticWallpaper("lock_$lockId", WallpaperManager.FLAG_LOCK) else null,
        )
    }

    /**
     * Both screens share this shape; only which selects the file that CurrentWallpaperAsset later
     * opens.
     */
    private fun staticWallpaper(uniqueId: String, which: Int) =
        WallpaperModel.StaticWallpaperModel(
            CommonWallpaperData(WallpaperId(uniqueId)),
            StaticWallpaperData(CurrentWallpaperAsset(which)),
        )
}

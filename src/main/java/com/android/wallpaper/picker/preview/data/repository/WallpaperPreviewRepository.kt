/*
 * Holds the wallpaper that is being previewed and edited.
 */
package com.android.wallpaper.picker.preview.data.repository

import com.android.wallpaper.picker.data.WallpaperModel
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * As a singleton, every injection point shares this one instance and so sees the same previewed
 * wallpaper.
 */
@Singleton
class WallpaperPreviewRepository @Inject constructor() {
    /**
     * Null until the first setWallpaperModel call; outside code gets only the read-only flow
     * below.
     */
    private val _wallpaperModel = MutableStateFlow<WallpaperModel?>(null)
    val wallpaperModel: StateFlow<WallpaperModel?> = _wallpaperModel.asStateFlow()

    fun setWallpaperModel(wallpaperModel: WallpaperModel) {
        _wallpaperModel.value = wallpaperModel
    }
}

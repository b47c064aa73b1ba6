/*
 * Turns each Unit signal into a fresh lookup of the current wallpaper models and emits one
 * WallpaperModel downstream.
 */
package com.android.wallpaper.picker.lockscreen.data.repository

import com.android.wallpaper.model.WallpaperModelsPair
import com.android.wallpaper.picker.data.WallpaperModel
import kotlinx.coroutines.flow.FlowCollector

class CurrentWallpaperModelCollector(
  private val collector: FlowCollector<WallpaperModel>,
  private val repository: LockscreenCustomizationRepository,
) : FlowCollector<Unit> {
  override suspend fun emit(value: Unit) {
    val models: WallpaperModelsPair = repository.wallpaperClient.getCurrentWallpaperModels()
    // Uses the lock screen wallpaper, falling back to the home wallpaper when lockWallpaper is
    // null.
    val current = models.lockWallpaper ?: models.homeWallpaper
    collector.emit(current)
  }
}

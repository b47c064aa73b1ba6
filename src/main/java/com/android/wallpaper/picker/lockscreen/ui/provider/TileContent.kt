/*
 * Keeps a wallpaper model, its selection flag and a click callback, and renders
 * CollectionWallpaperTile with them when invoked from a composable context.
 */
package com.android.wallpaper.picker.lockscreen.ui.provider

import androidx.compose.runtime.Composable
import com.android.wallpaper.picker.data.WallpaperModel

internal class TileContent(
    private val model: WallpaperModel,
    private val isSelected: Boolean,
    private val onClick: () -> Unit,
) {
  @Composable
  operator fun invoke() {
    com.android.wallpaper.picker.lockscreen.ui.provider.CollectionWallpaperTile(model, isSelected, onClick)
  }
}

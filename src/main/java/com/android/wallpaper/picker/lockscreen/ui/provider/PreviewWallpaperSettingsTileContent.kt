/*
 * Keeps a wallpaper model and a click callback and renders PreviewWallpaperSettingsTile with
 * exactly these two arguments whenever invoked during composition.
 */
package com.android.wallpaper.picker.lockscreen.ui.provider

import androidx.compose.runtime.Composable
import com.android.wallpaper.picker.data.WallpaperModel

internal class PreviewWallpaperSettingsTileContent(
    private val model: WallpaperModel,
    private val onClick: () -> Unit,
) {
  @Composable
  operator fun invoke() {
    com.android.wallpaper.picker.lockscreen.ui.provider.PreviewWallpaperSettingsTile(model, onClick)
  }
}

/*
 * Holds a category model, a dispatcher, one wallpaper, a no-argument see-all callback and a
 * wallpaper-click callback. When invoked from a composable it passes them in constructor order to
 * CollectionWallpapersRow, adding no logic of its own.
 */
package com.android.wallpaper.picker.lockscreen.ui.provider

import androidx.compose.runtime.Composable
import com.android.wallpaper.picker.data.WallpaperModel

internal class CollectionWallpapersRowContent(
    private val model: com.android.wallpaper.picker.data.category.CategoryModel,
    private val dispatcher: kotlinx.coroutines.CoroutineDispatcher,
    private val wallpaper: WallpaperModel,
    private val onSeeAllClick: () -> Unit,
    private val onWallpaperClick: (WallpaperModel) -> Unit,
) {
  @Composable
  operator fun invoke() {
    com.android.wallpaper.picker.lockscreen.ui.provider.CollectionWallpapersRow(
        model,
        dispatcher,
        wallpaper,
        onSeeAllClick,
        onWallpaperClick
    )
  }
}

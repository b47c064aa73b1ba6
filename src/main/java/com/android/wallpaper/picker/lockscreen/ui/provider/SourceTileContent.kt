/*
 * Holds a source, its category model, a dispatcher and a two-argument click handler. When invoked
 * during composition it passes all four to SourceTile, handing over the handler unbound, unlike
 * SourceTileClickAction, which binds both arguments.
 */
package com.android.wallpaper.picker.lockscreen.ui.provider

import androidx.compose.runtime.Composable

internal class SourceTileContent(
    private val source: WallpaperSource,
    private val model: com.android.wallpaper.picker.data.category.CategoryModel,
    private val dispatcher: kotlinx.coroutines.CoroutineDispatcher,
    private val onClick: (WallpaperSource, com.android.wallpaper.picker.data.category.CategoryModel) -> Unit,
) {
  @Composable
  operator fun invoke() {
    com.android.wallpaper.picker.lockscreen.ui.provider.SourceTile(
        source,
        model,
        dispatcher,
        onClick
    )
  }
}

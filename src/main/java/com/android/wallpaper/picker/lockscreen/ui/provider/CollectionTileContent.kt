/*
 * Holds a category model, a coroutine dispatcher and a click callback, and renders CollectionTile
 * with exactly these when invoked during composition.
 */
package com.android.wallpaper.picker.lockscreen.ui.provider

import androidx.compose.runtime.Composable

internal class CollectionTileContent(
    private val model: com.android.wallpaper.picker.data.category.CategoryModel,
    private val dispatcher: kotlinx.coroutines.CoroutineDispatcher,
    private val onClick: () -> Unit,
) {
  @Composable
  operator fun invoke() {
    com.android.wallpaper.picker.lockscreen.ui.provider.CollectionTile(
        model,
        dispatcher,
        onClick
    )
  }
}

/*
 * Supplies a lazy list's body from a mutable state holding wallpapers, adding one item per
 * wallpaper. The preview wallpaper id and the click handler go to each item's renderer.
 */
package com.android.wallpaper.picker.lockscreen.ui.provider

import androidx.compose.foundation.lazy.LazyListScope

internal class CollectionWallpapersLazyContent(
    private val state: androidx.compose.runtime.MutableState<List<com.android.wallpaper.picker.data.WallpaperModel>>,
    private val previewWallpaperId: String,
    private val onWallpaperClick: (com.android.wallpaper.picker.data.WallpaperModel) -> Unit,
) : Function1<LazyListScope, Unit> {
  override fun invoke(listScope: LazyListScope) {
    // The state is read once per invocation, so count, content type and item content share one
    // list snapshot; the null key makes items keyed by position.
    val value = state.value
    listScope.items(
        count = value.size,
        key = null,
        contentType = CollectionWallpapersContentType(value),
        itemContent =
            CollectionWallpapersItemContent(value, previewWallpaperId, onWallpaperClick),
    )
  }
}

/*
 * Builds the items of a lazy list from the wallpapers held in the mutable state. Each item is
 * drawn by CollectionWallpaperItemContent with the preview wallpaper id and the click callback.
 */
package com.android.wallpaper.picker.lockscreen.ui.provider

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import com.android.wallpaper.picker.data.WallpaperModel

// Row items of the collection wallpapers, read from [state] when the list content is built.
class CollectionWallpapersListContent(
    private val state: MutableState<List<WallpaperModel>>,
    private val previewWallpaperId: String,
    private val onWallpaperClick: (WallpaperModel) -> Unit,
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope) {
        // The state is read once into a local, so the item count and the list given to each item
        // come from the same read; four wallpapers give items 0 to 3.
        val wallpapers = state.value
        lazyListScope.items(
            count = wallpapers.size,
            key = null,
            contentType = ItemsContentType(1, wallpapers),
            itemContent =
                composableLambdaInstance(
                    802480018,
                    true,
                    CollectionWallpaperItemContent(
                        wallpapers,
                        previewWallpaperId = previewWallpaperId,
                        onWallpaperClick = onWallpaperClick,
                    ),
                ),
        )
    }
}

/*
 * Registers one lazy-grid cell per category when invoked with a LazyGridScope, acting as the
 * grid's content lambda. The content type of each cell comes from
 * CollectionsBottomSheetContentType and the cell body from CollectionsBottomSheetItemContent, both
 * built from the same list. This keeps every index the grid passes them within that list's bounds.
 */
package com.android.wallpaper.picker.lockscreen.ui.provider

import androidx.compose.foundation.lazy.grid.LazyGridScope

internal class CollectionsGridItemsContent(
    private val items: List<com.android.wallpaper.picker.data.category.CategoryModel>,
    private val dispatcher: kotlinx.coroutines.CoroutineDispatcher,
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val sheetState: androidx.compose.material3.SheetState,
    private val onCollectionClick: (com.android.wallpaper.picker.data.category.CategoryModel) -> Unit,
) : Function1<LazyGridScope, Unit> {
  override fun invoke(gridScope: LazyGridScope) {
    // A null span gives every cell the default span of one column.
    gridScope.items(
        count = items.size,
        span = null,
        contentType = CollectionsBottomSheetContentType(items),
        itemContent =
            CollectionsBottomSheetItemContent(
                items = items,
                dispatcher = dispatcher,
                scope = scope,
                sheetState = sheetState,
                onCollectionClick = onCollectionClick,
            ),
    )
  }
}

/*
 * Supplies the body of a lazy grid with one item per category in the list. Each item is drawn by
 * CollectionGridItemContent, which receives the whole list along with the click callback,
 * coroutine scope, optional sheet state and background dispatcher. An instance is passed as the
 * content of LazyVerticalGrid, which calls invoke while it builds its items.
 */
package com.android.wallpaper.picker.lockscreen.ui.provider

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.material3.SheetState
import androidx.compose.runtime.internal.composableLambdaInstance
import com.android.wallpaper.picker.data.category.CategoryModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

// Grid items of the collections bottom sheet, one per collection in [list].
class CollectionsGridContent(
    private val list: List<CategoryModel>,
    private val dispatcher: CoroutineDispatcher,
    private val scope: CoroutineScope,
    private val state: SheetState?,
    private val function: (CategoryModel) -> Unit,
) : Function1<LazyGridScope, Unit> {
    override fun invoke(lazyGridScope: LazyGridScope) {
      // The key is null, so items are identified by position: three categories give items 0, 1 and
      // 2.
      lazyGridScope.items(
          count = list.size,
          key = null,
          contentType = ItemsContentType(0, list),
          itemContent =
              composableLambdaInstance(
                  -1117249557,
                  true,
                  CollectionGridItemContent(
                      list,
                      onCollectionClick = function,
                      scope = scope,
                      sheetState = state,
                      backgroundDispatcher = dispatcher,
                  ),
              ),
      )
    }
}

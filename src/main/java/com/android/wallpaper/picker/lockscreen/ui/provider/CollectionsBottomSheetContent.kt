/*
 * Renders a collections sheet's body inside a column: a title, then either a centered progress
 * indicator or a three-column lazy grid of categories. The indicator shows while the category list
 * is empty, the grid once it has entries. The grid's contents come from a
 * CollectionsGridItemsContent built from this object's five constructor values. That object is
 * remembered so recomposition reuses it until one of those values changes.
 */
package com.android.wallpaper.picker.lockscreen.ui.provider

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.android.wallpaper.R

internal class CollectionsBottomSheetContent(
    private val items: List<com.android.wallpaper.picker.data.category.CategoryModel>,
    private val dispatcher: kotlinx.coroutines.CoroutineDispatcher,
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val sheetState: androidx.compose.material3.SheetState,
    private val onCollectionClick: (com.android.wallpaper.picker.data.category.CategoryModel) -> Unit,
) {
  @Composable
  operator fun invoke(columnScope: ColumnScope) {
    androidx.compose.material3.Text(
        text = stringResource(id = R.string.categories_collection_label),
        modifier =
            Modifier.padding(horizontal = 24.dp, vertical = 8.dp),
        color = MaterialTheme.colorScheme.onSurface,
        style = MaterialTheme.typography.titleLarge,
    )
    // A spinner is shown until the collections have been loaded.
    if (items.isEmpty()) {
      // The placeholder is full width and COLLECTION_THUMBNAIL_SIZE tall, so the empty state still
      // reserves one thumbnail's height below the title.
      Box(
          modifier = Modifier.fillMaxWidth().height(COLLECTION_THUMBNAIL_SIZE),
          contentAlignment = Alignment.Center,
      ) { CircularProgressIndicator() }
    } else {
      // Fixed(3) always makes three equal columns whatever the width, so seven categories fill
      // rows of 3, 3 and 1. The padding is 16dp around the grid, with 12dp gaps between columns
      // and 16dp between rows.
      LazyVerticalGrid(
          columns = GridCells.Fixed(3),
          contentPadding = PaddingValues(16.dp),
          verticalArrangement = Arrangement.spacedBy(16.dp),
          horizontalArrangement = Arrangement.spacedBy(12.dp),
          content =
              remember(items, dispatcher, scope, sheetState, onCollectionClick) {
                // Keyed on all five inputs: a new list or callback instance yields a fresh content
                // object, while identical inputs give the grid back the same instance.
                CollectionsGridItemsContent(
                    items = items,
                    dispatcher = dispatcher,
                    scope = scope,
                    sheetState = sheetState,
                    onCollectionClick = onCollectionClick,
                )
              },
      )
    }
  }
}

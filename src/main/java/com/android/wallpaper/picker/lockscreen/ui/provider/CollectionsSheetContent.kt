/*
 * Draws the body of the collections bottom sheet inside a Column: a title, then either a loading
 * indicator or the collection grid. The inputs are handed unchanged to CollectionsGridContent,
 * which lays out one cell per category and forwards taps to the category callback.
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
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.android.wallpaper.R
import com.android.wallpaper.picker.data.category.CategoryModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

/**
 * Collections bottom sheet: title row + either a circular progress indicator (when [list] is empty)
 * or a 3-column lazy grid of collection tiles.
 */
class CollectionsSheetContent(
    private val list: List<CategoryModel>,
    private val dispatcher: CoroutineDispatcher,
    private val scope: CoroutineScope,
    private val state: SheetState?,
    private val function: (CategoryModel) -> Unit,
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(
        columnScope: ColumnScope,
        composer: Composer,
        changed: Int,
    ) {
        val title = stringResource(R.string.categories_collection_label)
        val titleLarge = MaterialTheme.typography.titleLarge
        val onSurface = MaterialTheme.colorScheme.onSurface
        // The title uses the large title style and the onSurface color of the current
        // MaterialTheme, with 24dp padding on the sides and 8dp above and below.
        Text(
            text = title,
            modifier = Modifier.padding(horizontal = 24.dp, vertical = 8.dp),
            color = onSurface,
            style = titleLarge,
        )
        // An empty list is shown as loading: a centered progress indicator in a full-width box
        // that is one thumbnail high. If the list stays empty, the indicator stays.
        if (list.isEmpty()) {
            Box(
                modifier = Modifier.fillMaxWidth().height(COLLECTION_THUMBNAIL_SIZE),
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator()
            }
        } else {
            // Keyed on all five inputs, so the same grid content object is reused across
            // recompositions. A new one is built only when an input compares unequal, for example
            // when a new list arrives.
            val content = remember(list, dispatcher, scope, state, function) {
                CollectionsGridContent(list, dispatcher, scope, state, function)
            }
            // Three fixed columns: seven categories make rows of 3, 3 and 1, with 16dp outer
            // padding, 12dp between rows and 16dp between columns.
            LazyVerticalGrid(
                columns = GridCells.Fixed(3),
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                content = content,
            )
        }
    }
}

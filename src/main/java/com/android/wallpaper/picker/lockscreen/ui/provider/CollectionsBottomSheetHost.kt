/*
 * Stores a category list, a dispatcher, a dismiss callback and a collection-click callback. When
 * invoked during composition it passes all four, in that order, to CollectionsBottomSheet. It
 * holds no other state, so an instance always renders with the same arguments.
 */
package com.android.wallpaper.picker.lockscreen.ui.provider

import androidx.compose.runtime.Composable

internal class CollectionsBottomSheetHost(
    private val list: List<com.android.wallpaper.picker.data.category.CategoryModel>,
    private val dispatcher: kotlinx.coroutines.CoroutineDispatcher,
    private val onDismiss: () -> Unit,
    private val onCollectionClick: (com.android.wallpaper.picker.data.category.CategoryModel) -> Unit,
) {
  @Composable
  operator fun invoke() {
    com.android.wallpaper.picker.lockscreen.ui.provider.CollectionsBottomSheet(
        list,
        dispatcher,
        onDismiss,
        onCollectionClick
    )
  }
}

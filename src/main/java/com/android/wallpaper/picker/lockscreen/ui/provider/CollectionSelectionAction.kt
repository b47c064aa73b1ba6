/*
 * Turns a two-argument selection callback into a no-argument action; every call reports the same
 * source and category pair fixed at construction.
 */
package com.android.wallpaper.picker.lockscreen.ui.provider

import com.android.wallpaper.picker.data.category.CategoryModel

// Forwards the captured source and category to [onSelect].
class CollectionSelectionAction(
    private val onSelect: (WallpaperSource, CategoryModel) -> Unit,
    private val source: WallpaperSource,
    private val category: CategoryModel,
) : Function0<Unit> {
    override operator fun invoke() {
        onSelect(source, category)
    }
}

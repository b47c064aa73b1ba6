/*
 * Fills a lazy grid with one cell for each entry of the categories list. Each cell is rendered by
 * CategoriesGridItem, which gets the shared banner provider, time util, logger, dismiss callback
 * and column count.
 */
package com.android.wallpaper.picker.category.ui.view.compose

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import com.android.customization.module.logging.ThemesUserEventLoggerImpl
import com.android.wallpaper.picker.category.ui.binder.DefaultBannerProvider
import com.android.wallpaper.util.CuratedPhotosTimeUtil

class CategoriesGridItemsContent(
    val categories: List<CategoryDisplayInfo?>,
    val bannerProvider: DefaultBannerProvider,
    val curatedPhotosTimeUtil: CuratedPhotosTimeUtil,
    val userEventLogger: ThemesUserEventLoggerImpl,
    val onSignInBannerDismissed: (Int) -> Unit,
    val spanCount: Int,
) : (LazyGridScope) -> Unit {

    /**
     * categoryItemSpan decides how many columns each category's cell takes. Null entries are
     * passed unchanged to both categoryItemSpan and CategoriesGridItem. An empty list produces no
     * cells.
     */
    override operator fun invoke(lazyVerticalGrid: LazyGridScope) {
        lazyVerticalGrid.items(
            items = categories,
            span = { category -> categoryItemSpan(category) },
        ) { category ->
            CategoriesGridItem(
                category,
                bannerProvider,
                curatedPhotosTimeUtil,
                userEventLogger,
                onSignInBannerDismissed,
                spanCount,
            )
        }
    }
}

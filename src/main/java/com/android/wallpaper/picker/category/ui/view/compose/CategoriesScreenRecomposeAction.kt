/*
 * Holds the seven arguments of one CategoriesScreen call and repeats that call in the same order
 * whenever invoke composes. This lets the screen be recomposed from a stored object.
 */
package com.android.wallpaper.picker.category.ui.view.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.android.customization.module.logging.ThemesUserEventLoggerImpl
import com.android.wallpaper.picker.category.ui.binder.DefaultBannerProvider
import com.android.wallpaper.picker.category.ui.viewmodel.CategoriesViewModel
import com.android.wallpaper.util.CuratedPhotosTimeUtil

class CategoriesScreenRecomposeAction(
    val viewModel: CategoriesViewModel,
    val wallpaperBannerProvider: DefaultBannerProvider,
    val timeUtil: CuratedPhotosTimeUtil,
    val themesUserEventLogger: ThemesUserEventLoggerImpl,
    val onBackClick: (Int, Int) -> Unit,
    val onLearnMoreClickedOnSignInBanner: () -> Unit,
    val modifier: Modifier,
) {

    /**
     * Must run inside a composition because it emits CategoriesScreen; it adds no state or logic
     * of its own.
     */
    @Composable
    operator fun invoke() {
        CategoriesScreen(
            viewModel,
            wallpaperBannerProvider,
            timeUtil,
            themesUserEventLogger,
            onBackClick,
            onLearnMoreClickedOnSignInBanner,
            modifier,
        )
    }
}

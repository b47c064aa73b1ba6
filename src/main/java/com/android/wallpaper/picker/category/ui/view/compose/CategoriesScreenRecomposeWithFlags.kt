/*
 * Stores the nine arguments of the CategoriesScreen overload that takes isSyncedWithThemePicker
 * together with an already-loaded categories list. invoke repeats that call in the same order each
 * time it composes. The instance holds only these read-only properties, so every recomposition
 * through it reuses the same values.
 */
package com.android.wallpaper.picker.category.ui.view.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.android.customization.module.logging.ThemesUserEventLoggerImpl
import com.android.wallpaper.picker.category.ui.binder.DefaultBannerProvider
import com.android.wallpaper.util.CuratedPhotosTimeUtil

class CategoriesScreenRecomposeWithFlags(
    val isSyncedWithThemePicker: Boolean,
    val categories: List<CategoryDisplayInfo?>,
    val isLoading: Boolean,
    val onSignInBannerDismissed: (Int) -> Unit,
    val onBackClick: () -> Unit,
    val bannerProvider: DefaultBannerProvider,
    val curatedPhotosTimeUtil: CuratedPhotosTimeUtil,
    val userEventLogger: ThemesUserEventLoggerImpl,
    val modifier: Modifier,
) {

    /**
     * Must run inside a composition; it only forwards to CategoriesScreen.
     */
    @Composable
    operator fun invoke() {
        CategoriesScreen(
            isSyncedWithThemePicker,
            categories,
            isLoading,
            onSignInBannerDismissed,
            onBackClick,
            bannerProvider,
            curatedPhotosTimeUtil,
            userEventLogger,
            modifier,
        )
    }
}

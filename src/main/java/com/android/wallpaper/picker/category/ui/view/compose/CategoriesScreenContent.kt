/*
 * Lays out the wallpaper categories screen as a column below the status bar: a toolbar, then
 * either a centered loading spinner or a lazy grid of category cells. The number of grid columns
 * comes from a desktop-UI flag plus the screen width, or otherwise from a resource. The flag is
 * read once through a Hilt entry point. Emitting the cells is handed to
 * CategoriesGridItemsContent, which also receives the column count so each cell can use it.
 */
package com.android.wallpaper.picker.category.ui.view.compose

import android.util.Log
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import com.android.customization.module.logging.ThemesUserEventLoggerImpl
import com.android.customization.picker.DaggerCustomizationPickerApplication_HiltComponents_SingletonC
import com.android.wallpaper.R
import com.android.wallpaper.picker.category.ui.binder.DefaultBannerProvider
import com.android.wallpaper.util.CuratedPhotosTimeUtil
import dagger.hilt.EntryPoints

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun CategoriesScreenContent(
    modifier: Modifier,
    onBackClick: () -> Unit,
    isLoading: Boolean,
    categories: List<CategoryDisplayInfo?>,
    bannerProvider: DefaultBannerProvider,
    curatedPhotosTimeUtil: CuratedPhotosTimeUtil,
    userEventLogger: ThemesUserEventLoggerImpl,
    onSignInBannerDismissed: (Int) -> Unit,
) {
    WindowInsets.systemBars.asPaddingValues()
    // Only the top status-bar inset is applied here. The bottom system-bar inset goes into the
    // grid's content padding instead, so the grid can draw to the bottom edge while its last row
    // stays clear of the bar. testTagsAsResourceId makes the grid's testTag visible to UI tests.
    Column(
        modifier =
            modifier
                .fillMaxSize()
                .padding(top = WindowInsets.statusBars.asPaddingValues().calculateTopPadding())
                .semantics { testTagsAsResourceId = true },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The back callback is passed straight to the toolbar, with the wallpaper title string as
        // its label.
        CategoriesTopToolbar(stringResource(R.string.wallpaper_title), onBackClick)
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            // While isLoading is true, no grid is composed, so the categories list is ignored
            // until loading ends.
            if (isLoading) {
                Log.d("CategoriesScreen", "CategoriesScreen: showing CircularProgressIndicator")
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            } else {
                val configuration = LocalConfiguration.current
                val width = configuration.screenWidthDp
                val context = LocalContext.current
                // remember with no keys evaluates the flag only when this branch enters
                // composition. If the flag changes while the grid is shown, it is not read again.
                val showDesktopUi =
                    remember {
                        EntryPoints.get(
                                context.applicationContext,
                                DaggerCustomizationPickerApplication_HiltComponents_SingletonC
                                    .SingletonCImpl::class
                                    .java,
                            )
                            .provideFlagsProvider
                            .get()
                            .shouldShowDesktopUi(context)
                    }
                // Keyed on width, so rotation or window resizing recomputes the count. With
                // desktop UI, a width below 820 dp gives 3 columns and 820 dp or more gives 4. For
                // example, 800 gives 3 and 1024 gives 4. Without desktop UI,
                // R.integer.category_span_count decides.
                val spanCount =
                    remember(width) {
                        if (showDesktopUi) {
                            if (width < 820) {
                                3
                            } else {
                                4
                            }
                        } else {
                            context.resources.getInteger(R.integer.category_span_count)
                        }
                    }
                // The same edge space is used for start and end padding, so the grid sits
                // symmetrically between the screen edges.
                val horizontalGridEdgeSpace =
                    dimensionResource(R.dimen.category_grid_edge_space)

                // For edge-to-edge, padding the bottom with the insets of the system bars
                val verticalLazyGridBottomPadding =
                    WindowInsets.systemBars.asPaddingValues().calculateBottomPadding() + 16.dp

                // GridCells.Fixed splits the width left after padding into spanCount equal
                // columns, with 16 dp gaps between them. For example, 3 columns have two gaps,
                // taking 32 dp.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(spanCount),
                    modifier =
                        Modifier
                            .fillMaxSize()
                            .testTag("com.google.android.apps.wallpaper:id/category_grid"),
                    contentPadding =
                        PaddingValues(
                            start = horizontalGridEdgeSpace,
                            top = dimensionResource(R.dimen.category_grid_padding_top),
                            end = horizontalGridEdgeSpace,
                            bottom = verticalLazyGridBottomPadding,
                        ),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    content =
                        remember(
                            categories,
                            bannerProvider,
                            curatedPhotosTimeUtil,
                            userEventLogger,
                            onSignInBannerDismissed,
                            spanCount,
                        ) {
                            // Remembering the content with these keys keeps one
                            // CategoriesGridItemsContent instance across recompositions. A new
                            // instance is built only when the categories, a provider, the logger,
                            // the dismiss callback or spanCount changes.
                            CategoriesGridItemsContent(
                                categories,
                                bannerProvider,
                                curatedPhotosTimeUtil,
                                userEventLogger,
                                onSignInBannerDismissed,
                                spanCount,
                            )
                        },
                )
            }
        }
    }
}

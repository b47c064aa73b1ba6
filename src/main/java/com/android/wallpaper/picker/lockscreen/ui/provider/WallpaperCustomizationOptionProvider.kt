/*
 * Supplies the lockscreen wallpaper option: a labeled carousel tile, and a sheet that shows either
 * a row of wallpaper sources or the wallpapers of one collection. Categories come from
 * categoryInteractor and are reloaded whenever shouldRefreshNetworkCategories turns true. Picked
 * photos and chosen wallpapers are turned into preview models and passed to the host actions. The
 * saved selectedCollectionId decides which view AnimatedContent shows, and the back handler, the
 * source tiles and the see-all sheet are what set or clear it. Every lateinit field must be
 * assigned before SheetContent composes, or reading it throws.
 */
package com.android.wallpaper.picker.lockscreen.ui.provider

import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.horizontalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.android.wallpaper.R
import com.android.wallpaper.model.ImageWallpaperInfo
import com.android.wallpaper.picker.customization.ui.util.DefaultCustomizationOptionUtil
import com.android.wallpaper.picker.data.category.CategoryModel
import com.android.wallpaper.picker.lockscreen.ui.scene.CarouselTile
import com.android.wallpaper.picker.lockscreen.ui.scene.LockscreenEditHostActions
import com.android.wallpaper.picker.category.domain.interactor.implementations.CategoryInteractorImpl
import com.android.wallpaper.util.converter.DefaultWallpaperModelFactory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

/**
 * [CustomizationOptionProvider] that provides the wallpaper carousel item and sheet content within
 * lockscreen customization.
 */
class WallpaperCustomizationOptionProvider : CustomizationOptionProvider {
    override lateinit var option: DefaultCustomizationOptionUtil.DefaultLockCustomizationOption
    lateinit var categoryInteractor: CategoryInteractorImpl
    /**
     * SheetContent reloads categories each time the collected value changes to true, and a false
     * value does nothing.
     */
    lateinit var shouldRefreshNetworkCategories: Flow<Boolean>
    lateinit var wallpaperModelFactory: DefaultWallpaperModelFactory
    lateinit var backgroundDispatcher: CoroutineDispatcher

    @Composable
    override fun CarouselItem(
        isSelected: Boolean,
        hostActions: LockscreenEditHostActions,
        onClick: () -> Unit,
        modifier: Modifier,
    ) {
        val collapsedLabel = stringResource(R.string.wallpaper_title)
        CarouselTile(
            label = collapsedLabel,
            isActive = isSelected,
            modifier = modifier,
            onClick = onClick,
        )
    }

    @Composable
    override fun SheetContent(hostActions: LockscreenEditHostActions, modifier: Modifier) {
        val context = LocalContext.current

        // The launcher callback and click lambdas outlive one composition, so they read
        // hostActions through this state to reach the latest instance instead of the first one
        // captured.
        val currentHostActions by rememberUpdatedState(hostActions)
        val pickMedia =
            rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri
                ->
                uri?.let {
                    // A null uri, which means the picker closed without a choice, is ignored.
                    // Otherwise the image is wrapped as a wallpaper model and replaces the
                    // preview.
                    val imageInfo = ImageWallpaperInfo(it)
                    val model =
                        wallpaperModelFactory.getWallpaperModel(
                            context = context,
                            wallpaperInfo = imageInfo,
                        )
                    currentHostActions.currentUpdatePreviewWallpaperState.value(model)
                }
            }
        // Starts as an empty list, so until the first emission only sources without a collection
        // resource can show tiles.
        val categories by categoryInteractor.categories.collectAsStateWithLifecycle(emptyList())
        val shouldRefreshCategories by
            shouldRefreshNetworkCategories.collectAsStateWithLifecycle(initialValue = false)
        // Keyed on the value, so the effect restarts only when the flag changes, and it reloads
        // only on the change to true.
        LaunchedEffect(shouldRefreshCategories) {
            if (shouldRefreshCategories) {
                categoryInteractor.reloadCategories()
            }
        }
        // rememberSaveable keeps both values across activity recreation. A restored collection id
        // may not match any category until categories load.
        var showSeeAll by rememberSaveable { mutableStateOf(false) }
        var selectedCollectionId by rememberSaveable { mutableStateOf<String?>(null) }
        // Null when no id is selected or no loaded category has that id.
        val selectedCategory =
            categories.firstOrNull {
                it.commonCategoryData.collectionId == selectedCollectionId
            }
        LaunchedEffect(categories) {
            // Clears a saved id that matches no category, but only once the list is non-empty. The
            // empty initial list therefore cannot wipe a restored selection before real data
            // arrives.
            if (selectedCollectionId != null && categories.isNotEmpty() && selectedCategory == null
            ) {
                selectedCollectionId = null
            }
        }
        // Back is intercepted only while a collection is open and returns to the source row;
        // otherwise the back press passes through.
        BackHandler(enabled = selectedCategory != null) { selectedCollectionId = null }
        // MY_PHOTOS opens the image picker and ignores the category. Any other source opens its
        // category's collection, and does nothing if that category is null.
        val handleSourceClick =
            { src: WallpaperSource, cat: CategoryModel? ->
                if (src == WallpaperSource.MY_PHOTOS) {
                    pickMedia.launch(
                        PickVisualMediaRequest(
                            mediaType = ActivityResultContracts.PickVisualMedia.ImageOnly,
                            defaultTab = ActivityResultContracts.PickVisualMedia.DefaultTab.PhotosTab,
                        )
                    )
                } else {
                    cat?.let { selectedCollectionId = it.commonCategoryData.collectionId }
                }
            }

        // Reads the edit action at click time, so it always calls the current host's handler.
        val openWallpaperEdit = { currentHostActions.currentOnOpenWallpaperEditState.value() }

        // Animate sheet content transitions
        AnimatedContent(
            targetState = selectedCategory?.commonCategoryData?.collectionId,
            modifier =
                modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp) // Add margin around the "sheet"
                    .clip(RoundedCornerShape(SHEET_CORNER_RADIUS))
                    .background(MaterialTheme.colorScheme.surfaceBright, RectangleShape),
            transitionSpec = { fadeIn() togetherWith fadeOut() },
            label = "WallpaperSheetContent",
        ) { targetId ->
            val selectedCat =
                categories.firstOrNull { it.commonCategoryData.collectionId == targetId }

            // The lookup uses the lambda's targetId rather than selectedCategory, so during a fade
            // the outgoing content keeps showing its own state.
            if (selectedCat != null) {
                CollectionWallpapersRow(
                    category = selectedCat,
                    backgroundDispatcher = backgroundDispatcher,
                    currentSelectedWallpaper = hostActions.currentPreviewWallpaperState.value,
                    onBack = { selectedCollectionId = null },
                    onWallpaperSelected = {
                        currentHostActions.currentUpdatePreviewWallpaperState.value(it)
                    },
                )
            } else {
                // Null target: the default row with the preview settings tile, a divider, the
                // available source tiles and a see-all tile.
                Row(
                    modifier =
                        Modifier.fillMaxWidth()
                            .horizontalScroll(rememberScrollState())
                            .padding(SHEET_PADDING),
                    horizontalArrangement = Arrangement.spacedBy(TILE_SPACING),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    PreviewWallpaperSettingsTile(
                        wallpaper = hostActions.currentPreviewWallpaperState.value,
                        onOpenWallpaperEdit = openWallpaperEdit,
                    )

                    Box(
                        modifier =
                            Modifier.width(1.dp)
                                .height(DIVIDER_HEIGHT)
                                .background(
                                    MaterialTheme.colorScheme.outlineVariant,
                                    RectangleShape,
                                )
                    )

                    // Rebuilt only when categories changes. Each source's collection resource is
                    // resolved to an id and matched against the loaded categories. A source
                    // without a resource is paired with null.
                    val tiledCategories =
                        remember(categories) {
                            WallpaperSource.entries.mapNotNull { source ->
                                val category =
                                    source.collectionIdRes?.let {
                                        val categoryId = context.getString(it)
                                        categories.firstOrNull {
                                            it.commonCategoryData.collectionId == categoryId
                                        }
                                    }
                                Pair(source, category)
                            }
                        }

                    tiledCategories.forEach { (source, category) ->
                        if (source.collectionIdRes == null || category != null) {
                            SourceTile(
                                source = source,
                                category = category,
                                backgroundDispatcher = backgroundDispatcher,
                                onClick = handleSourceClick,
                            )
                        }
                    }

                    // Opens CollectionsBottomSheet below, which lists all categories rather than
                    // only the per-source ones.
                    LabeledTile(
                        label = stringResource(R.string.wallpaper_source_see_all),
                        icon = R.drawable.ic_arrow_forward_24px,
                        onClick = { showSeeAll = true },
                    )
                }
            }
        }

        // Choosing a collection in the sheet sets selectedCollectionId and closes the sheet.
        // AnimatedContent then fades to that collection's row.
        if (showSeeAll) {
            CollectionsBottomSheet(
                categories = categories,
                backgroundDispatcher = backgroundDispatcher,
                onDismiss = { showSeeAll = false },
                onCollectionClick = { category ->
                    selectedCollectionId = category.commonCategoryData.collectionId
                    showSeeAll = false
                },
            )
        }
    }
}

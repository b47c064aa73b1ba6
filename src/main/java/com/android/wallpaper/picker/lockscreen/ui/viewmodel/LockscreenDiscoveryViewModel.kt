/*
 * Builds the state of the lockscreen discovery screen by merging four section flows and a timeout
 * flow into one state flow. Each section flow starts with null to mean "still loading". After
 * three seconds, any section still null is shown as an empty list. The templates section first
 * shows loading cards; the screenshot pipeline, started for the staging SurfaceView that the
 * screen reports, renders one screenshot per template through the interactor and swaps each result
 * in. refreshAllScreenshots clears the preview cache and runs that pipeline again.
 */
package com.android.wallpaper.picker.lockscreen.ui.viewmodel

import android.content.Context
import android.graphics.Point
import android.util.Log
import android.view.SurfaceView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.wallpaper.picker.category.domain.interactor.implementations.DefaultCuratedPhotosInteractorImpl
import com.android.wallpaper.picker.category.ui.view.SectionCardinality
import com.android.wallpaper.picker.category.ui.viewmodel.TileViewModel
import com.android.wallpaper.picker.customization.data.content.DefaultPromotionUtil
import com.android.wallpaper.picker.customization.shared.model.CategoryType
import com.android.wallpaper.picker.customization.ui.viewmodel.NavigationEvent
import com.android.wallpaper.picker.customization.ui.viewmodel.NavigateToExtendedWallpaperEffects
import com.android.wallpaper.picker.customization.ui.viewmodel.NavigateToIntent
import com.android.wallpaper.picker.customization.ui.viewmodel.NavigateToPreviewScreen
import com.android.wallpaper.picker.customization.ui.viewmodel.NavigateToWallpaperCollection
import com.android.wallpaper.picker.lockscreen.discovery.data.model.LockscreenTemplateModel
import com.android.wallpaper.picker.lockscreen.discovery.domain.LockscreenDiscoveryInteractor
import com.android.wallpaper.picker.lockscreen.discovery.ui.model.DiscoveryScreenUiState
import com.android.wallpaper.picker.lockscreen.discovery.ui.model.TemplateCardUiModel
import com.android.wallpaper.picker.lockscreen.discovery.ui.model.TemplatePreviewState
import com.android.wallpaper.picker.lockscreen.ui.fragment.LockscreenDiscoveryFragment
import com.android.wallpaper.util.DisplayUtils
import dagger.Lazy
import dagger.hilt.EntryPoints
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * A Hilt view model that exposes uiState to the screen. The section flows are cold, so each one
 * runs only while uiState's combined upstream is being collected.
 */
@HiltViewModel
class LockscreenDiscoveryViewModel
@Inject
constructor(
    @ApplicationContext private val context: Context,
    private val discoveryInteractor: LockscreenDiscoveryInteractor,
    private val curatedPhotosInteractor: DefaultCuratedPhotosInteractorImpl,
    private val displayUtils: DisplayUtils,
    private val promotionUtil: Lazy<DefaultPromotionUtil>,
) : ViewModel() {

    // The screen's state. The fragment writes the pointer position into it directly.
    val _uiState = MutableStateFlow(DiscoveryScreenUiState(isLoading = true))
    val uiState: StateFlow<DiscoveryScreenUiState> = _uiState

    /** The display size last reported with the staging surface. */
    var currentDisplaySize = Point()

    /** The staging SurfaceView last reported by the screen, held weakly. */
    var stagingSurfaceViewRef: WeakReference<SurfaceView>? = null

    /** The templates being shown, and their cards in the same order. */
    var domainTemplates: List<LockscreenTemplateModel> = emptyList()
    var templateCards: List<TemplateCardUiModel> = emptyList()

    /** The running screenshot pipeline, if any. */
    var screenshotPipelineJob: Job? = null

    // Turns true after three seconds; sections that are still null are then shown as empty
    // instead of loading.
    private val hasInitialLoadTimedOut: Flow<Boolean> = flow {
        // This value is emitted at once because combine in uiState waits until every source has
        // emitted before it produces anything.
        emit(false)
        delay(INITIAL_LOAD_TIMEOUT_MS)
        // Stays true for the rest of this collection. Because the flow is cold, the three-second
        // timer starts again whenever uiState's upstream is restarted.
        emit(true)
    }

    // Starts with null so that "still loading" is told apart from "loaded empty". Each new list of
    // templates shows loading cards, and is rendered at once when a staging surface is known.
    val templates: Flow<List<TemplateCardUiModel>?> =
        discoveryInteractor.templates
            .map { templateModels ->
                domainTemplates = templateModels
                templateCards =
                    templateModels.map { model -> TemplateCardUiModel(model.id, TemplatePreviewState.Loading) }
                if (stagingSurfaceViewRef?.get() != null) startSequentialScreenshotPipeline(false)
                templateCards
            }
            .onStart<List<TemplateCardUiModel>?> { emit(null) }

    /**
     * Renders the templates one by one on the staging surface, replacing each loading card with
     * its result as it comes. For templates A, B, C the cards go [Ready, Loading, Loading], then
     * [Ready, Ready, Loading], then all done; a failure shows up as an Error card instead. Any
     * pipeline still running is cancelled first. With no staging surface nothing is started.
     */
    fun startSequentialScreenshotPipeline(forceRegenerate: Boolean) {
        screenshotPipelineJob?.cancel()
        val surfaceView = stagingSurfaceViewRef?.get() ?: return
        val displaySize = Point(currentDisplaySize)
        val templateModels = domainTemplates
        screenshotPipelineJob =
            viewModelScope.launch {
                templateModels.forEach { model ->
                    val previewState: TemplatePreviewState =
                        discoveryInteractor
                            .renderAndCacheScreenshot(model, displaySize, surfaceView, forceRegenerate)
                            .fold(
                                onSuccess = { bitmap -> TemplatePreviewState.Ready(bitmap) },
                                onFailure = { e ->
                                    TemplatePreviewState.Error(e.localizedMessage ?: "Failed to render preview")
                                },
                            )
                    templateCards =
                        templateCards.map { card ->
                            if (card.id == model.id) TemplateCardUiModel(card.id, previewState) else card
                        }
                    _uiState.update { it.copy(templates = templateCards) }
                }
            }
    }

    // distinctUntilChanged compares only the photo lists, with null treated as empty. A change in
    // status alone therefore causes no new emit, and a null result followed by an empty one
    // produces a single emit.
    val myPhotosTiles: Flow<List<TileViewModel>?> =
        curatedPhotosInteractor.curatedPhotos
            .distinctUntilChanged { old, new -> old?.photos.orEmpty() == new?.photos.orEmpty() }
            .map { result ->
                val photos = result?.photos.orEmpty()
                Log.i(TAG, "CuratedPhotosInteractor emitted ${photos.size} curated photos (status=${result?.status})")
                photos.map { photo -> photo.toTileViewModel() }
            }
            .onStart<List<TileViewModel>?> { emit(null) }

    // combine waits for all three interactor flows. The result orders creative tiles first, then
    // effect tiles, then featured tiles. The placeholder list is used only when all three are
    // empty.
    val wallpaperStudioTiles: Flow<List<TileViewModel>?> =
        combine(
            discoveryInteractor.getWallpaperStudioCategories(),
            discoveryInteractor.getLiveWallpaperStudioCollectionCategories(),
            discoveryInteractor.getPlaceholderWallpaperStudioTiles(),
        ) { categories, effectCategories, placeholder ->
            val featuredTiles =
                categories
                    .filter { it.collectionCategoryData?.isFeatured == true }
                    .mapNotNull { category ->
                        val collectionCategory = category.collectionCategoryData
                        val commonCategory = category.commonCategoryData
                        // A featured category becomes a tile only if it has collection data and at
                        // least one wallpaper. The first wallpaper supplies both the new-badge
                        // check and the navigation target.
                        val firstWallpaper = collectionCategory?.wallpaperModels?.firstOrNull()
                        if (collectionCategory == null || firstWallpaper == null) {
                            null
                        } else {
                            TileViewModel(
                                null,
                                collectionCategory.thumbAsset,
                                commonCategory.title,
                                true,
                                SectionCardinality.Triple,
                                commonCategory.title,
                                promotionUtil.get().shouldShowNewBadge(firstWallpaper.commonWallpaperData.id),
                                null,
                                NavigateToIntent(firstWallpaper, SET_WALLPAPER_ENTRY_POINT),
                            )
                        }
                    }
            // One Single-cardinality tile per effect category. Each one navigates to the extended
            // effects screen, and its thumbnail is null when the category has no collection data.
            val effectTiles =
                effectCategories.map { category ->
                    val common = category.commonCategoryData
                    val collection = category.collectionCategoryData
                    TileViewModel(
                        null,
                        collection?.thumbAsset,
                        common.title,
                        true,
                        SectionCardinality.Single,
                        common.title,
                        false,
                        null,
                        NavigateToExtendedWallpaperEffects(),
                    )
                }
            // Takes every category that is not featured, including those with null collection
            // data, because isFeatured != true is true for null.
            val creativeTiles =
                categories
                    .filter { it.collectionCategoryData?.isFeatured != true }
                    .map { category ->
                        val common = category.commonCategoryData
                        val collection = category.collectionCategoryData
                        val flags =
                            EntryPoints.get(
                                    context.applicationContext,
                                    LockscreenDiscoveryFragment.FlagsEntryPoint::class.java,
                                )
                                .flags()
                        // Opens the preview screen directly only when the desktop UI is off and
                        // the collection is a single-wallpaper category. In every other case,
                        // including null collection data, the category itself is sent as an
                        // intent.
                        val event: NavigationEvent =
                            if (
                                !flags.shouldShowDesktopUi(context) &&
                                    collection != null &&
                                    collection.isSingleWallpaperCategory
                            ) {
                                NavigateToPreviewScreen(
                                    collection.wallpaperModels[0],
                                    CategoryType.CreativeCategories,
                                    SET_WALLPAPER_ENTRY_POINT.toByte(),
                                )
                            } else {
                                NavigateToWallpaperCollection(category, CategoryType.CreativeCategories)
                            }
                        TileViewModel(
                            null,
                            collection?.thumbAsset,
                            common.title,
                            true,
                            SectionCardinality.Triple,
                            common.title,
                            false,
                            null,
                            event,
                        )
                    }
            (creativeTiles + (effectTiles + featuredTiles)).takeIf { it.isNotEmpty() } ?: placeholder
        }
            .map { tiles -> tiles }
            .onStart<List<TileViewModel>?> { emit(null) }

    // Every pack becomes a disabled tile with no thumbnail, cardinality or action.
    val themePackTiles: Flow<List<TileViewModel>?> =
        discoveryInteractor.getThemePacks()
            .map { packs ->
                packs.map { pack ->
                    TileViewModel(
                        null,
                        /* thumbnailSource = */
                        null,
                        /* title = */
                        pack.title,
                        /* isEnabled = */
                        false,
                        /* cardinality = */
                        null,
                        /* secondaryLabel = */
                        pack.title,
                        /* isNew = */
                        false,
                        null,
                        /* action = */
                        null,
                    )
                }
            }
            .onStart<List<TileViewModel>?> { emit(null) }

    // isLoading is true only while the timeout has not fired and at least one section is still
    // null. For example, if photos are still null at three seconds, isLoading becomes false and
    // photos show as empty. A later emit from that section replaces the empty list. The templates
    // shown are the current cards, which the screenshot pipeline updates between emits.
    init {
        viewModelScope.launch {
            combine(
                templates,
                myPhotosTiles,
                wallpaperStudioTiles,
                themePackTiles,
                hasInitialLoadTimedOut,
            ) { templates, myPhotosTiles, wallpaperStudioTiles, themePackTiles, timedOut ->
                val isLoading =
                    !timedOut &&
                        (templates == null ||
                            myPhotosTiles == null ||
                            wallpaperStudioTiles == null ||
                            themePackTiles == null)
                DiscoveryScreenUiState(
                    isLoading = isLoading,
                    templates = if (timedOut && templates == null) emptyList() else templates?.let { templateCards },
                    myPhotosTiles = if (timedOut && myPhotosTiles == null) emptyList() else myPhotosTiles,
                    wallpaperStudioTiles = if (timedOut && wallpaperStudioTiles == null) emptyList() else wallpaperStudioTiles,
                    themePackTiles = if (timedOut && themePackTiles == null) emptyList() else themePackTiles,
                )
            }
                .collect { state -> _uiState.update { state.copy(pointerPosition = it.pointerPosition) } }
        }
    }

    /** Clears the cached previews and renders every template again. */
    fun refreshAllScreenshots() {
        // The cache is cleared first; the cards then show loading until each is rendered anew.
        viewModelScope.launch {
            discoveryInteractor.previewCache.clearAll()
            templateCards = templateCards.map { TemplateCardUiModel(it.id, TemplatePreviewState.Loading) }
            _uiState.update { it.copy(templates = templateCards) }
            startSequentialScreenshotPipeline(true)
        }
    }

    companion object {
        private const val TAG = "LockscreenDiscoveryVM"
        /** The entry point recorded when a wallpaper is set from this screen. */
        private const val SET_WALLPAPER_ENTRY_POINT = 1
        /**
         * The delay in milliseconds before hasInitialLoadTimedOut switches to true.
         */
        private const val INITIAL_LOAD_TIMEOUT_MS = 3000L
    }
}

/*
 * Builds the state of the lockscreen discovery screen by merging four section flows and a timeout
 * flow into one StateFlow. Each section flow starts with null to mean "still loading". After three
 * seconds, any section still null is shown as an empty list. The templates section also depends on
 * a staging SurfaceView and a refresh request: it first emits loading cards, then renders one
 * screenshot per template through the interactor and swaps each result in. refreshAllScreenshots
 * clears the preview cache and changes both of those inputs, which restarts that pipeline.
 */
package com.android.wallpaper.picker.lockscreen.ui.viewmodel

import android.content.Context
import android.graphics.Point
import android.util.Log
import android.view.SurfaceView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.customization.picker.DaggerCustomizationPickerApplication_HiltComponents_SingletonC
import com.android.wallpaper.picker.category.domain.interactor.implementations.DefaultCuratedPhotosInteractorImpl
import com.android.wallpaper.picker.category.ui.view.SectionCardinality
import com.android.wallpaper.picker.category.ui.viewmodel.TileViewModel
import com.android.wallpaper.picker.customization.data.content.DefaultPromotionUtil
import com.android.wallpaper.picker.customization.shared.model.CategoryType
import com.android.wallpaper.picker.customization.ui.viewmodel.NavigationEvent
import com.android.wallpaper.picker.customization.ui.viewmodel.NavigationEvent.NavigateToExtendedWallpaperEffects
import com.android.wallpaper.picker.customization.ui.viewmodel.NavigationEvent.NavigateToIntent
import com.android.wallpaper.picker.customization.ui.viewmodel.NavigationEvent.NavigateToPreviewScreen
import com.android.wallpaper.picker.lockscreen.discovery.domain.LockscreenDiscoveryInteractor
import com.android.wallpaper.picker.lockscreen.discovery.ui.model.DiscoveryScreenUiState
import com.android.wallpaper.picker.lockscreen.discovery.ui.model.TemplateCardUiModel
import com.android.wallpaper.picker.lockscreen.discovery.ui.model.TemplatePreviewState
import com.android.wallpaper.util.DisplayUtils
import dagger.Lazy
import dagger.hilt.EntryPoints
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.runningFold
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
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

    // While this is null, the templates flow emits its loading cards and then stops, so no
    // screenshot is rendered.
    private val stagingSurfaceState = MutableStateFlow<StagingSurfaceState?>(null)

    // Starts at generation 0 without forced regeneration. refreshAllScreenshots raises the
    // generation by one and sets forceRegenerate to true, so the next combine pass renders with
    // the cache invalidated.
    private val refreshRequest = MutableStateFlow(ScreenshotRefreshRequest(0, forceRegenerate = false))

    data class ScreenshotRefreshRequest(
        /**
         * Incremented on every refresh so that a repeated request still differs from the
         * previous value and re-emits.
         */
        val generation: Int,
        /** Whether the next render-per-card should invalidate the cache. */
        val forceRegenerate: Boolean,
    )

    /** Holder for the staging SurfaceView and display size. */
    data class StagingSurfaceState(val surfaceViewRef: WeakReference<SurfaceView>, val displaySize: Point)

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

    // Starts with null so that "still loading" is told apart from "loaded empty".
    val templates: Flow<List<TemplateCardUiModel>?> =
        combine(discoveryInteractor.templates, stagingSurfaceState, refreshRequest) { templateModels, surfaceState, request ->
            Triple(templateModels, surfaceState, request)
        }
            .transformLatest { (templateModels, surfaceState, request) ->
                val loadingCards =
                    templateModels.map { model -> TemplateCardUiModel(model.id, TemplatePreviewState.Loading) }
                // The loading cards are emitted before any early return, so every exit below still
                // leaves one card per template. transformLatest cancels an unfinished render pass
                // whenever the templates, the surface state or the refresh request change.
                emit(loadingCards)
                if (surfaceState == null) {
                    return@transformLatest
                }
                // The view is held weakly. If it has already been collected, the loading cards
                // remain the last value.
                val surfaceView = surfaceState.surfaceViewRef.get() ?: return@transformLatest
                val validSurfaceView = surfaceView.takeIf { it.holder.surface.isValid }
                // Rendering needs a valid Surface and at least one template. Otherwise the already
                // emitted loading cards stand.
                if (validSurfaceView == null || templateModels.isEmpty()) {
                    return@transformLatest
                }
                // Renders the cards one by one, replacing each loading card with its result.
                templateModels
                    .asFlow()
                    .runningFold(loadingCards) { cards, model ->
                        val previewState: TemplatePreviewState =
                            discoveryInteractor
                                .renderAndCacheScreenshot(
                                    model,
                                    surfaceState.displaySize,
                                    validSurfaceView,
                                    request.forceRegenerate,
                                )
                                .fold(
                                    onSuccess = { bitmap -> TemplatePreviewState.Ready(bitmap) },
                                    onFailure = { e ->
                                        TemplatePreviewState.Error(e.localizedMessage ?: "Failed to render preview")
                                    },
                                )
                        // Each fold step replaces only the card whose id matches the rendered
                        // model, so renders appear one at a time. For templates A, B, C the emits
                        // are [Ready, Loading, Loading], then [Ready, Ready, Loading], then all
                        // done. A failure shows up as an Error card instead. drop(1) skips the
                        // fold seed, which is the loading list already emitted.
                        cards.map { card ->
                            if (card.id == model.id) TemplateCardUiModel(card.id, previewState) else card
                        }
                    }
                    .drop(1)
                    .collect { emit(it) }
            }
            .onStart<List<TemplateCardUiModel>?> { emit(null) }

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
                                NavigateToIntent(model = firstWallpaper),
                            )
                        }
                    }
            // Resolves the flags before the effect tiles are built.
            EntryPoints.get(
                    context.applicationContext,
                    DaggerCustomizationPickerApplication_HiltComponents_SingletonC.SingletonCImpl::class.java,
                )
                .provideFlagsProvider
                .get()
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
                                    DaggerCustomizationPickerApplication_HiltComponents_SingletonC.SingletonCImpl::class.java,
                                )
                                .provideFlagsProvider
                                .get()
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
                                )
                            } else {
                                NavigateToIntent(category = category)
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
            .onStart { emit(null) }

    // getThemePacks is called once, when this property is initialized, and its result is wrapped
    // in a one-shot flow. Every pack becomes a disabled tile with no thumbnail, cardinality or
    // action.
    val themePackTiles: Flow<List<TileViewModel>?> =
        flowOf(discoveryInteractor.getThemePacks())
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
    // photos show as empty. A later emit from that section replaces the empty list.
    // WhileSubscribed(5_000) keeps the upstream running for five seconds after the last collector
    // leaves.
    val uiState: StateFlow<DiscoveryScreenUiState> =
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
            // Arguments are positional: the loading flag, then templates, my photos, wallpaper
            // studio and theme packs, in that order.
            DiscoveryScreenUiState(
                isLoading,
                if (timedOut && templates == null) emptyList() else templates,
                if (timedOut && myPhotosTiles == null) emptyList() else myPhotosTiles,
                if (timedOut && wallpaperStudioTiles == null) emptyList() else wallpaperStudioTiles,
                if (timedOut && themePackTiles == null) emptyList() else themePackTiles,
            )
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5_000),
            initialValue = DiscoveryScreenUiState(true, null, null, null, null),
        )

    /** Clears the cached previews and renders every template again. */
    fun refreshAllScreenshots() {
        // The steps run in order inside one coroutine. The cache is cleared first, then the
        // surface state is reset to null, then a new request with forceRegenerate set to true is
        // published.
        viewModelScope.launch {
            discoveryInteractor.previewCache.clearAll()
            // With the surface state null, the templates flow emits loading cards and stops until
            // a non-null surface state is present again.
            stagingSurfaceState.value = null
            // Raising the generation makes the request unequal to the previous one, so the
            // StateFlow emits even when forceRegenerate was already true.
            refreshRequest.update { request ->
                ScreenshotRefreshRequest(request.generation + 1, forceRegenerate = true)
            }
        }
    }

    companion object {
        private const val TAG = "LockscreenDiscoveryVM"
        /**
         * The delay in milliseconds before hasInitialLoadTimedOut switches to true.
         */
        private const val INITIAL_LOAD_TIMEOUT_MS = 3000L
    }
}

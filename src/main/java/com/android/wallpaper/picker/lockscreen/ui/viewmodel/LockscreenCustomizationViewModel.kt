/*
 * Turns the interactor's current and recent layout sets into carousel models and keeps the
 * injected option providers that are available, in the configured option order. The current layout
 * and the recent layouts each map through toCarouselModel, and the two results are combined into
 * one list. That list puts a create-new entry first, then the current model, then the recents. The
 * page index of the active lock screen is read from that list. Movable element keys are cached per
 * layout id, so each layout keeps the same key across updates.
 */
package com.android.wallpaper.picker.lockscreen.ui.viewmodel

import android.view.SurfaceControlViewHost
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.compose.animation.scene.DefaultElementContentPicker
import com.android.compose.animation.scene.MovableElementKey
import com.android.compose.animation.scene.util.ImmutableArraySet
import com.android.systemui.shared.freeformlayout.model.FreeformLayoutPreviewResult
import com.android.wallpaper.picker.customization.ui.util.CustomizationOptionUtil
import com.android.wallpaper.picker.lockscreen.data.shared.model.LayoutSetModel
import com.android.wallpaper.picker.lockscreen.domain.interactor.LockscreenCustomizationInteractor
import com.android.wallpaper.picker.lockscreen.ui.fragment.LockscreenCustomizationFragment
import com.android.wallpaper.picker.lockscreen.ui.model.CreateNewCarouselModel
import com.android.wallpaper.picker.lockscreen.ui.model.GalleryCarouselModel
import com.android.wallpaper.picker.lockscreen.ui.model.LockscreenCarouselModel
import com.android.wallpaper.picker.lockscreen.ui.provider.CustomizationOptionProvider
import dagger.Lazy
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/** Models UI state for the lock screen customization screen */
@HiltViewModel
class LockscreenCustomizationViewModel
/**
 * The provider set is wrapped in a dagger Lazy, so it is resolved only when providers is first
 * read.
 */
@Inject
constructor(
    interactor: LockscreenCustomizationInteractor,
    lazyProviders: Lazy<Set<@JvmSuppressWildcards CustomizationOptionProvider>>,
    customizationOptionUtil: CustomizationOptionUtil,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Providers of the lock screen customization options, in the order of the options, limited to
     * the ones that are currently available.
     */
    val providers: StateFlow<List<CustomizationOptionProvider>> by lazy {
        // associateBy keeps the last provider when two share an option, and mapNotNull then skips
        // options that have no provider.
        val providerMap = lazyProviders.get().associateBy { it.option }
        // Each provider's availability flow becomes a flow of the provider itself when it is
        // available, or null when it is not.
        val availableProviderFlows =
            customizationOptionUtil.lockScreenCustomizationOptions
                .mapNotNull { option -> providerMap[option] }
                .map { provider ->
                    provider.isAvailable().map { isAvailable -> if (isAvailable) provider else null }
                }
        // combine waits until every availability flow has emitted once. With no flows it emits
        // nothing, so the value stays the initial empty list.
        combine(availableProviderFlows) { it.filterNotNull() }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())
    }

    // The preview that the launcher handed over, taken out of the saved state so it is used once.
    var currentLockscreenSurfacePackage: SurfaceControlViewHost.SurfacePackage? =
        savedStateHandle.remove<FreeformLayoutPreviewResult>("LOCKSCREEN_SURFACE_PACKAGE")?.surfacePackage

    val _isKeyguardDismissed = MutableStateFlow(false)
    val isKeyguardDismissed: StateFlow<Boolean> = _isKeyguardDismissed.asStateFlow()

    // Holds null until the interactor's current layout set first emits.
    val currentCarouselModel: StateFlow<LockscreenCarouselModel?>

    val recentCarouselModels: StateFlow<List<GalleryCarouselModel>>

    // Index 0 is always the create-new entry and index 1 is the current model, which may be null.
    // The recent models follow from index 2.
    val carouselModels: StateFlow<List<GalleryCarouselModel?>>

    // Begins at 1 and is collected eagerly. The empty initial list of carouselModels is filtered
    // out, and drop(1) skips the first non-empty list. For example, [create-new, active current,
    // recent] gives index 1. With nothing active, indexOfFirst returns -1, which is coerced to 0.
    val initialPage: StateFlow<Int>

    // One movable element key per layout set id, reused across carousel model updates.
    private val movableElementKeys = ConcurrentHashMap<String, MovableElementKey>()

    // The assignment order matters because carouselModels combines the two flows above it, and
    // initialPage reads carouselModels.
    init {
        currentCarouselModel =
            interactor.currentLayoutSet
                .map { toCarouselModel(it) }
                .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

        recentCarouselModels =
            interactor.recentLayouts
                .map { recentLayouts -> recentLayouts.map { toCarouselModel(it) } }
                .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())

        carouselModels =
            combine(currentCarouselModel, recentCarouselModels) { model, recentModels ->
                    buildList<GalleryCarouselModel?> {
                        // Because this entry is always added, every combined list is non-empty.
                        add(CreateNewCarouselModel)
                        // A null current model still takes up index 1, so the recent models always
                        // begin at index 2.
                        add(model)
                        addAll(recentModels)
                    }
                }
                .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())

        // Index of the active lock screen in the carousel, or 0 if none is active.
        initialPage =
            carouselModels
                .filter { it.isNotEmpty() }
                .drop(1)
                .map { models ->
                    models
                        .indexOfFirst { it is LockscreenCarouselModel && it.isActive }
                        .coerceAtLeast(0)
                }
                .stateIn(viewModelScope, SharingStarted.Eagerly, 1)
    }

    /** Transforms a [LayoutSetModel] to a [LockscreenCarouselModel]. */
    private fun toCarouselModel(model: LayoutSetModel): LockscreenCarouselModel {
        // A key is created once per layout id and reused on every later mapping, and the shown
        // code never removes an entry.
        val elementKey =
            movableElementKeys.getOrPut(model.id) {
                // The identity is built from the layout id. The four scenes form the first set
                // passed to the content picker, and the second set is empty.
                MovableElementKey(
                    identity = "Lockscreen_${model.id}",
                    contentPicker =
                        DefaultElementContentPicker(
                            ImmutableArraySet.immutableArraySetOf(
                                LockscreenCustomizationFragment.Scenes.Full,
                                LockscreenCustomizationFragment.Scenes.Gallery,
                                LockscreenCustomizationFragment.Scenes.Edit,
                                LockscreenCustomizationFragment.Scenes.WallpaperEdit,
                            ),
                            ImmutableArraySet.emptySet,
                        ),
                )
            }
        // Every field is copied from the layout set except the element key, which comes from the
        // cache.
        return LockscreenCarouselModel(
            id = model.id,
            moveableElementKey = elementKey,
            isActive = model.isActive,
            freeformLayoutInfo = model.freeformLayoutInfo,
            wallpaperModel = model.wallpaperModel,
        )
    }
}

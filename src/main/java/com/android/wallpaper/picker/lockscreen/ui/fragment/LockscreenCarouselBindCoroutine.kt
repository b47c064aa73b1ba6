/*
 * Keeps a map of preview bindings, keyed by preset id, matched to the carousel pager. The function
 * first checks that the service is bound and, before the full-screen transition, waits for the
 * initial bind. It then finds the presets for the current page and its immediate neighbors.
 * Bindings outside that set are released and removed, and missing ones are created through
 * LockscreenPreviewBinder. The shared bindings map is changed in place. Until
 * hasTransitionedFromFull is set, neighbors are bound only after the first preset is ready.
 */
package com.android.wallpaper.picker.lockscreen.ui.fragment

import android.content.Context
import android.graphics.Point
import android.view.View
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.android.wallpaper.picker.lockscreen.ui.binder.LockscreenPreviewBinder
import com.android.wallpaper.picker.lockscreen.ui.binder.PreviewBinding
import com.android.wallpaper.picker.lockscreen.ui.model.GalleryCarouselModel
import com.android.wallpaper.picker.lockscreen.ui.model.LockscreenCarouselModel
import com.android.wallpaper.picker.lockscreen.ui.viewmodel.LockscreenCustomizationViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first

/**
 * Binds the previews of the current page and its neighbors, and releases bindings that are no
 * longer shown. [hasTransitionedFromFull] tells whether the move from the full screen has happened.
 */
suspend fun bindCarouselPreviews(
    initialPreviewJob: Job?,
    fragment: LockscreenCustomizationFragment,
    view: View,
    context: Context,
    initialCarouselModel: LockscreenCarouselModel,
    previewBindings: SnapshotStateMap<Any, Any>,
    model: LockscreenCustomizationViewModel,
    screenDimension: Point,
    scope: CoroutineScope,
    isServiceBound: Boolean,
    hasTransitionedFromFull: Boolean,
    pagerState: PagerState,
    carouselModels: List<GalleryCarouselModel?>,
) {
    // While the service is unbound this returns before evicting anything, so existing bindings
    // stay as they are.
    if (!isServiceBound) return
    if (!hasTransitionedFromFull) {
        // Before the transition, waiting here lets the initial bind job place its binding in the
        // map before the wanted set is computed. A null job skips the wait.
        initialPreviewJob?.join()
    }

    // Suspends until rootView is attached to a window, so binding only starts on an attached view.
    LockscreenCustomizationFragment.waitRootViewAttachedToWindow(view)

    // Bind the presets of the previous, current and next pages.
    val desiredIndices = buildList {
        // The current page is added first, so it is always at index 0, which the readiness wait
        // below relies on. For example, page 0 of 3 gives [0, 1] and page 2 of 3 gives [2, 1].
        add(pagerState.currentPage)
        if (pagerState.currentPage - 1 >= 0) add(pagerState.currentPage - 1)
        if (pagerState.currentPage + 1 < carouselModels.size)
            add(pagerState.currentPage + 1)
    }
    val currentAndNeighborPresets =
        if (carouselModels.isNotEmpty()) desiredIndices.mapNotNull {
            // Indices out of range and items that are not LockscreenCarouselModel are dropped.
            // With no models at all, only initialCarouselModel is bound.
            carouselModels.getOrNull(it) as? LockscreenCarouselModel
        }
        else listOf(initialCarouselModel)

    // Evict any bindings no longer needed
    val presetIds = currentAndNeighborPresets.map { it.id }.toSet()
    // filter copies the keys into a new list first, so entries can be removed without changing the
    // map while it is iterated.
    previewBindings.keys
        .filter { key -> key !in presetIds }
        .forEach { previewBindings.remove(it)?.let { (it as PreviewBinding).release() } }

    // Bind missing ones
    currentAndNeighborPresets.forEachIndexed { index, preset ->
        // Before the transition from full screen, wait until the first preset's binding is ready
        // before binding the others.
        if (index > 0 && !hasTransitionedFromFull) {
            // Suspends each later preset until the first one is ready. If the
            // first preset has no binding, the null check skips the wait.
            previewBindings[currentAndNeighborPresets[0].id]?.let { (it as PreviewBinding).isReady.first { ready -> ready } }
        }
        // Presets already bound are kept, so a page change only binds the new neighbors.
        if (!previewBindings.containsKey(preset.id)) {
            // Only the initial preset reuses the current lockscreen surface package
            val surfacePackage =
                model.currentLockscreenSurfacePackage.takeIf { preset.id == initialCarouselModel.id }
            // Bind only with a surface package or while the service is bound
            if (surfacePackage != null || isServiceBound) {
                // A null result stores nothing, so a later call tries this preset again.
                LockscreenPreviewBinder.bind(
                        context,
                        view,
                        preset,
                        screenDimension,
                        fragment.liveWallpaperConnectionUtils,
                        scope,
                        surfacePackage,
                    )
                    ?.let { previewBindings[preset.id] = it }
            }
        }
    }
}

/*
 * Keeps the carousel's preview bindings in step with the pager once the freeform layout service is
 * bound and the root view is attached. It binds the current page and its direct neighbours, and it
 * releases any binding outside that window. Bindings live in the shared snapshot map keyed by
 * preset id. Until the transition from full screen has happened, it first waits for the initial
 * bind job, and it binds neighbours only after the current page's binding reports ready.
 */
package com.android.wallpaper.picker.lockscreen.ui.fragment

import android.content.Context
import android.graphics.Point
import android.view.View

import androidx.compose.foundation.pager.DefaultPagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap

import com.android.wallpaper.picker.lockscreen.ui.binder.LockscreenPreviewBinder
import com.android.wallpaper.picker.lockscreen.ui.binder.PreviewBinding
import com.android.wallpaper.picker.lockscreen.ui.model.LockscreenCarouselModel
import com.android.wallpaper.picker.lockscreen.ui.viewmodel.LockscreenCustomizationViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first

private class RootContentCarouselBinding(
    private val initialBindJob: Job?,
    private val fragment: LockscreenCustomizationFragment,
    private val rootView: View,
    private val initialPreset: LockscreenCarouselModel,
    private val bindings: SnapshotStateMap<String, PreviewBinding?>,
    private val viewModel: LockscreenCustomizationViewModel,
    private val context: Context,
    private val displaySize: Point,
    private val coroutineScope: CoroutineScope,
    private val isFreeformLayoutServiceBound: MutableState<Boolean>,
    private val hasTransitionedFromFull: MutableState<Boolean>,
    private val pagerState: DefaultPagerState,
    private val carouselModels: MutableState<List<LockscreenCarouselModel>>,
) {
    suspend fun run() {
        if (!isFreeformLayoutServiceBound.value) return
        if (!hasTransitionedFromFull.value) {
            // Wait for the initial bind to complete
            initialBindJob?.join()
        }
        LockscreenCustomizationFragment.waitRootViewAttachedToWindow(rootView)
        val currentPage = pagerState.currentPage
        // Example: on page 3 of 5 models the window is [3, 2, 4], and on page 0 it is [0, 1]; the
        // current page always comes first, which the readiness wait below relies on.
        val relevantIndices =
            buildList {
                add(currentPage)
                if (currentPage - 1 >= 0) add(currentPage - 1)
                if (currentPage + 1 < carouselModels.value.size) add(currentPage + 1)
            }
        val relevantPresets =
            if (carouselModels.value.isNotEmpty()) {
                // getOrNull drops indices that no longer exist if the model list has shrunk.
                relevantIndices.mapNotNull { carouselModels.value.getOrNull(it) }
            } else {
                // With no carousel models yet, only the initial preset is kept and bound.
                listOf(initialPreset)
            }
        val activeIds = relevantPresets.map { it.id }.toSet()
        // After this step the map holds at most the three window presets, and each evicted binding
        // is released.
        bindings.keys.filter { it !in activeIds }.forEach { bindings.remove(it)?.release() }
        val currentLivePresetId = initialPreset.id
        relevantPresets.forEachIndexed { index, model ->
            if (index > 0 && !hasTransitionedFromFull.value) {
                // Neighbours wait for the current page's binding to be ready; if that binding is
                // absent, there is no wait.
                bindings[relevantPresets[0].id]?.isReady?.first { it }
            }
            val presetId = model.id
            if (!bindings.containsKey(presetId)) {
                // Only the current live preset reuses the existing lockscreen surface
                val surfacePackage =
                    viewModel.currentLockscreenSurfacePackage
                        .takeIf { presetId == currentLivePresetId }
                // The flag is read again because it is mutable state and may have changed while
                // this method was suspended.
                if (surfacePackage == null && !isFreeformLayoutServiceBound.value) {
                    return@forEachIndexed
                }
                val binding =
                    LockscreenPreviewBinder.bind(
                        context = context,
                        root = rootView,
                        preset = model,
                        size = displaySize,
                        liveWallpaperConnectionUtils = fragment.liveWallpaperConnectionUtils,
                        externalScope = coroutineScope,
                        surfacePackage = surfacePackage,
                    )
                // A null result leaves the preset out of the map, so a later run tries to bind it
                // again.
                if (binding != null) bindings[presetId] = binding
            }
        }
    }
}

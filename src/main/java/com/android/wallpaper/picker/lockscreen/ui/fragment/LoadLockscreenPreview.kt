/*
 * Builds the lockscreen preview for one carousel item and records it in the shared bindings map.
 * The function suspends until the root view is attached to a window, and only then binds, because
 * the binder works on that view. If the binder returns null, the map is left as it was. Otherwise
 * the result is stored under the item's id, replacing any earlier entry.
 */
package com.android.wallpaper.picker.lockscreen.ui.fragment

import android.content.Context
import android.graphics.Point
import android.view.View
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.android.wallpaper.picker.lockscreen.ui.binder.LockscreenPreviewBinder
import com.android.wallpaper.picker.lockscreen.ui.model.LockscreenCarouselModel
import com.android.wallpaper.picker.lockscreen.ui.viewmodel.LockscreenCustomizationViewModel
import kotlinx.coroutines.CoroutineScope

suspend fun LockscreenCustomizationFragment.loadLockscreenPreview(
    rootView: View,
    context: Context,
    lockscreenCarouselModel: LockscreenCarouselModel,
    displaySize: Point,
    coroutineScope: CoroutineScope,
    viewModel: LockscreenCustomizationViewModel,
    bindings: SnapshotStateMap<String, LockscreenPreviewBinder.LockscreenPreviewBindings>,
) {
    LockscreenCustomizationFragment.waitRootViewAttachedToWindow(rootView)

    LockscreenPreviewBinder.bind(
            context,
            rootView,
            lockscreenCarouselModel,
            displaySize,
            liveWallpaperConnectionUtils,
            coroutineScope,
            viewModel.currentLockscreenSurfacePackage,
        )
        ?.let { bindings[lockscreenCarouselModel.id] = it }
}

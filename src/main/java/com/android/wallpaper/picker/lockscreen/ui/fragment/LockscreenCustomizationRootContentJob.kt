/*
 * A suspending job that creates the preview renderer for the starting preset once the root view is
 * in a window. It first suspends until attachment. It then binds a preview using the fragment's
 * live wallpaper connection utilities and the view model's current lockscreen surface package, and
 * stores the renderer in map under the preset id. The scenes read from that same map.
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

/**
 * Waits until the root view is attached to a window, then binds the preview of the initial preset
 * and stores it in [previewBindings] under the preset's id. Binding runs its work in [scope].
 */
suspend fun lockscreenPreviewJob(
  fragment: LockscreenCustomizationFragment,
  view: View,
  context: Context,
  initialCarouselModel: LockscreenCarouselModel,
  screenDimension: Point,
  previewBindings: SnapshotStateMap<Any, Any>,
  scope: CoroutineScope,
  model: LockscreenCustomizationViewModel,
) {
    // Placed first so that the bind call runs only after the root view is attached.
    LockscreenCustomizationFragment.waitRootViewAttachedToWindow(view)
    val lockscreenPreviewRenderer =
      LockscreenPreviewBinder.bind(
        context,
        view,
        initialCarouselModel,
        screenDimension,
        fragment.liveWallpaperConnectionUtils,
        scope,
        model.currentLockscreenSurfacePackage,
      )
    // A null result leaves the map unchanged, so the preset has no renderer. A renderer put under
    // an id already present replaces the old one, and the write notifies composables reading the
    // map.
    if (lockscreenPreviewRenderer != null) {
      previewBindings.put(initialCarouselModel.id, lockscreenPreviewRenderer)
    }
}

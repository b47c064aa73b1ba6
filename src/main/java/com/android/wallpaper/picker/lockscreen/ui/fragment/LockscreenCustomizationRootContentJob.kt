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
import com.android.wallpaper.picker.lockscreen.ui.binder.LockscreenPreviewRenderer
import com.android.wallpaper.picker.lockscreen.ui.model.LockscreenCarouselModel
import com.android.wallpaper.picker.lockscreen.ui.viewmodel.LockscreenCustomizationViewModel

import kotlinx.coroutines.CoroutineScope

/**
 * Waits until the root view is attached to a window, then binds the preview of the initial preset
 * and stores it in [map] under the preset's id.
 */
internal class LockscreenCustomizationRootContentJob(
  private val fragment: LockscreenCustomizationFragment,
  private val rootView: View,
  private val context: Context,
  private val initialPreset: LockscreenCarouselModel,
  private val displaySize: Point,
  private val coroutineScope: CoroutineScope,
  private val viewModel: LockscreenCustomizationViewModel,
  private val map: SnapshotStateMap<String?, LockscreenPreviewRenderer>,
) : suspend (CoroutineScope) -> Unit {
  /**
   * Binding runs its work in the coroutineScope given to the constructor, not in the scope passed
   * here.
   */
  override suspend operator fun invoke(scope: CoroutineScope) {
    // Placed first so that the bind call runs only after the root view is attached.
    LockscreenCustomizationFragment.waitRootViewAttachedToWindow(rootView)
    val lockscreenPreviewRenderer =
      LockscreenPreviewBinder.bind(
        context,
        rootView,
        initialPreset,
        displaySize,
        fragment.liveWallpaperConnectionUtils,
        coroutineScope,
        viewModel.currentLockscreenSurfacePackage,
      )
    // A null result leaves the map unchanged, so the preset has no renderer. A renderer put under
    // an id already present replaces the old one, and the write notifies composables reading the
    // map.
    if (lockscreenPreviewRenderer != null) {
      map.put(initialPreset.id, lockscreenPreviewRenderer)
    }
  }
}

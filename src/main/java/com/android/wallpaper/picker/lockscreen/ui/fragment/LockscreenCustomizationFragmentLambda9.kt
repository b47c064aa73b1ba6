/*
 * Draws the gallery scene from the current gallery items and wires its two actions. The first
 * animates the layout to the Full scene. The second asks the hosting activity to open the
 * wallpapers screen. It requires the fragment to be attached to a LockscreenCustomizationActivity,
 * since the cast fails otherwise.
 */
package com.android.wallpaper.picker.lockscreen.ui.fragment

import androidx.compose.foundation.pager.DefaultPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap

import com.android.compose.animation.scene.ContentScope
import com.android.compose.animation.scene.MutableSceneTransitionLayoutStateImpl
import com.android.wallpaper.R
import com.android.wallpaper.picker.lockscreen.ui.binder.LockscreenPreviewRenderer
import com.android.wallpaper.picker.lockscreen.ui.model.LockscreenCarouselModel
import com.android.wallpaper.picker.lockscreen.ui.scene.LockscreenGalleryScene

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Content of the gallery scene. */
internal class LockscreenCustomizationFragmentLambda9(
    private val map: SnapshotStateMap<String?, LockscreenPreviewRenderer>,
    private val pagerState: DefaultPagerState,
    private val scope: CoroutineScope,
    private val transitionState: MutableSceneTransitionLayoutStateImpl,
    private val fragment: LockscreenCustomizationFragment,
    private val galleryItems: MutableState<MutableList<LockscreenCarouselModel>?>,
) {

  @Composable
  operator fun invoke(scene: ContentScope) {
    // galleryItems.value is read during composition, so a new list recomposes the gallery; null is
    // passed through unchanged.
    LockscreenGalleryScene(
      scene,
      galleryItems.value,
      map,
      pagerState,
      {
        // The animation is launched in the shared scope, so this click callback returns at once.
        scope.launch {
          transitionState.animateSceneTo(LockscreenCustomizationFragment.Scenes.Full)
        }
      },
      {
        (fragment.activity as LockscreenCustomizationActivity)
          .navigateToWallpapers(R.string.wallpapers)
      },
    )
  }
}

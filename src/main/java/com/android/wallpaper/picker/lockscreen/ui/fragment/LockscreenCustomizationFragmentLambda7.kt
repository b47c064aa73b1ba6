/*
 * Builds the four scenes of a scene transition layout from state it shares with the fragment.
 * Invoking it with a SceneTransitionLayoutScope registers the Gallery, Full, Edit and
 * WallpaperEdit scenes, and every scene gets the same renderer map, coroutine scope and transition
 * state, so renderers put into the map by one part of the screen are visible to all scenes. Moving
 * between scenes always goes through transitionState.animateSceneTo, started with scope.launch so
 * the back callbacks return without waiting for the animation. Back from Edit leads to Gallery and
 * clears editState, while back from WallpaperEdit leads to Edit and leaves editState as it is.
 */
package com.android.wallpaper.picker.lockscreen.ui.fragment

import android.content.Context
import android.graphics.Point
import android.view.View

import androidx.compose.foundation.pager.DefaultPagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap

import com.android.compose.animation.scene.MutableSceneTransitionLayoutStateImpl
import com.android.compose.animation.scene.SceneTransitionLayoutScope
import com.android.wallpaper.picker.lockscreen.ui.binder.LockscreenPreviewRenderer
import com.android.wallpaper.picker.lockscreen.ui.model.LockscreenCarouselModel
import com.android.wallpaper.picker.lockscreen.ui.scene.LockscreenEditScene
import com.android.wallpaper.picker.lockscreen.ui.scene.LockscreenFullPreviewScene
import com.android.wallpaper.picker.lockscreen.ui.scene.LockscreenWallpaperEditScene
import com.android.wallpaper.picker.lockscreen.ui.viewmodel.LockscreenCustomizationViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Registers the gallery, full preview, edit and wallpaper edit scenes of the layout. */
internal class LockscreenCustomizationFragmentLambda7(
    private val map: SnapshotStateMap<String?, LockscreenPreviewRenderer>,
    private val pagerState: DefaultPagerState,
    private val scope: CoroutineScope,
    private val transitionState: MutableSceneTransitionLayoutStateImpl,
    private val fragment: LockscreenCustomizationFragment,
    private val galleryItems: MutableState<MutableList<LockscreenCarouselModel>?>,
    private val presets: MutableState<MutableList<LockscreenCarouselModel>?>,
    private val viewModel: LockscreenCustomizationViewModel,
    private val displaySize: Point,
    private val editState: MutableState<Boolean>,
    private val context: Context,
    private val rootView: View,
    private val wallpaperState: MutableState<MutableList<Category>?>,
    private val previewState: MutableState<com.android.customization.model.CustomizationOption<*>?>,
) : Function1<SceneTransitionLayoutScope, Unit> {

  override operator fun invoke(scene: SceneTransitionLayoutScope) {
    // The gallery content object is created once per call of this builder, outside the scene
    // lambda, so composing the gallery scene again reuses the same instance instead of building a
    // new one.
    val galleryContent =
      LockscreenCustomizationFragmentLambda9(
        map,
        pagerState,
        scope,
        transitionState,
        fragment,
        galleryItems,
      )
    scene.scene(LockscreenCustomizationFragment.Scenes.Gallery) { galleryContent(this) }

    scene.scene(LockscreenCustomizationFragment.Scenes.Full) {
      // presets.value is read while the scene composes, so the full preview follows changes to the
      // preset list; a null list is passed on as it is.
      LockscreenFullPreviewScene(
        contentScope = this,
        map = map,
        presets = presets.value,
      )
    }

    scene.scene(LockscreenCustomizationFragment.Scenes.Edit) {
      // Edit receives the presets and editState holders themselves rather than their values, so it
      // can replace the carousel list and toggle delete mode as well as read them.
      LockscreenEditScene(
        contentScope = this,
        viewModel = viewModel,
        map = map,
        carouselItems = presets,
        fragment = fragment,
        displaySize = displaySize,
        deleteState = editState,
        scope = scope,
        transitionState = transitionState,
        context = context,
        rootView = rootView,
        wallpapersState = wallpaperState,
        wallpaperPreview = previewState,
        onBack = {
          scope.launch {
            // editState is set to false on the next line right away, without waiting for this
            // launched animation back to Gallery to finish.
            transitionState.animateSceneTo(LockscreenCustomizationFragment.Scenes.Gallery)
          }
          editState.value = false
        },
      )
    }

    scene.scene(LockscreenCustomizationFragment.Scenes.WallpaperEdit) {
      LockscreenWallpaperEditScene(
        contentScope = this,
        map = map,
        scope = scope,
        transitionState = transitionState,
        onBack = {
          scope.launch {
            // Back from wallpaper edit returns to Edit, not Gallery, and does not touch editState,
            // so any delete mode stays on when Edit reappears.
            transitionState.animateSceneTo(LockscreenCustomizationFragment.Scenes.Edit)
          }
        },
        deleteState = editState,
        fragment = fragment,
        displaySize = displaySize,
        wallpapersState = wallpaperState,
        wallpaperPreview = previewState,
      )
    }
  }
}

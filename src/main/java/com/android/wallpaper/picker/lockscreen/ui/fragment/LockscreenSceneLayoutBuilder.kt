/*
 * Registers the four lockscreen customization scenes (Gallery, Full, Edit and WallpaperEdit) on a
 * scene transition layout. Each scene hands its rendering to its own content builder. The builders
 * share state through the arguments: every scene gets the same bindings map, and Edit and
 * WallpaperEdit both read and write the isSaving flag and the currentPagerIndex, so a change made
 * in one scene is seen in the other. The coroutine scope, layout state and fragment go to every
 * scene except Full, which only shows the existing bindings and wallpapers.
 */
package com.android.wallpaper.picker.lockscreen.ui.fragment

import android.content.Context
import android.content.Intent
import android.graphics.Point
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.pager.DefaultPagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.android.compose.animation.scene.MutableSceneTransitionLayoutStateImpl
import com.android.compose.animation.scene.SceneTransitionLayoutScope
import com.android.wallpaper.picker.lockscreen.ui.binder.LockscreenPreviewBinder
import com.android.wallpaper.picker.lockscreen.ui.model.LockscreenCarouselModel
import com.android.wallpaper.picker.lockscreen.ui.viewmodel.LockscreenCustomizationViewModel
import kotlinx.coroutines.CoroutineScope

fun LockscreenSceneLayoutBuilder(
    builder: SceneTransitionLayoutScope,
    bindings: SnapshotStateMap<String, LockscreenPreviewBinder.LockscreenPreviewBindings>,
    pagerState: DefaultPagerState,
    coroutineScope: CoroutineScope,
    layoutState: MutableSceneTransitionLayoutStateImpl,
    fragment: LockscreenCustomizationFragment,
    isCurrentPreviewRenderingFailed: MutableState<Boolean>,
    wallpapers: MutableState<List<LockscreenCarouselModel>>,
    viewModel: LockscreenCustomizationViewModel,
    isSaving: MutableState<Boolean>,
    displaySize: Point,
    currentPagerIndex: MutableState<Int>,
    edPreviewLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    context: Context,
) {
    with(builder) {
        // Only Gallery receives the pager state and the rendering-failure flag.
        scene(LockscreenCustomizationFragment.Scenes.Gallery) {
            GalleryContentBuilder(
                bindings,
                pagerState,
                coroutineScope,
                layoutState,
                fragment,
                isCurrentPreviewRenderingFailed,
            )
        }
        // Full gets no scope or layout state, so its content cannot start coroutines or change
        // scenes through this call.
        scene(LockscreenCustomizationFragment.Scenes.Full) {
            FullContentBuilder(bindings, wallpapers)
        }

        scene(LockscreenCustomizationFragment.Scenes.Edit) {
            // Edit also gets the view model and the wallpaper list, together with the display size
            // used for sizing previews.
            EditContentBuilder(
                viewModel,
                bindings,
                wallpapers,
                isSaving,
                coroutineScope,
                layoutState,
                fragment,
                displaySize,
                currentPagerIndex
            )
        }

        scene(LockscreenCustomizationFragment.Scenes.WallpaperEdit) {
            // WallpaperEdit is the only scene given the result launcher and context, so edit
            // previews are launched from here.
            WallpaperEditContentBuilder(
                bindings,
                fragment,
                coroutineScope,
                layoutState,
                isSaving,
                displaySize,
                edPreviewLauncher,
                context,
                currentPagerIndex
            )
        }
    }
}

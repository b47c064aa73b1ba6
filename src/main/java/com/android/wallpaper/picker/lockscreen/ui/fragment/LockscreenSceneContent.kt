/*
 * The scenes of the lockscreen customization screen, registered on its scene transition layout.
 * They share the fragment's state: the bindings map keyed by layout set id, the pager, the
 * selected layout set and the progress of the work the screen waits on.
 * Full and Gallery are registered so far; Edit and WallpaperEdit join as their scenes come into
 * the build (see LockscreenSceneLayoutBuilder.kt).
 */
package com.android.wallpaper.picker.lockscreen.ui.fragment

import android.content.Context
import android.graphics.Point
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.android.compose.animation.scene.MutableSceneTransitionLayoutStateImpl
import com.android.compose.animation.scene.SceneTransitionLayoutScope
import com.android.wallpaper.picker.lockscreen.ui.binder.PreviewBinding
import com.android.wallpaper.picker.lockscreen.ui.model.GalleryCarouselModel
import com.android.wallpaper.picker.lockscreen.ui.model.LockscreenCarouselModel
import com.android.wallpaper.picker.lockscreen.ui.scene.LockscreenFullScene
import com.android.wallpaper.picker.lockscreen.ui.scene.LockscreenGalleryScene
import com.android.wallpaper.picker.lockscreen.ui.viewmodel.LockscreenCustomizationViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Work that the scenes run and the screen waits on, such as saving a layout set. */
enum class Progress {
    Saving,
}

fun SceneTransitionLayoutScope.lockscreenSceneContent(
    binderBindMap: SnapshotStateMap<Any, Any>,
    pagerState: PagerState,
    scope: CoroutineScope,
    layoutState: MutableSceneTransitionLayoutStateImpl,
    fragment: LockscreenCustomizationFragment,
    carouselModels: List<GalleryCarouselModel?>,
    selectedCarouselModel: MutableState<LockscreenCarouselModel>,
    model: LockscreenCustomizationViewModel,
    snapshotSelectedCarouselModel: MutableState<LockscreenCarouselModel>,
    screenDimension: Point,
    progress: Progress?,
    progressJob: (Progress?) -> Unit,
    context: Context,
    launcher: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>,
) {
    // Full only shows the selected layout set's binding; it starts no work and changes no scene.
    scene(LockscreenCustomizationFragment.Scenes.Full) {
        val preview = snapshotSelectedCarouselModel.value
        LockscreenFullScene(preview, binderBindMap[preview.id] as PreviewBinding?)
    }
    scene(LockscreenCustomizationFragment.Scenes.Gallery) {
        LockscreenGalleryScene(
            sceneScope = this,
            items = carouselModels.filterNotNull(),
            previewBinderMap = binderBindMap,
            pagerState = pagerState,
            onCreateNewLayout = { showEditScene(layoutState) },
            onDeleteLayout = {},
            onApplyLayout = { scope.launch { exitToLockscreen(layoutState, fragment) } },
        )
    }
}

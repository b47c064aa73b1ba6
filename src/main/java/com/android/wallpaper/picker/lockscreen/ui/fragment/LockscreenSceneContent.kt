/*
 * The scenes of the lockscreen customization screen, registered on its scene transition layout.
 * They share the fragment's state: the bindings map keyed by layout set id, the pager, the
 * selected layout set and the progress of the work the screen waits on.
 * Gallery opens Edit, Edit opens WallpaperEdit, and back leads the other way (the order that
 * LockscreenCustomizationFragmentLambda7.kt gives). A wallpaper chosen in Edit rebinds the selected
 * layout set's preview; WallpaperEdit's done keeps the crop that the preview shows, and its back
 * restores the crop shown on entering.
 */
package com.android.wallpaper.picker.lockscreen.ui.fragment

import android.content.Context
import android.graphics.Point
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.compose.foundation.pager.PagerState
import android.graphics.Rect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.android.wallpaper.picker.data.WallpaperModel
import com.android.wallpaper.picker.lockscreen.ui.util.LockscreenPreviewBinderUtil.WallpaperSurfaceControl
import com.android.wallpaper.picker.preview.ui.util.FullResImageViewUtil
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.android.compose.animation.scene.MutableSceneTransitionLayoutStateImpl
import com.android.compose.animation.scene.SceneTransitionLayoutScope
import com.android.wallpaper.picker.lockscreen.ui.binder.PreviewBinding
import com.android.wallpaper.picker.lockscreen.ui.model.GalleryCarouselModel
import com.android.wallpaper.picker.lockscreen.ui.model.LockscreenCarouselModel
import com.android.wallpaper.picker.lockscreen.ui.scene.LockscreenFullScene
import com.android.wallpaper.picker.lockscreen.ui.scene.LockscreenEditScene
import com.android.wallpaper.picker.lockscreen.ui.scene.LockscreenGalleryScene
import com.android.wallpaper.picker.lockscreen.ui.scene.LockscreenWallpaperEditScene
import com.android.wallpaper.picker.lockscreen.ui.viewmodel.LockscreenCustomizationViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Work that the scenes run and the screen waits on, such as saving a layout set. */
enum class Progress {
    Saving,
}

fun SceneTransitionLayoutScope.lockscreenSceneContent(
    previewBindings: SnapshotStateMap<Any, Any>,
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
    onProgressChange: (Progress?) -> Unit,
    context: Context,
    launcher: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>,
) {
    // Full only shows the selected layout set's binding; it starts no work and changes no scene.
    scene(LockscreenCustomizationFragment.Scenes.Full) {
        val preview = snapshotSelectedCarouselModel.value
        LockscreenFullScene(preview, previewBindings[preview.id] as PreviewBinding?)
    }
    scene(LockscreenCustomizationFragment.Scenes.Gallery) {
        LockscreenGalleryScene(
            sceneScope = this,
            items = carouselModels.filterNotNull(),
            previewBindings = previewBindings,
            pagerState = pagerState,
            onOpenEdit = { showEditScene(layoutState) },
            onOpenDiscovery = OpenLockscreenDiscovery().also { it.fragment = fragment },
            onApplyLayout = { scope.launch { exitToLockscreen(layoutState, fragment) } },
        )
    }
    scene(LockscreenCustomizationFragment.Scenes.Edit) {
        val preview = snapshotSelectedCarouselModel.value
        val view = LocalView.current
        LockscreenEditScene(
            sceneScope = this,
            carouselModel = preview,
            elements = model.providers.collectAsStateWithLifecycle().value,
            state = previewBindings[preview.id] as PreviewBinding?,
            onNavigateBack = { showGalleryScene(layoutState) },
            onNavigateHome = { scope.launch { exitToLockscreen(layoutState, fragment) } },
            onSelectedResult = { result ->
                (result as? WallpaperModel)?.let {
                    UpdatePreviewWallpaperFunction(
                        context,
                        view,
                        screenDimension,
                        fragment,
                        scope,
                        snapshotSelectedCarouselModel,
                        previewBindings,
                    )(it)
                }
            },
            onOpenWallpaperEdit = { showWallpaperEditScene(layoutState) },
        )
    }
    scene(LockscreenCustomizationFragment.Scenes.WallpaperEdit) {
        val preview = snapshotSelectedCarouselModel.value
        val binding = previewBindings[preview.id] as PreviewBinding?
        // The crop shown on entering, else the one saved for this display, is what reset and back
        // restore.
        val initialCrop =
            remember(binding) {
                binding?.let(::shownCrop)
                    ?: (preview.wallpaperModel as? WallpaperModel.StaticWallpaperModel)
                        ?.staticWallpaperData?.cropHints?.get(screenDimension)
            }
        val restoreCrop = { initialCrop?.let { binding?.setCropHint(it) } }
        LockscreenWallpaperEditScene(
            model = preview,
            binding = binding,
            onBackClick = {
                restoreCrop()
                showEditScene(layoutState)
            },
            onResetClick = { restoreCrop() },
            onDoneClick = {
                binding?.let(::shownCrop)?.let { cropRect ->
                    binding.setCropHint(cropRect)
                    // Only a static wallpaper keeps crop hints, one per display size.
                    (preview.wallpaperModel as? WallpaperModel.StaticWallpaperModel)?.let { current ->
                        val data = current.staticWallpaperData
                        snapshotSelectedCarouselModel.value =
                            preview.copy(
                                wallpaperModel =
                                    current.copy(
                                        staticWallpaperData =
                                            data.copy(
                                                cropHints =
                                                    data.cropHints.orEmpty() + (screenDimension to cropRect)
                                            )
                                    )
                            )
                    }
                }
                showEditScene(layoutState)
            },
        )
    }
}

/** The part of a static wallpaper that the preview shows once its image is ready, else null. */
private fun shownCrop(binding: PreviewBinding): Rect? =
    (binding.wallpaperSurfaceControl.element as? WallpaperSurfaceControl.Static)
        ?.scaleImageView
        ?.takeIf { it.isReady }
        ?.let(FullResImageViewUtil::getCropRect)

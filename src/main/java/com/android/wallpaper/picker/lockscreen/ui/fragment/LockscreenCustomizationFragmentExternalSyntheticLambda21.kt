/*
 * Handles entering and leaving wallpaper edit mode on Compose state shared with the fragment's
 * root content, with the path chosen by the constructor byte. A nonzero byte captures the starting
 * crop into targetState and launches the wallpaper-edit transition. Zero restores the selected
 * model's saved crop on its binding, releases and clears the editing binding, resets the editing
 * model to the selection, and launches the edit-cancel transition. The generic sourceState,
 * targetState and payload fields hold different things on each path, so callers must fill them to
 * match the byte.
 */
package com.android.wallpaper.picker.lockscreen.ui.fragment

import android.graphics.Point
import android.graphics.Rect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.android.compose.animation.scene.MutableSceneTransitionLayoutStateImpl
import com.android.wallpaper.picker.data.WallpaperModel
import com.android.wallpaper.picker.lockscreen.ui.binder.LockscreenPreviewBinderBinding
import com.android.wallpaper.picker.lockscreen.ui.model.LockscreenCarouselModel
import com.android.wallpaper.picker.lockscreen.ui.util.LockscreenPreviewBinderUtil
import com.android.wallpaper.picker.preview.ui.util.FullResImageViewUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LockscreenCustomizationFragmentExternalSyntheticLambda21(@JvmField val classId: Byte) : () -> Unit {
    lateinit var scope: CoroutineScope

    lateinit var sourceState: MutableState<*>

    lateinit var bindings: SnapshotStateMap<String, LockscreenPreviewBinderBinding>

    lateinit var fragment: LockscreenCustomizationFragment

    lateinit var point: Point

    lateinit var targetState: MutableState<Any?>

    @JvmField var payload: Any? = null

    lateinit var sceneState: MutableSceneTransitionLayoutStateImpl

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        if (classId.toInt() != 0) {
            // Starts editing: captures the current crop of the wallpaper preview
            val model = payload as LockscreenCarouselModel
            val editingBindingState = sourceState
            val cropHintState = targetState
            // A binding already being edited takes priority; otherwise the binding registered
            // under this model's id is used, which may also be missing.
            var binding = editingBindingState.value as LockscreenPreviewBinderBinding?
            if (binding == null) {
                binding = bindings[model.id]
            }
            var cropRect: Rect? = null
            if (binding != null) {
                val surfaceControl =
                    binding.wallpaperSurfaceControl.element as? LockscreenPreviewBinderUtil.WallpaperSurfaceControl.Static
                // A live crop is read only from a static surface whose image view has sent ready.
                if (surfaceControl != null && surfaceControl.scaleImageView.readySent) {
                    cropRect = FullResImageViewUtil.getCropRect(surfaceControl.scaleImageView)
                }
            }
            // Without a live crop, the hint saved for this point in a static model is used
            // instead. For a live wallpaper or a missing entry cropRect stays null, and null is
            // what the state receives.
            if (cropRect == null) {
                val staticModel = model.wallpaperModel as? WallpaperModel.StaticWallpaperModel
                cropRect = staticModel?.staticWallpaperData?.cropHints?.get(point)
            }
            cropHintState.value = cropRect
            scope.launch(
                block =
                    LockscreenCustomizationFragment.LockscreenCustomizationRootContentWallpaperEditTransition(
                        sceneState,
                        null,
                    )
            )
        } else {
            // Cancels editing: restores the saved crop hint and drops the editing binding
            val selectedModelState = sourceState
            val editingBindingState = targetState
            val editingModelState = payload as MutableState<Any?>
            // A null selection skips the crop restore, but the editing binding is still released
            // and cleared below.
            val selectedModel = selectedModelState.value as LockscreenCarouselModel?
            if (selectedModel != null) {
                val binding = bindings[selectedModel.id]
                if (binding != null) {
                    val staticModel = selectedModel.wallpaperModel as? WallpaperModel.StaticWallpaperModel
                    // Passing the saved hint, or null when none exists, undoes whatever crop was
                    // shown on the selected preview while editing.
                    binding.setCropHint(staticModel?.staticWallpaperData?.cropHints?.get(point))
                }
            }
            val editingBinding = editingBindingState.value as LockscreenPreviewBinderBinding?
            editingBinding?.release()
            editingBindingState.value = null
            // Resetting the editing model to the selected one throws away changes made during the
            // session.
            editingModelState.value = selectedModelState.value as LockscreenCarouselModel?
            scope.launch(
                block =
                    LockscreenCustomizationFragment.LockscreenCustomizationRootContentEditCancelTransition(
                        sceneState,
                        null,
                    )
            )
        }
    }
}

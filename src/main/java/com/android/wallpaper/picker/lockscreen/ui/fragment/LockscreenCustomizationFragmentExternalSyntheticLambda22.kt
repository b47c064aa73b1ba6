/*
 * Commits a wallpaper edit by making the pending model the current one and clearing the editing
 * state. When an editing binding exists, it is also moved into the bindings map under the pending
 * model's id. The edit-apply transition is launched on every call, even when nothing was pending.
 */
package com.android.wallpaper.picker.lockscreen.ui.fragment

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.android.compose.animation.scene.MutableSceneTransitionLayoutStateImpl
import com.android.wallpaper.picker.lockscreen.ui.binder.LockscreenPreviewBinderBinding
import com.android.wallpaper.picker.lockscreen.ui.model.LockscreenCarouselModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LockscreenCustomizationFragmentExternalSyntheticLambda22 : () -> Unit {
    lateinit var bindings: SnapshotStateMap<String, LockscreenPreviewBinderBinding>

    lateinit var scope: CoroutineScope

    lateinit var pendingModelState: MutableState<LockscreenCarouselModel?>

    lateinit var editingBindingState: MutableState<LockscreenPreviewBinderBinding?>

    lateinit var currentModelState: MutableState<LockscreenCarouselModel?>

    lateinit var sceneState: MutableSceneTransitionLayoutStateImpl

    override fun invoke() {
        val pendingModel = pendingModelState.value
        val editingBinding = editingBindingState.value
        if (pendingModel != null) {
            // The editing binding takes the place of the old current model's preview binding in
            // the map.
            if (editingBinding != null) {
                val currentModel = currentModelState.value
                val currentId = currentModel?.id
                // Both the binding removed under the old current id and any binding already stored
                // under the pending id are released. For example, committing model B while A is
                // current releases A's binding and any earlier B entry, leaving the editing
                // binding stored under B.
                val removedBinding = bindings.remove(currentId)
                removedBinding?.release()
                val replacedBinding = bindings.put(pendingModel.id, editingBinding)
                replacedBinding?.release()
                currentModelState.value = pendingModel
            } else {
                currentModelState.value = pendingModel
            }
        }
        editingBindingState.value = null
        // After this line pending equals current. A null pending model therefore leaves current
        // unchanged and simply resets pending to match it.
        pendingModelState.value = currentModelState.value
        scope.launch(
            block = LockscreenCustomizationFragment.LockscreenCustomizationRootContentEditApplyTransition(sceneState, null)
        )
    }
}

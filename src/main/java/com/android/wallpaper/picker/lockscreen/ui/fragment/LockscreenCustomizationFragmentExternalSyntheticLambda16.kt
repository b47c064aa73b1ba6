/*
 * Runs one of two UI actions chosen by the constructor byte. It either launches the root-content
 * scene transition on a coroutine scope, or pushes the crop rectangle held in a Compose state back
 * onto a preview binding. The untyped target and state fields must already hold the types that
 * byte expects before invoke is called, because each branch casts them.
 */
package com.android.wallpaper.picker.lockscreen.ui.fragment

import android.graphics.Rect
import androidx.compose.runtime.MutableState
import com.android.compose.animation.scene.MutableSceneTransitionLayoutStateImpl
import com.android.wallpaper.picker.lockscreen.ui.binder.LockscreenPreviewBinderBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LockscreenCustomizationFragmentExternalSyntheticLambda16(@JvmField val classId: Byte) : () -> Unit {
    @JvmField var target: Any? = null

    @JvmField var state: Any? = null

    override fun invoke() {
        val target = target
        // classId 0 starts the scene transition, any other id restores the crop hint
        if (classId.toInt() != 0) {
            val binding = target as LockscreenPreviewBinderBinding?
            val cropHintState = state as MutableState<*>
            // A null binding is skipped by the safe call. The state's value is handed over as is,
            // so a null rectangle is passed straight to setCropHint.
            binding?.setCropHint(cropHintState.value as Rect?)
        } else {
            val scope = target as CoroutineScope
            val sceneState = state as MutableSceneTransitionLayoutStateImpl
            scope.launch(
                block = LockscreenCustomizationFragment.LockscreenCustomizationRootContentTransition(sceneState, null)
            )
        }
    }
}

/*
 * Resets the crop by writing the rectangle held in cropHintState back onto the preview binding,
 * then launches the crop-reset scene transition. The three lateinit fields must be assigned before
 * invoke or reading them throws; only binding may be null.
 */
package com.android.wallpaper.picker.lockscreen.ui.fragment

import android.graphics.Rect
import androidx.compose.runtime.MutableState
import com.android.compose.animation.scene.MutableSceneTransitionLayoutStateImpl
import com.android.wallpaper.picker.lockscreen.ui.binder.LockscreenPreviewBinderBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LockscreenCustomizationFragmentExternalSyntheticLambda18 : () -> Unit {
    @JvmField var binding: LockscreenPreviewBinderBinding? = null

    lateinit var scope: CoroutineScope

    lateinit var cropHintState: MutableState<*>

    lateinit var sceneState: MutableSceneTransitionLayoutStateImpl

    override fun invoke() {
        val binding = binding
        // With no binding the crop is not restored, but the reset transition below is still
        // launched.
        if (binding != null) {
            binding.setCropHint(cropHintState.value as Rect?)
        }
        scope.launch(
            block = LockscreenCustomizationFragment.LockscreenCustomizationRootContentCropResetTransition(sceneState, null)
        )
    }
}

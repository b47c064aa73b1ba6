/*
 * Switches the scene to the gallery one time only, after the initial preview is ready, the
 * keyguard is dismissed and LOCKSCREEN_PREVIEW_DELAY has passed. The shared
 * hasTransitionedFromFull flag guards against a repeat, and it also tells carousel binding to stop
 * waiting on the initial bind.
 */
package com.android.wallpaper.picker.lockscreen.ui.fragment

import androidx.compose.runtime.MutableState

import com.android.compose.animation.scene.MutableSceneTransitionLayoutStateImpl
import com.android.wallpaper.picker.lockscreen.ui.binder.PreviewBinding
import com.android.wallpaper.picker.lockscreen.ui.viewmodel.LockscreenCustomizationViewModel

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first

private class InitialBindingTransition(
    private val initialBinding: PreviewBinding?,
    private val viewModel: LockscreenCustomizationViewModel,
    private val sceneState: MutableSceneTransitionLayoutStateImpl,
    private val hasTransitionedFromFull: MutableState<Boolean>,
) {
    suspend fun run() {
        if (hasTransitionedFromFull.value) return
        // Without an initial binding, this path never changes the scene.
        val binding = initialBinding ?: return
        binding.isReady.first { it }
        viewModel.isKeyguardDismissed.first { it }
        delay(LOCKSCREEN_PREVIEW_DELAY)
        // The flag is set before the scene target, so a run that starts later returns early.
        hasTransitionedFromFull.value = true
        sceneState.setTargetScene(LockscreenCustomizationFragment.Scenes.Gallery)
    }
}

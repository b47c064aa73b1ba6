/*
 * Runs the one-time move from the full-screen preview to the Gallery scene. It waits in order for
 * the initial binding's readiness and for keyguard dismissal, then waits a fixed delay and moves
 * to the Gallery scene; once the move has happened (hasTransitionedFromFull), it does nothing.
 */
package com.android.wallpaper.picker.lockscreen.ui.fragment

import androidx.compose.runtime.MutableState
import com.android.compose.animation.scene.MutableSceneTransitionLayoutStateImpl
import com.android.wallpaper.picker.lockscreen.ui.binder.PreviewBinding
import com.android.wallpaper.picker.lockscreen.ui.viewmodel.LockscreenCustomizationViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first

/**
 * Waits until the initial preview is ready and the keyguard is dismissed, then after a short delay
 * transitions to the Gallery scene.
 */
suspend fun transitionToGalleryWhenReady(
    initialBinding: Any?,
    model: LockscreenCustomizationViewModel,
    layoutState: MutableSceneTransitionLayoutStateImpl,
    hasTransitionedFromFull: MutableState<Boolean>,
) {
    if (hasTransitionedFromFull.value) return
    // Without an initial binding, nothing is waited on and this path never changes the scene.
    val binding = initialBinding as? PreviewBinding ?: return

    binding.isReady.first { it }
    model.isKeyguardDismissed.first { it }

    delay(LockscreenCustomizationFragment.LOCKSCREEN_PREVIEW_DELAY)
    // The flag is set before the scene target, so a run for a later binding, such as one for a
    // newly chosen wallpaper, returns early.
    hasTransitionedFromFull.value = true
    // Transition to the Gallery scene
    layoutState.setTargetScene(LockscreenCustomizationFragment.Scenes.Gallery)
}

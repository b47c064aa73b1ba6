/*
 * Runs the one-time move from the full-screen preview to the Gallery scene. It waits in order for
 * the initial binding's readiness and for keyguard dismissal, then waits a fixed delay. It then
 * sets the shared hasTransitionedFromFull flag, which the carousel binder also reads.
 */
package com.android.wallpaper.picker.lockscreen.ui.fragment

import androidx.compose.runtime.MutableState
import com.android.compose.animation.scene.MutableSceneTransitionLayoutStateImpl
import com.android.wallpaper.picker.lockscreen.ui.binder.LockscreenPreviewBinding
import com.android.wallpaper.picker.lockscreen.ui.viewmodel.LockscreenCustomizationViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first

/**
 * Waits until the initial preview is ready and the keyguard is dismissed, then after a short delay
 * transitions to the Gallery scene.
 */
private suspend fun transitionToGalleryAfterPreviewDelay(
    initialBinding: LockscreenPreviewBinding?,
    viewModel: LockscreenCustomizationViewModel,
    sceneState: MutableSceneTransitionLayoutStateImpl,
    hasTransitionedFromFull: MutableState<Boolean>,
) {
    if (hasTransitionedFromFull.value) return
    // Without an initial binding, nothing is waited on and this path never changes the scene.
    initialBinding ?: return

    initialBinding.isReady.first { it.ready >= LIVE_WALLPAPER_APPLYING_INITIAL_PREVIEW }
    viewModel.isKeyguardDismissed.first { it }

    delay(LockscreenCustomizationFragment.LOCKSCREEN_PREVIEW_DELAY)
    // Setting this makes later calls return at once and ends the carousel's wait on the first
    // preset.
    hasTransitionedFromFull.value = true
    // Transition to the Gallery scene
    sceneState.setTargetScene(LockscreenCustomizationFragment.Scenes.Gallery)
}

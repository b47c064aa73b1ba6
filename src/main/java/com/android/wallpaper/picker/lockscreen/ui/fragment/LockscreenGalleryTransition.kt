/*
 * Sets Gallery as the target scene directly, with none of the readiness waits or the flag update.
 */
package com.android.wallpaper.picker.lockscreen.ui.fragment

import com.android.compose.animation.scene.MutableSceneTransitionLayoutStateImpl

private fun setGalleryTargetScene(sceneState: MutableSceneTransitionLayoutStateImpl) {
    sceneState.setTargetScene(
        LockscreenCustomizationFragment.Scenes.Gallery,
    )
}

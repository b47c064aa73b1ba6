/*
 * Starts a transition to the Gallery scene and returns at once, because the returned transition
 * handle is ignored.
 */
package com.android.wallpaper.picker.lockscreen.ui.fragment

import com.android.compose.animation.scene.MutableSceneTransitionLayoutStateImpl
import com.android.wallpaper.picker.lockscreen.ui.fragment.LockscreenCustomizationFragment.Scenes

fun showGalleryScene(sceneState: MutableSceneTransitionLayoutStateImpl) {
    sceneState.setTargetScene(Scenes.Gallery)
}

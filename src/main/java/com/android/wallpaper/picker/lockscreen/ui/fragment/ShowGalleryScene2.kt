/*
 * Requests the Gallery scene as the target; the returned transition is dropped, so callers never
 * wait for the animation.
 */
package com.android.wallpaper.picker.lockscreen.ui.fragment

import com.android.compose.animation.scene.MutableSceneTransitionLayoutStateImpl
import com.android.wallpaper.picker.lockscreen.ui.fragment.LockscreenCustomizationFragment.Scenes

fun showGalleryScene2(sceneState: MutableSceneTransitionLayoutStateImpl) {
    sceneState.setTargetScene(Scenes.Gallery)
}

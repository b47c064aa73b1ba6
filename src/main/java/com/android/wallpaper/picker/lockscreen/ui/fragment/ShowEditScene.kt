/*
 * Starts a transition to the Edit scene without waiting for it, since the returned transition
 * handle is dropped.
 */
package com.android.wallpaper.picker.lockscreen.ui.fragment

import com.android.compose.animation.scene.MutableSceneTransitionLayoutStateImpl
import com.android.wallpaper.picker.lockscreen.ui.fragment.LockscreenCustomizationFragment.Scenes

fun showEditScene(sceneState: MutableSceneTransitionLayoutStateImpl) {
    sceneState.setTargetScene(Scenes.Edit)
}

/*
 * Requests the Edit scene as the target; the returned transition is dropped, so this returns
 * before the animation ends.
 */
package com.android.wallpaper.picker.lockscreen.ui.fragment

import com.android.compose.animation.scene.MutableSceneTransitionLayoutStateImpl
import com.android.wallpaper.picker.lockscreen.ui.fragment.LockscreenCustomizationFragment.Scenes

fun showEditScene2(sceneState: MutableSceneTransitionLayoutStateImpl) {
    sceneState.setTargetScene(Scenes.Edit)
}

/*
 * Starts a transition to the WallpaperEdit scene and returns immediately, because the returned
 * transition handle is never awaited.
 */
package com.android.wallpaper.picker.lockscreen.ui.fragment

import com.android.compose.animation.scene.MutableSceneTransitionLayoutStateImpl
import com.android.wallpaper.picker.lockscreen.ui.fragment.LockscreenCustomizationFragment.Scenes

fun showWallpaperEditScene(sceneState: MutableSceneTransitionLayoutStateImpl) {
    sceneState.setTargetScene(Scenes.WallpaperEdit)
}

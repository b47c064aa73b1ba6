/*
 * Serves as a suspend callback that points the shared scene transition layout state at the
 * WallpaperEdit scene each time it is invoked.
 */
package com.android.wallpaper.picker.lockscreen.ui.fragment

import com.android.compose.animation.scene.MutableSceneTransitionLayoutStateImpl

import kotlinx.coroutines.CoroutineScope

class SetWallpaperEditScene(private val sceneState: MutableSceneTransitionLayoutStateImpl) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        sceneState.setTargetScene(LockscreenCustomizationFragment.Scenes.WallpaperEdit)
    }
}

/*
 * Serves as a suspend callback that sets the Edit scene as the target of the shared scene
 * transition layout state whenever it is invoked.
 */
package com.android.wallpaper.picker.lockscreen.ui.fragment

import com.android.compose.animation.scene.MutableSceneTransitionLayoutStateImpl

import kotlinx.coroutines.CoroutineScope

class SetEditScene(private val sceneState: MutableSceneTransitionLayoutStateImpl) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        sceneState.setTargetScene(LockscreenCustomizationFragment.Scenes.Edit)
    }
}

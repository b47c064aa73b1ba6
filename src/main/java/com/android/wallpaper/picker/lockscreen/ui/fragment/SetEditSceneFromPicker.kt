/*
 * Gives the picker a suspend callback with the same effect as SetEditScene, targeting the Edit
 * scene on the shared scene transition layout state.
 */
package com.android.wallpaper.picker.lockscreen.ui.fragment

import com.android.compose.animation.scene.MutableSceneTransitionLayoutStateImpl

import kotlinx.coroutines.CoroutineScope

class SetEditSceneFromPicker(
    private val sceneState: MutableSceneTransitionLayoutStateImpl,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        sceneState.setTargetScene(LockscreenCustomizationFragment.Scenes.Edit)
    }
}

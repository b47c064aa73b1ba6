/*
 * Returns the picker to the Full scene, suspends until that transition finishes, then flags the
 * host activity to finish on stop and asks the system UI to show the lock screen.
 */
package com.android.wallpaper.picker.lockscreen.ui.fragment

import com.android.compose.animation.scene.MutableSceneTransitionLayoutStateImpl
import com.android.wallpaper.picker.lockscreen.ui.LockscreenCustomizationActivity
import com.android.wallpaper.picker.lockscreen.ui.fragment.LockscreenCustomizationFragment.Scenes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun exitToLockscreen(
    sceneState: MutableSceneTransitionLayoutStateImpl,
    fragment: LockscreenCustomizationFragment,
) {
    // Wait for the transition to the full scene to finish before leaving.
    sceneState.setTargetScene(Scenes.Full)?.second?.join()
    (fragment.activity as? LockscreenCustomizationActivity)?.let { activity ->
        activity.pendingFinishOnStop = true
        // The binder call runs on IO; a null service skips it, though the finish flag is already
        // set.
        withContext(Dispatchers.IO) { com.android.wallpaper.picker.lockscreen.ui.exitToLockscreen() }
    }
}

/*
 * Sets the animation spec for three one-way scene changes: Full to Gallery, Gallery to Edit, and
 * Edit to WallpaperEdit. Each uses a 350 ms tween with no delay. Only these ordered pairs get a
 * spec in this builder, and reverse directions are not declared.
 */
package com.android.wallpaper.picker.lockscreen.ui.fragment

import androidx.compose.animation.core.tween
import com.android.compose.animation.scene.SceneTransitionsBuilder

fun SceneTransitionsBuilder.lockscreenTransitions(builder: SceneTransitionsBuilder = this) {
    with(builder) {
        from(
            LockscreenCustomizationFragment.Scenes.Full,
            to = LockscreenCustomizationFragment.Scenes.Gallery,
        ) {
            spec = tween(350 /* durationMillis */, 0)
        }
        from(
            LockscreenCustomizationFragment.Scenes.Gallery,
            to = LockscreenCustomizationFragment.Scenes.Edit,
        ) {
            spec = tween(350 /* durationMillis */, 0)
        }
        from(
            LockscreenCustomizationFragment.Scenes.Edit,
            to = LockscreenCustomizationFragment.Scenes.WallpaperEdit,
        ) {
            spec = tween(350 /* durationMillis */, 0)
        }
    }
}

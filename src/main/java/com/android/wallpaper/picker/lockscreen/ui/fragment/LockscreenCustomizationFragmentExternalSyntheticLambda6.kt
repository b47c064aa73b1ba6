/*
 * Builds the scene transition table and each transition's animation, with the constructor byte
 * choosing the role. Byte 0 treats the receiver as the transitions builder and registers Full to
 * Gallery, Gallery to Edit and Edit to WallpaperEdit. It passes new instances with bytes 1, 2 and
 * 3 as the per-transition builders. Any nonzero byte sets a 350 millisecond tween as the
 * transition's spec.
 */
package com.android.wallpaper.picker.lockscreen.ui.fragment

import androidx.compose.animation.core.tween
import com.android.compose.animation.scene.SceneKey
import com.android.compose.animation.scene.SceneTransitionsBuilder
import com.android.compose.animation.scene.TransitionBuilderImpl

class LockscreenCustomizationFragmentExternalSyntheticLambda6(@JvmField val classId: Byte) : (Any?) -> Unit {

    override fun invoke(receiver: Any?) {
        val classId = classId.toInt()
        // Nonzero bytes expect a TransitionBuilderImpl receiver, and the cast throws for any other
        // type.
        if (classId != 0) {
            val transition = receiver as TransitionBuilderImpl
            if (classId != 1) {
                if (classId != 2) {
                    transition.spec = tween(350)
                } else {
                    transition.spec = tween(350)
                }
            } else {
                transition.spec = tween(350)
            }
        } else {
            // Declares the transitions between the customization scenes
            val builder = receiver as SceneTransitionsBuilder
            val full: SceneKey = LockscreenCustomizationFragment.Scenes.Full
            val gallery: SceneKey = LockscreenCustomizationFragment.Scenes.Gallery
            // Bytes 1, 2 and 3 all reach a 350 ms tween branch, so every registered pair animates
            // over the same duration.
            builder.from(full, to = gallery, builder = LockscreenCustomizationFragmentExternalSyntheticLambda6(1))
            val edit: SceneKey = LockscreenCustomizationFragment.Scenes.Edit
            builder.from(gallery, to = edit, builder = LockscreenCustomizationFragmentExternalSyntheticLambda6(2))
            builder.from(
                edit,
                to = LockscreenCustomizationFragment.Scenes.WallpaperEdit,
                builder = LockscreenCustomizationFragmentExternalSyntheticLambda6(3),
            )
        }
    }
}

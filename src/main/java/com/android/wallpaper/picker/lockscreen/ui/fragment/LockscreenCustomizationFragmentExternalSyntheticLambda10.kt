/*
 * Renders the full lockscreen scene for the carousel item held in carouselModelState, with the
 * preview binder stored in bindings under that item's id. carouselModelState.value is read during
 * composition, so a new item triggers recomposition. A null item renders nothing.
 */
package com.android.wallpaper.picker.lockscreen.ui.fragment

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import com.android.compose.animation.scene.ContentScope
import com.android.wallpaper.picker.lockscreen.ui.binder.LockscreenPreviewBinderBind1
import com.android.wallpaper.picker.lockscreen.ui.model.LockscreenCarouselModel
import com.android.wallpaper.picker.lockscreen.ui.scene.LockscreenFullScene

/** Content of the full lockscreen scene for the selected carousel item. */
class LockscreenCustomizationFragmentExternalSyntheticLambda10 : Function3<Any?, Any?, Any?, Any?> {
    lateinit var bindings: SnapshotStateMap<*, *>
    lateinit var carouselModelState: MutableState<*>

    override fun invoke(scopeArgument: Any?, composerArgument: Any?, changedArgument: Any?): Any? {
        val scope = scopeArgument as ContentScope
        val composer = composerArgument as Composer
        var changed = changedArgument as Int
        // Bits 1-2 (mask 6) describe the scope. When they are 0 the caller gave no information, so
        // the composer compares the scope itself and records 4 if it changed or 2 if it did not.
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.changed(scope)) 4 else 2)
        }
        // The body is skippable only when the masked bits equal 18. For example, changed = 2 after
        // the step above gives 2 and 0x13 = 2, not 18, so the body runs.
        val shouldExecute = composer.shouldExecute((changed and 0x13) != 18, changed and 1)
        if (shouldExecute) {
            if (isTraceInProgress()) {
                traceEventStart(-1032766150, changed, -1,
                    "com.android.wallpaper.picker.lockscreen.ui.fragment.LockscreenCustomizationFragment.LockscreenCustomizationRootContent.<anonymous>.<anonymous>.<anonymous> (LockscreenCustomizationFragment.kt:345)")
            }
            val value = carouselModelState.value as LockscreenCarouselModel?
            if (value == null) {
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // The map may hold no binder for this id, and then null reaches the scene. The
                // scene's flags keep the scope bits (mask 0xe) and add 0x40.
                val binder = bindings[value.id] as LockscreenPreviewBinderBind1?
                LockscreenFullScene(scope, value, binder, composer, (changed and 0xe) or 0x40)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}

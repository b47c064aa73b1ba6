/*
 * Renders the lockscreen wallpaper edit scene for the carousel item in iState. Its preview binder
 * comes from iState2, or from iMap under the item's id when iState2 holds null. Three callbacks
 * are remembered across recompositions and rebuilt only when a value they are keyed on changes,
 * and each key includes the binder instance. The same scope-flag and skip checks as the other
 * scene content decide whether the body runs.
 */
package com.android.wallpaper.picker.lockscreen.ui.fragment

import android.graphics.Point

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import com.android.compose.animation.scene.ContentScope
import com.android.compose.animation.scene.MutableSceneTransitionLayoutStateImpl
import com.android.wallpaper.picker.lockscreen.ui.binder.LockscreenPreviewBinderBind1
import com.android.wallpaper.picker.lockscreen.ui.model.LockscreenCarouselModel
import com.android.wallpaper.picker.lockscreen.ui.scene.LockscreenWallpaperEditScene

import kotlinx.coroutines.CoroutineScope

/** Content of the lockscreen wallpaper edit scene for the selected carousel item. */
class LockscreenCustomizationFragmentExternalSyntheticLambda12 : Function3<Any?, Any?, Any?, Any?> {
    /**
     * iState and iState2 are read during composition; iState3 is only captured by the callbacks.
     */
    lateinit var iMap: SnapshotStateMap<*, *>
    lateinit var iCoroutineScope: CoroutineScope
    lateinit var iMutableSceneTransitionLayoutStateImpl: MutableSceneTransitionLayoutStateImpl
    lateinit var iState: MutableState<*>
    lateinit var iLockscreenCustomizationFragment: LockscreenCustomizationFragment
    lateinit var iPoint: Point
    lateinit var iState2: MutableState<*>
    lateinit var iState3: MutableState<*>

    override fun invoke(scopeArgument: Any?, composerArgument: Any?, changedArgument: Any?): Any? {
        val map = iMap
        val coroutineScope = iCoroutineScope
        val layoutState = iMutableSceneTransitionLayoutStateImpl
        val state = iState
        val fragment = iLockscreenCustomizationFragment
        val point = iPoint
        val state2 = iState2
        val state3 = iState3
        val scope = scopeArgument as ContentScope
        val composer = composerArgument as Composer
        var changed = changedArgument as Int
        // For example, changed = 4 already carries the scope's state, so composer.changed(scope)
        // is not called.
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.changed(scope)) 4 else 2)
        }
        val shouldExecute = composer.shouldExecute((changed and 0x13) != 18, changed and 1)
        if (shouldExecute) {
            if (isTraceInProgress()) {
                traceEventStart(980596344, changed, -1,
                    "com.android.wallpaper.picker.lockscreen.ui.fragment.LockscreenCustomizationFragment.LockscreenCustomizationRootContent.<anonymous>.<anonymous>.<anonymous> (LockscreenCustomizationFragment.kt:406)")
            }
            // With a null item no scene is shown, and control reaches return Unit whether or not
            // tracing is on.
            val value = state.value as LockscreenCarouselModel?
            if (value == null) {
                if (isTraceInProgress()) {
                    traceEventEnd()
                    return Unit
                }
            } else {
                // The binder in iState2 wins over the map entry, and either lookup can leave it
                // null.
                var binder = state2.value as LockscreenPreviewBinderBind1?
                if (binder == null) {
                    binder = map[value.id] as LockscreenPreviewBinderBind1?
                }
                // Keyed on the resolved binder instance, so switching between the iState2 binder
                // and the map binder rebuilds this callback.
                val firstChanged = composer.changedInstance(binder) or composer.changedInstance(coroutineScope) or
                    composer.changed(layoutState)
                var firstRemembered = composer.rememberedValue()
                if (firstChanged || firstRemembered === Composer.Empty) {
                    val lambda = LockscreenCustomizationFragmentExternalSyntheticLambda18()
                    firstRemembered = lambda
                    lambda.binding = binder
                    lambda.scope = coroutineScope
                    lambda.cropHintState = state3
                    lambda.sceneState = layoutState
                    composer.updateRememberedValue(firstRemembered)
                }
                val function = firstRemembered as Function0<*>
                // This callback depends only on the binder, so it is kept across changes to the
                // scope or the layout state.
                val binderChanged = composer.changedInstance(binder)
                var secondRemembered = composer.rememberedValue()
                if (binderChanged || secondRemembered === Composer.Empty) {
                    val lambda = LockscreenCustomizationFragmentExternalSyntheticLambda16(1)
                    secondRemembered = lambda
                    lambda.target = binder
                    lambda.state = state3
                    composer.updateRememberedValue(secondRemembered)
                }
                val function1 = secondRemembered as Function0<*>
                // The third callback also captures the item and iState, so it is rebuilt when the
                // item instance or that state changes.
                val thirdChanged = composer.changedInstance(binder) or composer.changed(state) or
                    composer.changedInstance(value) or composer.changedInstance(fragment) or
                    composer.changedInstance(point) or composer.changedInstance(coroutineScope) or
                    composer.changed(layoutState)
                var thirdRemembered = composer.rememberedValue()
                if (thirdChanged || thirdRemembered === Composer.Empty) {
                    val lambda = LockscreenCustomizationFragmentExternalSyntheticLambda20()
                    thirdRemembered = lambda
                    lambda.binding = binder
                    lambda.scope = coroutineScope
                    lambda.model = value
                    lambda.fragment = fragment
                    lambda.point = point
                    lambda.modelState = state
                    lambda.sceneState = layoutState
                    composer.updateRememberedValue(thirdRemembered)
                }
                // The scene receives the scope bits (mask 0xe) plus 0x40, and the binder it gets
                // may be null, just like the binder captured by the callbacks.
                val function2 = thirdRemembered as Function0<*>
                LockscreenWallpaperEditScene(scope, value, binder, function, function1,
                    function2, composer, (changed and 0xe) or 0x40)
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

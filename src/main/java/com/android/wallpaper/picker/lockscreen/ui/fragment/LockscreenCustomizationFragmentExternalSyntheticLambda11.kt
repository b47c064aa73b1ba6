/*
 * Renders the lockscreen edit scene for the carousel item in pendingModelState, together with the
 * providers list collected from the view model and a preview binder. The binder comes from
 * editingBindingState when it is set, otherwise from bindings under the item's id. Four callbacks
 * passed to LockscreenEditScene
 * are remembered across recompositions. Each is rebuilt only when a value it is keyed on changes,
 * so the scene receives the same function instances between changes. All twelve fields must be
 * assigned before invoke runs.
 */
package com.android.wallpaper.picker.lockscreen.ui.fragment

import android.content.Context
import android.graphics.Point
import android.view.View

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.android.compose.animation.scene.ContentScope
import com.android.compose.animation.scene.MutableSceneTransitionLayoutStateImpl
import com.android.wallpaper.picker.lockscreen.ui.binder.LockscreenPreviewBinderBind1
import com.android.wallpaper.picker.lockscreen.ui.model.LockscreenCarouselModel
import com.android.wallpaper.picker.lockscreen.ui.scene.LockscreenEditScene
import com.android.wallpaper.picker.lockscreen.ui.viewmodel.LockscreenCustomizationViewModel

import kotlinx.coroutines.CoroutineScope

/** Content of the lockscreen edit scene for the selected carousel item. */
class LockscreenCustomizationFragmentExternalSyntheticLambda11 : Function3<Any?, Any?, Any?, Any?> {
    /**
     * pendingModelState and editingBindingState are read here, while currentModelState and
     * targetState are only captured by the remembered callbacks.
     */
    lateinit var model: LockscreenCustomizationViewModel
    lateinit var bindings: SnapshotStateMap<*, *>
    lateinit var currentModelState: MutableState<*>
    lateinit var fragment: LockscreenCustomizationFragment
    lateinit var point: Point
    lateinit var pendingModelState: MutableState<*>
    lateinit var coroutineScope: CoroutineScope
    lateinit var layoutState: MutableSceneTransitionLayoutStateImpl
    lateinit var context: Context
    lateinit var view: View
    lateinit var editingBindingState: MutableState<*>
    lateinit var targetState: MutableState<*>

    override fun invoke(scopeArgument: Any?, composerArgument: Any?, changedArgument: Any?): Any? {
        val scope = scopeArgument as ContentScope
        val composer = composerArgument as Composer
        var changed = changedArgument as Int
        // The scope flags are resolved as in the full scene: 0 in bits 1-2 is replaced by 4 or 2
        // from composer.changed(scope).
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.changed(scope)) 4 else 2)
        }
        val shouldExecute = composer.shouldExecute((changed and 0x13) != 18, changed and 1)
        if (shouldExecute) {
            if (isTraceInProgress()) {
                traceEventStart(-26084903, changed, -1,
                    "com.android.wallpaper.picker.lockscreen.ui.fragment.LockscreenCustomizationFragment.LockscreenCustomizationRootContent.<anonymous>.<anonymous>.<anonymous> (LockscreenCustomizationFragment.kt:350)")
            }
            // A null item shows no scene. The early return runs only while tracing, but without
            // tracing control reaches the same return Unit.
            val value = pendingModelState.value as LockscreenCarouselModel?
            if (value == null) {
                if (isTraceInProgress()) {
                    traceEventEnd()
                    return Unit
                }
            } else {
                // collectAsStateWithLifecycle collects model.providers while the lifecycle is
                // active, and reading value here recomposes this block when a new list arrives.
                val providers = model.providers.collectAsStateWithLifecycle(composer).value as List<*>
                // A binder in editingBindingState takes precedence. The bindings lookup by item
                // id is the fallback and can also yield null.
                var binder = editingBindingState.value as LockscreenPreviewBinderBind1?
                if (binder == null) {
                    binder = bindings[value.id] as LockscreenPreviewBinderBind1?
                }
                // Non-short-circuit or makes every changed call run, because each call uses a
                // composer slot and skipping some would shift the slots read later. changed
                // compares by equality and changedInstance by identity.
                val firstChanged = composer.changed(currentModelState) or
                    composer.changed(bindings) or composer.changedInstance(fragment) or
                    composer.changedInstance(point) or composer.changed(pendingModelState) or
                    composer.changedInstance(coroutineScope) or composer.changed(layoutState)
                // The four rememberedValue calls are positional, so they must run in the same
                // order on every composition.
                var firstRemembered = composer.rememberedValue()
                // The callback is built on first composition (Composer.Empty) or when any checked
                // value changed; otherwise the stored instance is reused.
                if (firstChanged || firstRemembered === Composer.Empty) {
                    val lambda = LockscreenCustomizationFragmentExternalSyntheticLambda21(0)
                    firstRemembered = lambda
                    lambda.scope = coroutineScope
                    lambda.sourceState = currentModelState
                    lambda.bindings = bindings
                    lambda.fragment = fragment
                    lambda.point = point
                    lambda.targetState = editingBindingState
                    lambda.payload = pendingModelState
                    lambda.sceneState = layoutState
                    composer.updateRememberedValue(firstRemembered)
                }
                val function = firstRemembered as Function0<*>
                // The second callback is keyed on the same values as the first, except fragment
                // and point.
                val secondChanged = composer.changed(pendingModelState) or
                    composer.changed(currentModelState) or
                    composer.changed(bindings) or composer.changedInstance(coroutineScope) or
                    composer.changed(layoutState)
                var secondRemembered = composer.rememberedValue()
                if (secondChanged || secondRemembered === Composer.Empty) {
                    val lambda = LockscreenCustomizationFragmentExternalSyntheticLambda22()
                    secondRemembered = lambda
                    lambda.bindings = bindings
                    lambda.scope = coroutineScope
                    lambda.pendingModelState = pendingModelState
                    lambda.editingBindingState = editingBindingState
                    lambda.currentModelState = currentModelState
                    lambda.sceneState = layoutState
                    composer.updateRememberedValue(secondRemembered)
                }
                val function1 = secondRemembered as Function0<*>
                // The third callback is a Function1, keyed on the item state, context, view,
                // point, fragment and coroutine scope.
                val thirdChanged = composer.changed(pendingModelState) or
                    composer.changedInstance(context) or
                    composer.changedInstance(view) or composer.changedInstance(point) or
                    composer.changedInstance(fragment) or composer.changedInstance(coroutineScope)
                var thirdRemembered = composer.rememberedValue()
                if (thirdChanged || thirdRemembered === Composer.Empty) {
                    thirdRemembered = LockscreenCustomizationFragmentLockscreenCustomizationRootContent51331(context, view,
                        point, fragment, coroutineScope, pendingModelState, editingBindingState)
                    composer.updateRememberedValue(thirdRemembered)
                }
                val function2 = thirdRemembered as Function1<*, *>
                // changedInstance(value) keys this callback on the item object itself, so a
                // different carousel item produces a new callback that captures it.
                val fourthChanged = composer.changed(bindings) or composer.changedInstance(value) or
                    composer.changedInstance(fragment) or composer.changedInstance(point) or
                    composer.changedInstance(coroutineScope) or composer.changed(layoutState)
                var fourthRemembered = composer.rememberedValue()
                if (fourthChanged || fourthRemembered === Composer.Empty) {
                    val lambda = LockscreenCustomizationFragmentExternalSyntheticLambda21(1)
                    fourthRemembered = lambda
                    lambda.bindings = bindings
                    lambda.payload = value
                    lambda.fragment = fragment
                    lambda.point = point
                    lambda.scope = coroutineScope
                    lambda.sourceState = editingBindingState
                    lambda.targetState = targetState
                    lambda.sceneState = layoutState
                    composer.updateRememberedValue(fourthRemembered)
                }
                // The scene gets the scope's change bits (mask 0xe) plus 0x40, followed by the
                // item, the providers, the binder and the four callbacks in the order they were
                // built.
                val function3 = fourthRemembered as Function0<*>
                LockscreenEditScene(scope, value, providers, binder, function, function1, function2,
                    function3, composer, (changed and 0xe) or 0x40)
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

/*
 * Draws the edit scene for the selected preview. It passes the view model's providers collected
 * with the lifecycle, the preview's binding and four remembered callbacks. Each callback is
 * rebuilt only when one of the state holders or objects it captures changes, and the remembered
 * slots are read in the same order on every run. With no selected preview it returns before
 * collecting providers or remembering any callback. All nine lateinit fields must be set before
 * invoke runs with a preview selected.
 */
package com.android.wallpaper.picker.lockscreen.ui.fragment

import android.graphics.Point
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.android.compose.animation.scene.ContentScope
import com.android.compose.animation.scene.MutableSceneTransitionLayoutStateImpl
import com.android.wallpaper.picker.lockscreen.ui.binder.LockscreenPreviewBinder
import com.android.wallpaper.picker.lockscreen.ui.model.LockscreenCarouselModel
import com.android.wallpaper.picker.lockscreen.ui.scene.LockscreenEditScene
import com.android.wallpaper.picker.lockscreen.ui.viewmodel.LockscreenCustomizationViewModel
import kotlinx.coroutines.CoroutineScope

/** Draws the lockscreen edit scene for the selected preview, if any. */
class LockscreenEditContentLambda : Function3<ContentScope, Composer, Int, Unit> {
    lateinit var model: LockscreenCustomizationViewModel
    lateinit var idsToBindings: SnapshotStateMap<String, LockscreenPreviewBinder.Binding>
    /**
     * Captured by the selector and preview callbacks. It is compared as a holder, so replacing the
     * holder itself rebuilds them.
     */
    lateinit var selectorState: MutableState<Any?>
    lateinit var selectedPreview: MutableState<LockscreenCarouselModel?>
    lateinit var scope: CoroutineScope
    lateinit var state: MutableSceneTransitionLayoutStateImpl
    lateinit var fragment: LockscreenCustomizationFragment
    /**
     * Compared by instance, so a new Point rebuilds the edit callback even if its coordinates are
     * equal.
     */
    lateinit var previewSize: Point
    /**
     * Only the edit callback receives this holder.
     */
    lateinit var previewSizeState: MutableState<Any?>

    @Suppress("UNCHECKED_CAST")
    override fun invoke(contentScope: ContentScope, composer: Composer, changed: Int) {
        var dirty = changed
        if ((dirty and 6) == 0) {
            dirty = dirty or if (composer.changed(contentScope)) 4 else 2
        }
        if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(-26084903, dirty, -1, "com.android.wallpaper.picker.lockscreen.ui.fragment.LockscreenCustomizationFragment.LockscreenCustomizationRootContent.<anonymous>.<anonymous>.<anonymous> (LockscreenCustomizationFragment.kt:381)")
            }
            val preview = selectedPreview.value
            // With nothing selected, the trace section is closed before returning, so this run
            // produces no scene and no callbacks.
            if (preview == null) {
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                return
            }
            // Collected during composition, so each new providers emission recomposes this content
            // while the lifecycle allows collection.
            val providers = model.providers.collectAsStateWithLifecycle(composer).value
            val binding = idsToBindings[preview.id]
            // The selector callback captures five objects and is rebuilt when any one of them
            // changes.
            val selectorChanged = composer.changed(selectorState) or composer.changed(selectedPreview) or
                composer.changed(idsToBindings) or composer.changedInstance(scope) or composer.changed(state)
            var selectorAction = composer.rememberedValue()
            if (selectorChanged || selectorAction == Composer.Empty) {
                val action = LockscreenEditLambda17()
                selectorAction = action
                action.scope = scope
                action.selectorState = selectorState
                action.idsToBindings = idsToBindings
                action.selectedPreview = selectedPreview
                action.state = state
                composer.updateRememberedValue(selectorAction)
            }
            // The preview callback captures the same holders as the selector callback except the
            // bindings map.
            val previewChanged = composer.changed(selectedPreview) or composer.changed(selectorState) or
                composer.changedInstance(scope) or composer.changed(state)
            var previewAction = composer.rememberedValue()
            if (previewChanged || previewAction == Composer.Empty) {
                val action = LockscreenEditLambda18(0)
                previewAction = action
                action.scope = scope
                action.selectedPreview = selectedPreview
                action.selectorState = selectorState
                action.state = state
                composer.updateRememberedValue(previewAction)
            }
            val bindingChanged = composer.changed(selectedPreview) or composer.changed(idsToBindings)
            var bindingAction = composer.rememberedValue()
            if (bindingChanged || bindingAction == Composer.Empty) {
                // Built directly from the map and the selected-preview holder. Unlike the other
                // three callbacks, it is cast to a function taking one argument.
                bindingAction = LockscreenCustomizationRootContentLambda(idsToBindings, selectedPreview)
                composer.updateRememberedValue(bindingAction)
            }
            // The preview is compared by instance, so a new carousel model object with the same id
            // still rebuilds the edit callback.
            val editChanged = composer.changed(idsToBindings) or composer.changedInstance(preview) or
                composer.changedInstance(fragment) or composer.changedInstance(previewSize) or
                composer.changedInstance(scope) or composer.changed(state) or
                composer.changed(previewSizeState)
            var editAction = composer.rememberedValue()
            if (editChanged || editAction == Composer.Empty) {
                val action = LockscreenEditLambda19(0)
                editAction = action
                action.idsToBindings = idsToBindings
                action.preview = preview
                action.fragment = fragment
                action.previewSize = previewSize
                action.scope = scope
                action.previewSizeState = previewSizeState
                action.state = state
                composer.updateRememberedValue(editAction)
            }
            // Forwards contentScope's bits of dirty with 0x40 added, the same as the full scene
            // does.
            LockscreenEditScene(
                contentScope,
                preview,
                providers,
                binding,
                selectorAction as () -> Unit,
                previewAction as () -> Unit,
                bindingAction as (Any?) -> Unit,
                editAction as () -> Unit,
                composer,
                (dirty and 0xe) or 0x40,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}

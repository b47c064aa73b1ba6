/*
 * Draws the gallery scene inside a scene-transition content scope from the current carousel list
 * and the shared bindings map. Before drawing, it remembers three callbacks: one capturing the
 * coroutine scope and transition state, one capturing the fragment, and one capturing all three.
 * Each callback is rebuilt only when something it captures changes, so the scene gets stable
 * callbacks across recompositions. All six lateinit fields must be set before the first invoke.
 */
package com.android.wallpaper.picker.lockscreen.ui.fragment

import androidx.compose.foundation.pager.DefaultPagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.android.compose.animation.scene.ContentScope
import com.android.compose.animation.scene.MutableSceneTransitionLayoutStateImpl
import com.android.wallpaper.picker.lockscreen.ui.binder.LockscreenPreviewBinder
import com.android.wallpaper.picker.lockscreen.ui.model.LockscreenCarouselModel
import com.android.wallpaper.picker.lockscreen.ui.scene.LockscreenGalleryScene
import kotlinx.coroutines.CoroutineScope

/** Draws the lockscreen gallery scene. */
class LockscreenGalleryContentLambda : Function3<ContentScope, Composer, Int, Unit> {
    /**
     * The map is keyed by string and passed through to the scene untouched.
     */
    lateinit var idsToBindings: SnapshotStateMap<String, LockscreenPreviewBinder.Binding>
    lateinit var lockscreenPagerState: DefaultPagerState
    lateinit var scope: CoroutineScope
    lateinit var state: MutableSceneTransitionLayoutStateImpl
    lateinit var fragment: LockscreenCustomizationFragment
    /**
     * Read through value during composition, so assigning a new list recomposes this content.
     */
    lateinit var providers: MutableState<List<LockscreenCarouselModel>>

    @Suppress("UNCHECKED_CAST")
    override fun invoke(contentScope: ContentScope, composer: Composer, changed: Int) {
        // When changed and 6 is 0, the caller gave no information about contentScope, so the
        // composer compares it itself: 4 if it differs from the last run, 2 if it is the same.
        var dirty = changed
        if ((dirty and 6) == 0) {
            dirty = dirty or if (composer.changed(contentScope)) 4 else 2
        }
        // For example, changed = 16 with an unchanged scope gives dirty = 18, and 18 and 0x13 =
        // 18, so skipping is allowed. A changed scope gives 20, and 20 and 0x13 = 16, so the body
        // runs.
        if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(-867409583, dirty, -1, "com.android.wallpaper.picker.lockscreen.ui.fragment.LockscreenCustomizationFragment.LockscreenCustomizationRootContent.<anonymous>.<anonymous>.<anonymous> (LockscreenCustomizationFragment.kt:353)")
            }
            val previews = providers.value
            // The remembered slots are read in a fixed order: transition, fragment, combined. The
            // order must stay the same on every run for each slot to return its own callback.
            val transitionChanged = composer.changedInstance(scope) or composer.changed(state)
            var transitionAction = composer.rememberedValue()
            // On the first composition the slot is Composer.Empty and gets a new action.
            // Afterwards the stored action is reused unless scope or state changed.
            if (transitionChanged || transitionAction == Composer.Empty) {
                val action = LockscreenGalleryLambda20(0)
                transitionAction = action
                action.scope = scope
                action.state = state
                composer.updateRememberedValue(transitionAction)
            }
            val fragmentChanged = composer.changedInstance(fragment)
            var fragmentAction = composer.rememberedValue()
            if (fragmentChanged || fragmentAction == Composer.Empty) {
                val action = LockscreenGalleryLambda21()
                fragmentAction = action
                action.fragment = fragment
                composer.updateRememberedValue(fragmentAction)
            }
            // Scope, state and fragment are compared again because each changed call checks
            // against its own slot, independent of the comparisons above.
            val combinedChanged = composer.changedInstance(scope) or composer.changed(state) or composer.changedInstance(fragment)
            var combinedAction = composer.rememberedValue()
            if (combinedChanged || combinedAction == Composer.Empty) {
                val action = LockscreenGalleryLambda22()
                combinedAction = action
                action.scope = scope
                action.state = state
                action.fragment = fragment
                composer.updateRememberedValue(combinedAction)
            }
            // Only contentScope's bits of dirty (dirty and 0xe) are forwarded; the scene compares
            // its other arguments itself.
            LockscreenGalleryScene(
                contentScope,
                previews,
                idsToBindings,
                lockscreenPagerState,
                transitionAction as () -> Unit,
                fragmentAction as () -> Unit,
                combinedAction as () -> Unit,
                composer,
                dirty and 0xe,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}

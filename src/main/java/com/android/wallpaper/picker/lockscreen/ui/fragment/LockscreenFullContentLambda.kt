/*
 * Draws the full scene for whichever preview selectedPreview holds, taking that preview's binding
 * from the shared map by its id. When nothing is selected it draws nothing but still closes any
 * open trace section.
 */
package com.android.wallpaper.picker.lockscreen.ui.fragment

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.android.compose.animation.scene.ContentScope
import com.android.wallpaper.picker.lockscreen.ui.binder.LockscreenPreviewBinder
import com.android.wallpaper.picker.lockscreen.ui.model.LockscreenCarouselModel
import com.android.wallpaper.picker.lockscreen.ui.scene.LockscreenFullScene

/** Draws the full lockscreen scene for the selected preview, if any. */
class LockscreenFullContentLambda : Function3<ContentScope, Composer, Int, Unit> {
    /**
     * A missing key yields a null binding, which is passed to the scene as is.
     */
    lateinit var idsToBindings: SnapshotStateMap<String, LockscreenPreviewBinder.Binding>
    lateinit var selectedPreview: MutableState<LockscreenCarouselModel?>

    override fun invoke(contentScope: ContentScope, composer: Composer, changed: Int) {
        var dirty = changed
        // This is the same contentScope check as in the gallery content: 4 when the scope changed,
        // 2 when it did not.
        if ((dirty and 6) == 0) {
            dirty = dirty or if (composer.changed(contentScope)) 4 else 2
        }
        if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(-1032766150, dirty, -1, "com.android.wallpaper.picker.lockscreen.ui.fragment.LockscreenCustomizationFragment.LockscreenCustomizationRootContent.<anonymous>.<anonymous>.<anonymous> (LockscreenCustomizationFragment.kt:376)")
            }
            // Reading value here subscribes this content, so selecting or clearing a preview
            // recomposes it.
            val preview = selectedPreview.value
            if (preview == null) {
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                val binding = idsToBindings[preview.id]
                // Forwards contentScope's bits of dirty together with the fixed 0x40 bits.
                LockscreenFullScene(contentScope, preview, binding, composer, (dirty and 0xe) or 0x40)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}

/*
 * Releases every preview binding in a shared map when the effect is disposed, then empties the
 * map.
 */
package com.android.wallpaper.picker.lockscreen.ui.fragment

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.snapshots.SnapshotStateMap

import com.android.wallpaper.picker.lockscreen.ui.binder.PreviewBinding

/** Releases every [PreviewBinding] in [bindings] and clears the map when disposed. */
class BindingsDisposableEffect : DisposableEffectResult {
    /**
     * Must be assigned before dispose runs; otherwise reading it throws.
     */
    lateinit var bindings: SnapshotStateMap<*, PreviewBinding>

    override fun dispose() {
        bindings.values.forEach { it.release() }
        // Clears only after each binding is released.
        bindings.clear()
    }
}

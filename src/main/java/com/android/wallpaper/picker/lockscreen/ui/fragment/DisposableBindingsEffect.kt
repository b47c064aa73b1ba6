/*
 * Ties the lifetime of the preview bindings map to the composition. When the effect leaves
 * composition, it destroys every binding and then empties the map.
 */
package com.android.wallpaper.picker.lockscreen.ui.fragment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.android.wallpaper.picker.lockscreen.ui.binder.LockscreenPreviewBinder

@Composable
fun DisposableBindingsEffect(
    bindings: SnapshotStateMap<String, LockscreenPreviewBinder.LockscreenPreviewBindings>
) {
    // With Unit as the key, the effect is not restarted on recomposition, so dispose runs only
    // when the effect leaves composition.
    DisposableEffect(Unit) {
        object : DisposableEffectResult {
            override fun dispose() {
                bindings.values.forEach { it.destroy() }
                // The map is cleared after the destroy calls, so later loads start from an empty
                // map and never see a destroyed binding.
                bindings.clear()
            }
        }
    }
}

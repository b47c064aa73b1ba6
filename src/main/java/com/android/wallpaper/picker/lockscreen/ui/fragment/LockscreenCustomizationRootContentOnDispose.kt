/*
 * Acts as the cleanup result of a Compose DisposableEffect, so its dispose runs when that effect
 * leaves composition.
 */
package com.android.wallpaper.picker.lockscreen.ui.fragment

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap

import com.android.wallpaper.picker.lockscreen.ui.binder.LockscreenPreviewBinder

/** Releases every preview binding, including the one being edited. */
class LockscreenCustomizationRootContentOnDispose(
    private val bindings: SnapshotStateMap<*, LockscreenPreviewBinder.Binding>,
    private val editingBinding: MutableState<LockscreenPreviewBinder.Binding?>,
) : DisposableEffectResult {
    override fun dispose() {
        bindings.values.forEach { it.release() }
        // The map is cleared only after every binding in it is released, so no released binding
        // stays behind for later lookups.
        bindings.clear()
        editingBinding.value?.release()
    }
}

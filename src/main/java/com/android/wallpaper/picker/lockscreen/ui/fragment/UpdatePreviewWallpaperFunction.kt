/*
 * Works as a callback that takes a WallpaperModel. It copies the edited preset with that
 * wallpaper, binds a fresh preview through LockscreenPreviewBinder, and stores the binding in the
 * shared bindings map, under the preset's id, and the preset in its Compose state.
 */
package com.android.wallpaper.picker.lockscreen.ui.fragment

import android.content.Context
import android.graphics.Point
import android.view.View

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap

import com.android.wallpaper.picker.data.WallpaperModel
import com.android.wallpaper.picker.lockscreen.ui.binder.LockscreenPreviewBinder
import com.android.wallpaper.picker.lockscreen.ui.binder.PreviewBinding
import com.android.wallpaper.picker.lockscreen.ui.model.LockscreenCarouselModel

import kotlinx.coroutines.CoroutineScope

/** Swaps the wallpaper of the preset being edited and rebinds its preview. */
class UpdatePreviewWallpaperFunction(
    private val context: Context,
    private val rootView: View,
    private val displaySize: Point,
    private val fragment: LockscreenCustomizationFragment,
    private val scope: CoroutineScope,
    private val editingPreset: MutableState<LockscreenCarouselModel>,
    private val bindings: SnapshotStateMap<Any, Any>,
) : (WallpaperModel) -> Unit {
    override fun invoke(wallpaperModel: WallpaperModel) {
        val preset = editingPreset.value
        val updatedPreset = preset.copy(wallpaperModel = wallpaperModel)
        // The previous binding is released before it is overwritten, because after the assignment
        // nothing here still refers to it.
        (bindings.remove(preset.id) as PreviewBinding?)?.release()
        LockscreenPreviewBinder.bind(
                context,
                rootView,
                updatedPreset,
                displaySize,
                fragment.liveWallpaperConnectionUtils,
                scope,
                null,
            )
            ?.let { bindings[preset.id] = it }
        // The preset state is written only after the new binding exists, so both states show the
        // same wallpaper when the call returns.
        editingPreset.value = updatedPreset
    }
}

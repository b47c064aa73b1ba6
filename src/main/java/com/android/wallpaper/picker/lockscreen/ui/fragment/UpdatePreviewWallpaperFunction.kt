/*
 * Works as a callback that takes a WallpaperModel. It copies the edited preset with that
 * wallpaper, binds a fresh preview through LockscreenPreviewBinder, and stores both the binding
 * and the preset in the shared Compose states.
 */
package com.android.wallpaper.picker.lockscreen.ui.fragment

import android.content.Context
import android.graphics.Point
import android.view.View

import androidx.compose.runtime.MutableState

import com.android.wallpaper.picker.data.WallpaperModel
import com.android.wallpaper.picker.lockscreen.ui.binder.LockscreenPreviewBinder
import com.android.wallpaper.picker.lockscreen.ui.model.LockscreenCarouselModel

import kotlinx.coroutines.CoroutineScope

/** Swaps the wallpaper of the preset being edited and rebinds its preview. */
class UpdatePreviewWallpaperFunction(
    private val context: Context,
    private val rootView: View,
    private val displaySize: Point,
    private val fragment: LockscreenCustomizationFragment,
    private val scope: CoroutineScope,
    private val editingPreset: MutableState<LockscreenCarouselModel?>,
    private val editingBinding: MutableState<LockscreenPreviewBinder.Binding?>,
) : (WallpaperModel) -> Unit {
    override fun invoke(wallpaperModel: WallpaperModel) {
        // With no preset under edit, the call returns at once and leaves both states unchanged.
        val preset = editingPreset.value ?: return
        val updatedPreset = preset.copy(wallpaper = wallpaperModel)
        // The previous binding is released before it is overwritten, because after the assignment
        // nothing here still refers to it.
        editingBinding.value?.release()
        editingBinding.value =
            LockscreenPreviewBinder.bind(
                context,
                rootView,
                updatedPreset,
                displaySize,
                fragment.liveWallpaperConnectionUtils,
                scope,
                null,
            )
        // The preset state is written only after the new binding exists, so both states show the
        // same wallpaper when the call returns.
        editingPreset.value = updatedPreset
    }
}

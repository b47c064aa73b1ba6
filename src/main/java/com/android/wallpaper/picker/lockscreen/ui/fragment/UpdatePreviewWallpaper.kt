/*
 * Pushes a chosen wallpaper into the preset being edited, both its preview binding and its stored
 * state; no edited preset means no change.
 */
package com.android.wallpaper.picker.lockscreen.ui.fragment

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.android.wallpaper.picker.data.WallpaperModel
import com.android.wallpaper.picker.lockscreen.ui.model.LockscreenCarouselModel

private fun updatePreviewWallpaper(
    bindings: SnapshotStateMap<String, LockscreenCustomizationFragment.Bind>,
    editingPreset: MutableState<LockscreenCarouselModel?>,
    wallpaper: WallpaperModel,
) {
    editingPreset.value?.let {
        // A missing binding skips only the preview; the stored state below still updates.
        bindings[it.id]?.updateWallpaper(wallpaper)
        editingPreset.value = it.copy(wallpaperModel = wallpaper)
    }
}

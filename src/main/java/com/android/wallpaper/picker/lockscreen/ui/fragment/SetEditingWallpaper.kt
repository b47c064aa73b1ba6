/*
 * Passes a chosen wallpaper to the fragment's wallpaper edit view model. A null argument does
 * nothing. Otherwise the floating sheet is collapsed first and then the wallpaper is set on the
 * preview repository.
 */
package com.android.wallpaper.picker.lockscreen.ui.fragment

import com.android.wallpaper.picker.data.WallpaperModel
import com.android.wallpaper.picker.lockscreen.ui.viewmodel.LockscreenWallpaperEditViewModel

fun updateWallpaperModel(wallpaperModel: WallpaperModel?, fragment: LockscreenCustomizationFragment) {
    wallpaperModel?.let {
        val editViewModel: LockscreenWallpaperEditViewModel = fragment.wallpaperEditViewModel
        editViewModel.previewActionsViewModel.onFloatingSheetCollapsed()
        editViewModel.wallpaperPreviewRepository.setWallpaperModel(it)
    }
}

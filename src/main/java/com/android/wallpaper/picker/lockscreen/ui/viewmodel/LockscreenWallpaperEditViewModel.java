/*
 * Holds a preview actions view model and a wallpaper preview repository for lockscreen wallpaper
 * editing; it has no behaviour of its own, and its constructor fills both fields.
 */
package com.android.wallpaper.picker.lockscreen.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

import com.android.wallpaper.picker.preview.data.repository.WallpaperPreviewRepository;
import com.android.wallpaper.picker.preview.ui.viewmodel.PreviewActionsViewModel;

@HiltViewModel
public final class LockscreenWallpaperEditViewModel extends ViewModel {
    public PreviewActionsViewModel previewActionsViewModel;
    public WallpaperPreviewRepository wallpaperPreviewRepository;

    @Inject
    public LockscreenWallpaperEditViewModel(
            PreviewActionsViewModel previewActionsViewModel,
            WallpaperPreviewRepository wallpaperPreviewRepository) {
        this.previewActionsViewModel = previewActionsViewModel;
        this.wallpaperPreviewRepository = wallpaperPreviewRepository;
    }
}

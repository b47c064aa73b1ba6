/*
 * Creates the lockscreen wallpaper edit view model by getting both dependencies from their
 * DoubleCheck providers, which cache them, and assigning them to the view model's public fields.
 */
package com.android.wallpaper.picker.lockscreen.ui.viewmodel;

import com.android.wallpaper.picker.preview.data.repository.WallpaperPreviewRepository;
import com.android.wallpaper.picker.preview.ui.viewmodel.PreviewActionsViewModel;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import java.lang.invoke.VarHandle;

public final class LockscreenWallpaperEditViewModel_Factory implements Provider {
    public DoubleCheck previewActionsViewModelProvider;
    public DoubleCheck wallpaperPreviewRepositoryProvider;

    @Override
    public final Object get() {
        PreviewActionsViewModel previewActionsViewModel = (PreviewActionsViewModel) this.previewActionsViewModelProvider.get();
        WallpaperPreviewRepository wallpaperPreviewRepository = (WallpaperPreviewRepository) this.wallpaperPreviewRepositoryProvider.get();
        LockscreenWallpaperEditViewModel lockscreenWallpaperEditViewModel = new LockscreenWallpaperEditViewModel();
        lockscreenWallpaperEditViewModel.previewActionsViewModel = previewActionsViewModel;
        lockscreenWallpaperEditViewModel.wallpaperPreviewRepository = wallpaperPreviewRepository;
        // Keeps the two field stores ordered before any later store that publishes the view model,
        // so a thread that receives it does not see null fields.
        VarHandle.storeStoreFence();
        return lockscreenWallpaperEditViewModel;
    }
}

/*
 * Fills a FullscreenWallpaperPreviewActivity's fields from its Dagger/Hilt component the first
 * time the activity's context becomes available. The caller must set the activity field before the
 * callback fires. The activity's injected flag turns later callbacks into no-ops. The activity
 * component supplies two parts. The singleton part gives the application context and the category
 * and persistent model repositories. The activity-retained part gives the live wallpaper
 * connection utilities and the preview repository. The main scope comes from a static factory call
 * instead.
 */
package com.android.wallpaper.picker.preview.ui;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.android.customization.picker.DaggerCustomizationPickerApplication_HiltComponents_SingletonC$ActivityCImpl;
import com.android.customization.picker.DaggerCustomizationPickerApplication_HiltComponents_SingletonC$ActivityRetainedCImpl;
import com.android.customization.picker.DaggerCustomizationPickerApplication_HiltComponents_SingletonC$SingletonCImpl;
import com.android.wallpaper.picker.common.preview.data.repository.PersistentWallpaperModelRepository;
import com.android.wallpaper.picker.di.modules.SharedAppModule_Companion_ProvideMainScopeFactory;
import com.android.wallpaper.picker.preview.data.repository.WallpaperPreviewRepository;
import com.android.wallpaper.picker.wallpapers.data.repository.DefaultCategoryWallpapersRepository;
import com.android.wallpaper.util.wallpaperconnection.LiveWallpaperConnectionUtils;

/** Injects the activity's dependencies once, when its context becomes available. */
public final class FullscreenWallpaperPreviewActivityInjector implements OnContextAvailableListener {
    /**
     * Target of injection; if it is null when onContextAvailable runs, the flag check throws a
     * NullPointerException.
     */
    public FullscreenWallpaperPreviewActivity activity;

    @Override
    public final void onContextAvailable() {
        FullscreenWallpaperPreviewActivity activity = this.activity;
        if (!activity.injected) {
            // The flag is raised before any assignment, so repeated context callbacks inject only
            // once.
            activity.injected = true;
            // The cast requires generatedComponent to return this activity component type; any
            // other type throws ClassCastException.
            DaggerCustomizationPickerApplication_HiltComponents_SingletonC$ActivityCImpl impl = (DaggerCustomizationPickerApplication_HiltComponents_SingletonC$ActivityCImpl) activity.generatedComponent();
            DaggerCustomizationPickerApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl = impl.singletonCImpl;
            activity.appContext = singletonCImpl.applicationContextModule.applicationContext;
            activity.categoryWallpapersRepository = (DefaultCategoryWallpapersRepository) singletonCImpl.defaultCategoryWallpapersRepositoryProvider.get();
            // These two dependencies come from the activity-retained component rather than the
            // singleton one.
            DaggerCustomizationPickerApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl = impl.activityRetainedCImpl;
            activity.liveWallpaperConnectionUtils = (LiveWallpaperConnectionUtils) activityRetainedCImpl.liveWallpaperConnectionUtilsProvider.get();
            // Obtained from a static factory method, not through either component's providers.
            activity.mainScope = SharedAppModule_Companion_ProvideMainScopeFactory.provideMainScope();
            activity.persistentWallpaperModelRepository = (PersistentWallpaperModelRepository) singletonCImpl.persistentWallpaperModelRepositoryProvider.get();
            activity.wallpaperPreviewRepository = (WallpaperPreviewRepository) activityRetainedCImpl.wallpaperPreviewRepositoryProvider.get();
        }
    }
}

/*
 * The lock screen's customization option providers, which the customization view model receives
 * as a set: the wallpaper option.
 */
package com.android.wallpaper.picker.di.modules

import com.android.wallpaper.picker.category.domain.interactor.implementations.CategoryInteractorImpl
import com.android.wallpaper.picker.customization.ui.util.DefaultCustomizationOptionUtil
import com.android.wallpaper.picker.lockscreen.ui.provider.CustomizationOptionProvider
import com.android.wallpaper.picker.lockscreen.ui.provider.WallpaperCustomizationOptionProvider
import com.android.wallpaper.util.converter.DefaultWallpaperModelFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.flowOf

/**
 * Contributes the wallpaper option to the CustomizationOptionProvider set declared in AppModule.
 * Without a scope annotation, each time the set is built a fresh
 * WallpaperCustomizationOptionProvider is created and filled from the injected dependencies.
 */
@Module
@InstallIn(SingletonComponent::class)
object CustomizationOptionProviderModule {
    @Provides
    @IntoSet
    fun provideWallpaperOption(
        categoryInteractor: CategoryInteractorImpl,
        wallpaperModelFactory: DefaultWallpaperModelFactory,
        @BackgroundDispatcher backgroundDispatcher: CoroutineDispatcher,
    ): CustomizationOptionProvider =
        WallpaperCustomizationOptionProvider().apply {
            // The option is the same WALLPAPER entry that DefaultCustomizationOptionUtil lists for
            // the lock screen.
            option = DefaultCustomizationOptionUtil.DefaultLockCustomizationOption.WALLPAPER
            this.categoryInteractor = categoryInteractor
            // The collections ship with the app; no network category ever needs a refresh.
            shouldRefreshNetworkCategories = flowOf(false)
            // All properties are set inside apply, right after construction and before the
            // provider enters the set.
            this.wallpaperModelFactory = wallpaperModelFactory
            // This is the BackgroundDispatcher binding, which DispatchersModule provides as
            // Dispatchers.IO.
            this.backgroundDispatcher = backgroundDispatcher
        }
}

/*
 * App-wide bindings: the lock screen's customization options and their providers.
 */
package com.android.wallpaper.picker.di.modules

import com.android.wallpaper.picker.customization.ui.util.CustomizationOptionUtil
import com.android.wallpaper.picker.customization.ui.util.DefaultCustomizationOptionUtil
import com.android.wallpaper.picker.lockscreen.ui.provider.CustomizationOptionProvider
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.Multibinds

/**
 * Hilt module for app-wide bindings. It binds CustomizationOptionUtil to the default
 * implementation and declares the set of CustomizationOptionProvider, so the set can be injected
 * even when no module contributes to it; in that case it is empty.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class AppModule {
    @Binds
    abstract fun bindCustomizationOptionUtil(impl: DefaultCustomizationOptionUtil): CustomizationOptionUtil

    @Multibinds abstract fun customizationOptionProviders(): Set<CustomizationOptionProvider>
}

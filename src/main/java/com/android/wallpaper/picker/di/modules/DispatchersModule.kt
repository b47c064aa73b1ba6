/*
 * Provides the app's coroutine dispatchers and scopes: main-thread work under MainDispatcher,
 * background work under BackgroundDispatcher.
 */
package com.android.wallpaper.picker.di.modules

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Qualifier
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.sync.Mutex

@Qualifier @Retention(AnnotationRetention.BINARY) annotation class MainDispatcher

@Qualifier @Retention(AnnotationRetention.BINARY) annotation class BackgroundDispatcher

@Module
@InstallIn(SingletonComponent::class)
object DispatchersModule {
    @Provides @Singleton @MainDispatcher fun provideMainScope(): CoroutineScope = MainScope()

    @Provides
    @Singleton
    @BackgroundDispatcher
    fun provideBackgroundScope(): CoroutineScope = CoroutineScope(Dispatchers.IO)

    @Provides @BackgroundDispatcher fun provideBackgroundDispatcher(): CoroutineDispatcher = Dispatchers.IO

    @Provides @MainDispatcher fun provideMainDispatcher(): CoroutineDispatcher = Dispatchers.Main

    /** A lock of its own for each object that asks for one. */
    @Provides fun provideMutex(): Mutex = Mutex()
}

/*
 * Supplies a WallpaperRepository to Dagger from four inputs: a background CoroutineDispatcher, a
 * main CoroutineScope, WallpaperPreferences and a WallpaperClient. get() pulls from each provider
 * in that order and passes the values to the RepositoryModule object, whose return is
 * null-checked. The factory stores only providers, so constructing it requests nothing; all the
 * work happens in get().
 */
package com.android.wallpaper.picker.di.modules;

import com.android.wallpaper.module.WallpaperPreferences;
import com.android.wallpaper.picker.customization.data.content.WallpaperClient;
import com.android.wallpaper.picker.customization.data.repository.WallpaperRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class RepositoryModule_ProvideWallpaperRepositoryFactory implements Factory<WallpaperRepository> {
  /**
   * Only the type is fixed here; which dispatcher arrives depends on how the graph wires this
   * provider.
   */
  private final Provider<CoroutineDispatcher> bgDispatcherProvider;

  private final Provider<CoroutineScope> mainScopeProvider;

  private final Provider<WallpaperPreferences> wallpaperPreferencesProvider;

  private final Provider<WallpaperClient> wallpaperClientProvider;

  public RepositoryModule_ProvideWallpaperRepositoryFactory(
      Provider<CoroutineDispatcher> bgDispatcherProvider,
      Provider<CoroutineScope> mainScopeProvider,
      Provider<WallpaperPreferences> wallpaperPreferencesProvider,
      Provider<WallpaperClient> wallpaperClientProvider) {
    this.bgDispatcherProvider = bgDispatcherProvider;
    this.mainScopeProvider = mainScopeProvider;
    this.wallpaperPreferencesProvider = wallpaperPreferencesProvider;
    this.wallpaperClientProvider = wallpaperClientProvider;
  }

  @Override
  public WallpaperRepository get() {
    // Every get() asks all four providers again, in argument order, and calls the module even if a
    // repository was built before.
    return provideWallpaperRepository(bgDispatcherProvider.get(), mainScopeProvider.get(), wallpaperPreferencesProvider.get(), wallpaperClientProvider.get());
  }

  public static RepositoryModule_ProvideWallpaperRepositoryFactory create(
      Provider<CoroutineDispatcher> bgDispatcherProvider,
      Provider<CoroutineScope> mainScopeProvider,
      Provider<WallpaperPreferences> wallpaperPreferencesProvider,
      Provider<WallpaperClient> wallpaperClientProvider) {
    return new RepositoryModule_ProvideWallpaperRepositoryFactory(bgDispatcherProvider, mainScopeProvider, wallpaperPreferencesProvider, wallpaperClientProvider);
  }

  public static WallpaperRepository provideWallpaperRepository(CoroutineDispatcher bgDispatcher,
      CoroutineScope mainScope, WallpaperPreferences wallpaperPreferences,
      WallpaperClient wallpaperClient) {
    // The static form skips the providers entirely, for callers that already hold the four values.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideWallpaperRepository(bgDispatcher, mainScope, wallpaperPreferences, wallpaperClient));
  }
}

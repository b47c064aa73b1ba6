/*
 * Supplies a WallpaperClient to Dagger from three inputs: the application Context, a
 * WallpaperManager and WallpaperPreferences. get() resolves the three providers in that order and
 * hands the values to the RepositoryModule object, then null-checks the result. Because the
 * factory keeps providers, none of the three is requested until get() runs, and each is requested
 * again on every call.
 */
package com.android.wallpaper.picker.di.modules;

import android.app.WallpaperManager;
import android.content.Context;

import com.android.wallpaper.module.WallpaperPreferences;
import com.android.wallpaper.picker.customization.data.content.WallpaperClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideWallpaperClientFactory implements Factory<WallpaperClient> {
  private final Provider<Context> appContextProvider;

  private final Provider<WallpaperManager> wallpaperManagerProvider;

  private final Provider<WallpaperPreferences> wallpaperPreferencesProvider;

  public RepositoryModule_ProvideWallpaperClientFactory(Provider<Context> appContextProvider,
      Provider<WallpaperManager> wallpaperManagerProvider,
      Provider<WallpaperPreferences> wallpaperPreferencesProvider) {
    this.appContextProvider = appContextProvider;
    this.wallpaperManagerProvider = wallpaperManagerProvider;
    this.wallpaperPreferencesProvider = wallpaperPreferencesProvider;
  }

  @Override
  public WallpaperClient get() {
    // Java evaluates arguments left to right, so if the context provider throws, the manager and
    // preferences are never requested.
    return provideWallpaperClient(appContextProvider.get(), wallpaperManagerProvider.get(), wallpaperPreferencesProvider.get());
  }

  public static RepositoryModule_ProvideWallpaperClientFactory create(
      Provider<Context> appContextProvider, Provider<WallpaperManager> wallpaperManagerProvider,
      Provider<WallpaperPreferences> wallpaperPreferencesProvider) {
    return new RepositoryModule_ProvideWallpaperClientFactory(appContextProvider, wallpaperManagerProvider, wallpaperPreferencesProvider);
  }

  public static WallpaperClient provideWallpaperClient(Context appContext,
      WallpaperManager wallpaperManager, WallpaperPreferences wallpaperPreferences) {
    // Static entry point for callers that already hold all three values; it applies the same null
    // check as get().
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideWallpaperClient(appContext, wallpaperManager, wallpaperPreferences));
  }
}

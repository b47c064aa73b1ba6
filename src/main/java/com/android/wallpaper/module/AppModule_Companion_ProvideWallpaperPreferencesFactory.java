/*
 * Supplies WallpaperPreferences to Dagger: get() fetches a Context from the held provider and
 * hands it to the companion provides method, and the static provide wrapper rejects a null result.
 */
package com.android.wallpaper.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_Companion_ProvideWallpaperPreferencesFactory implements Factory<WallpaperPreferences> {
  private final Provider<Context> contextProvider;

  public AppModule_Companion_ProvideWallpaperPreferencesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public WallpaperPreferences get() {
    return provideWallpaperPreferences(contextProvider.get());
  }

  public static AppModule_Companion_ProvideWallpaperPreferencesFactory create(
      Provider<Context> contextProvider) {
    return new AppModule_Companion_ProvideWallpaperPreferencesFactory(contextProvider);
  }

  public static WallpaperPreferences provideWallpaperPreferences(Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive null here.
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.provideWallpaperPreferences(context));
  }
}

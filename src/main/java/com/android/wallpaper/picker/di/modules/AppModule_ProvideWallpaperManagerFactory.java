/*
 * Supplies a WallpaperManager to Dagger: get() takes the application Context from the held
 * provider and forwards it to the AppModule object's provides method.
 */
package com.android.wallpaper.picker.di.modules;

import android.app.WallpaperManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideWallpaperManagerFactory implements Factory<WallpaperManager> {
  private final Provider<Context> appContextProvider;

  public AppModule_ProvideWallpaperManagerFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public WallpaperManager get() {
    return provideWallpaperManager(appContextProvider.get());
  }

  public static AppModule_ProvideWallpaperManagerFactory create(
      Provider<Context> appContextProvider) {
    return new AppModule_ProvideWallpaperManagerFactory(appContextProvider);
  }

  public static WallpaperManager provideWallpaperManager(Context appContext) {
    // Throws NullPointerException if the module returns null, so a null never reaches code that
    // depends on WallpaperManager.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideWallpaperManager(appContext));
  }
}

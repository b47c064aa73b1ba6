/*
 * Supplies a PreviewUtils for the lock screen by passing the application Context from its provider
 * to the PreviewUtilsModule object's lock-screen method. It has the same shape as the home-screen
 * factory and differs only in which module method it calls.
 */
package com.android.wallpaper.picker.di.modules;

import android.content.Context;

import com.android.wallpaper.util.PreviewUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreviewUtilsModule_ProvideLockScreenPreviewUtilsFactory implements Factory<PreviewUtils> {
  private final Provider<Context> appContextProvider;

  public PreviewUtilsModule_ProvideLockScreenPreviewUtilsFactory(
      Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public PreviewUtils get() {
    // Calls the module again on each get(); this factory caches no instance.
    return provideLockScreenPreviewUtils(appContextProvider.get());
  }

  public static PreviewUtilsModule_ProvideLockScreenPreviewUtilsFactory create(
      Provider<Context> appContextProvider) {
    return new PreviewUtilsModule_ProvideLockScreenPreviewUtilsFactory(appContextProvider);
  }

  public static PreviewUtils provideLockScreenPreviewUtils(Context appContext) {
    return Preconditions.checkNotNullFromProvides(PreviewUtilsModule.INSTANCE.provideLockScreenPreviewUtils(appContext));
  }
}

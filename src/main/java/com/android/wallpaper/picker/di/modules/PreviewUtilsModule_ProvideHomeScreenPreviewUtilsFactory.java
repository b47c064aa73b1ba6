/*
 * Supplies a PreviewUtils for the home screen from the application Context, through the
 * PreviewUtilsModule object's home-screen method. get() reads the context provider and forwards
 * the value; the static method can be called directly with a context.
 */
package com.android.wallpaper.picker.di.modules;

import android.content.Context;

import com.android.wallpaper.util.PreviewUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreviewUtilsModule_ProvideHomeScreenPreviewUtilsFactory implements Factory<PreviewUtils> {
  private final Provider<Context> appContextProvider;

  public PreviewUtilsModule_ProvideHomeScreenPreviewUtilsFactory(
      Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public PreviewUtils get() {
    return provideHomeScreenPreviewUtils(appContextProvider.get());
  }

  public static PreviewUtilsModule_ProvideHomeScreenPreviewUtilsFactory create(
      Provider<Context> appContextProvider) {
    return new PreviewUtilsModule_ProvideHomeScreenPreviewUtilsFactory(appContextProvider);
  }

  public static PreviewUtils provideHomeScreenPreviewUtils(Context appContext) {
    // Fails with NullPointerException when the module returns null, which keeps null out of the
    // graph.
    return Preconditions.checkNotNullFromProvides(PreviewUtilsModule.INSTANCE.provideHomeScreenPreviewUtils(appContext));
  }
}

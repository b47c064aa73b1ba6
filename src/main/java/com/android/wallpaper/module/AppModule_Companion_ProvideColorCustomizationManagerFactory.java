/*
 * Supplies a ColorCustomizationManager to Dagger. It takes a Context from the injected provider
 * and passes it to the module's companion provides method. get() serves graph lookups, and the
 * static create and provide methods let callers build the factory or run the provision directly.
 */
package com.android.wallpaper.module;

import android.content.Context;

import com.android.customization.model.color.ColorCustomizationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_Companion_ProvideColorCustomizationManagerFactory implements Factory<ColorCustomizationManager> {
  /**
   * Read again on every get(); this class keeps no cached result.
   */
  private final Provider<Context> contextProvider;

  public AppModule_Companion_ProvideColorCustomizationManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ColorCustomizationManager get() {
    return provideColorCustomizationManager(contextProvider.get());
  }

  public static AppModule_Companion_ProvideColorCustomizationManagerFactory create(
      Provider<Context> contextProvider) {
    return new AppModule_Companion_ProvideColorCustomizationManagerFactory(contextProvider);
  }

  public static ColorCustomizationManager provideColorCustomizationManager(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.provideColorCustomizationManager(context));
  }
}

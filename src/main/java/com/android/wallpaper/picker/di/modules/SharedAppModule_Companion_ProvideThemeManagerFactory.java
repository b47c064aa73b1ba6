/*
 * Supplies a ThemeManager to Dagger by reading a Context and BaseFlags from their providers and
 * passing both to SharedAppModule.Companion.provideThemeManager. The object from create only
 * stores the two providers, and this class keeps no ThemeManager of its own.
 */
package com.android.wallpaper.picker.di.modules;

import android.app.ThemeManager;
import android.content.Context;

import com.android.wallpaper.config.BaseFlags;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava",
        "cast"
})
public final class SharedAppModule_Companion_ProvideThemeManagerFactory implements Factory<ThemeManager> {
  private final Provider<Context> contextProvider;

  private final Provider<BaseFlags> baseFlagsProvider;

  private SharedAppModule_Companion_ProvideThemeManagerFactory(Provider<Context> contextProvider,
      Provider<BaseFlags> baseFlagsProvider) {
    this.contextProvider = contextProvider;
    this.baseFlagsProvider = baseFlagsProvider;
  }

  @Override
  public ThemeManager get() {
    // Both providers are read again on each call, context first and then flags.
    return provideThemeManager(contextProvider.get(), baseFlagsProvider.get());
  }

  public static SharedAppModule_Companion_ProvideThemeManagerFactory create(
      Provider<Context> contextProvider, Provider<BaseFlags> baseFlagsProvider) {
    return new SharedAppModule_Companion_ProvideThemeManagerFactory(contextProvider, baseFlagsProvider);
  }

  // The static form lets callers that already hold both values skip the providers.
  public static ThemeManager provideThemeManager(Context context, BaseFlags baseFlags) {
    return SharedAppModule.Companion.provideThemeManager(context, baseFlags);
  }
}

/*
 * Fills the injectable fields of a ThemePickerInjector from five providers. Four fields are set
 * through the base WallpaperPicker2Injector_MembersInjector's static helpers, and only the themes
 * logger is assigned here. The constructor and create() just store the providers, and nothing is
 * resolved until injectMembers runs. The preferences are fetched at once, while the other four are
 * wrapped as Lazy values that are created on first use.
 */
package com.android.customization.module;

import com.android.customization.module.logging.ThemesUserEventLogger;
import com.android.wallpaper.module.WallpaperPicker2Injector_MembersInjector;
import com.android.wallpaper.module.WallpaperPreferences;
import com.android.wallpaper.module.logging.UserEventLogger;
import com.android.wallpaper.picker.customization.data.content.WallpaperClient;
import com.android.wallpaper.picker.customization.domain.interactor.WallpaperInteractor;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ThemePickerInjector_MembersInjector implements MembersInjector<ThemePickerInjector> {
  private final Provider<WallpaperPreferences> prefsProvider;

  private final Provider<WallpaperInteractor> injectedWallpaperInteractorProvider;

  private final Provider<WallpaperClient> injectedWallpaperClientProvider;

  private final Provider<UserEventLogger> userEventLoggerProvider;

  private final Provider<ThemesUserEventLogger> themesUserEventLoggerProvider;

  public ThemePickerInjector_MembersInjector(Provider<WallpaperPreferences> prefsProvider,
      Provider<WallpaperInteractor> injectedWallpaperInteractorProvider,
      Provider<WallpaperClient> injectedWallpaperClientProvider,
      Provider<UserEventLogger> userEventLoggerProvider,
      Provider<ThemesUserEventLogger> themesUserEventLoggerProvider) {
    this.prefsProvider = prefsProvider;
    this.injectedWallpaperInteractorProvider = injectedWallpaperInteractorProvider;
    this.injectedWallpaperClientProvider = injectedWallpaperClientProvider;
    this.userEventLoggerProvider = userEventLoggerProvider;
    this.themesUserEventLoggerProvider = themesUserEventLoggerProvider;
  }

  /**
   * Static factory with the same effect as the constructor; it keeps the providers in the same
   * order.
   */
  public static MembersInjector<ThemePickerInjector> create(
      Provider<WallpaperPreferences> prefsProvider,
      Provider<WallpaperInteractor> injectedWallpaperInteractorProvider,
      Provider<WallpaperClient> injectedWallpaperClientProvider,
      Provider<UserEventLogger> userEventLoggerProvider,
      Provider<ThemesUserEventLogger> themesUserEventLoggerProvider) {
    return new ThemePickerInjector_MembersInjector(prefsProvider, injectedWallpaperInteractorProvider, injectedWallpaperClientProvider, userEventLoggerProvider, themesUserEventLoggerProvider);
  }

  @Override
  public void injectMembers(ThemePickerInjector instance) {
    // Preferences are resolved eagerly, so prefsProvider.get() runs at injection time and any
    // failure there surfaces during injection.
    WallpaperPicker2Injector_MembersInjector.injectPrefs(instance, prefsProvider.get());
    // DoubleCheck.lazy calls the provider only on the first Lazy.get() and caches that value
    // afterwards; each injectMembers call makes a new Lazy, so separate instances do not share the
    // cached value.
    WallpaperPicker2Injector_MembersInjector.injectInjectedWallpaperInteractor(instance, DoubleCheck.lazy(injectedWallpaperInteractorProvider));
    WallpaperPicker2Injector_MembersInjector.injectInjectedWallpaperClient(instance, DoubleCheck.lazy(injectedWallpaperClientProvider));
    WallpaperPicker2Injector_MembersInjector.injectUserEventLogger(instance, DoubleCheck.lazy(userEventLoggerProvider));
    // This field belongs to ThemePickerInjector itself rather than the base injector, so it goes
    // through this class's own helper.
    injectThemesUserEventLogger(instance, DoubleCheck.lazy(themesUserEventLoggerProvider));
  }

  /**
   * Assigns the field directly, so the field must be reachable from this package; it stays static
   * so callers can inject it without an instance of this injector.
   */
  public static void injectThemesUserEventLogger(ThemePickerInjector instance,
      Lazy<ThemesUserEventLogger> themesUserEventLogger) {
    instance.themesUserEventLogger = themesUserEventLogger;
  }
}

/*
 * Fills the injectable fields of an existing WallpaperPicker2Injector from four providers.
 * injectMembers sets the preferences at once and wraps the interactor, client and event logger in
 * Lazy, so those three are only built when the injector first asks for them. The static inject
 * methods assign fields directly, so the target fields must be reachable from this package. Each
 * inject method can also be called alone to set a single field.
 */
package com.android.wallpaper.module;

import com.android.wallpaper.module.logging.UserEventLogger;
import com.android.wallpaper.picker.customization.data.content.WallpaperClient;
import com.android.wallpaper.picker.customization.domain.interactor.WallpaperInteractor;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class WallpaperPicker2Injector_MembersInjector implements MembersInjector<WallpaperPicker2Injector> {
  private final Provider<WallpaperPreferences> prefsProvider;

  private final Provider<WallpaperInteractor> injectedWallpaperInteractorProvider;

  private final Provider<WallpaperClient> injectedWallpaperClientProvider;

  private final Provider<UserEventLogger> userEventLoggerProvider;

  public WallpaperPicker2Injector_MembersInjector(
      Provider<WallpaperPreferences> prefsProvider,
      Provider<WallpaperInteractor> injectedWallpaperInteractorProvider,
      Provider<WallpaperClient> injectedWallpaperClientProvider,
      Provider<UserEventLogger> userEventLoggerProvider) {
    this.prefsProvider = prefsProvider;
    this.injectedWallpaperInteractorProvider = injectedWallpaperInteractorProvider;
    this.injectedWallpaperClientProvider = injectedWallpaperClientProvider;
    this.userEventLoggerProvider = userEventLoggerProvider;
  }

  public static MembersInjector<WallpaperPicker2Injector> create(
      Provider<WallpaperPreferences> prefsProvider,
      Provider<WallpaperInteractor> injectedWallpaperInteractorProvider,
      Provider<WallpaperClient> injectedWallpaperClientProvider,
      Provider<UserEventLogger> userEventLoggerProvider) {
    return new WallpaperPicker2Injector_MembersInjector(prefsProvider, injectedWallpaperInteractorProvider, injectedWallpaperClientProvider, userEventLoggerProvider);
  }

  @Override
  public void injectMembers(WallpaperPicker2Injector instance) {
    // Preferences are resolved right away, so a failure while building them shows up during
    // injection rather than on first use.
    injectPrefs(instance, prefsProvider.get());
    // DoubleCheck.lazy caches the first value the provider returns, so repeated get() calls on
    // this Lazy return the same interactor and the provider runs at most once for this injection.
    injectInjectedWallpaperInteractor(instance, DoubleCheck.lazy(injectedWallpaperInteractorProvider));
    injectInjectedWallpaperClient(instance, DoubleCheck.lazy(injectedWallpaperClientProvider));
    injectUserEventLogger(instance, DoubleCheck.lazy(userEventLoggerProvider));
  }

  public static void injectPrefs(WallpaperPicker2Injector instance, WallpaperPreferences prefs) {
    // Overwrites any value the field already held; calling injectMembers twice replaces all four
    // fields.
    instance.prefs = prefs;
  }

  public static void injectInjectedWallpaperInteractor(WallpaperPicker2Injector instance,
      Lazy<WallpaperInteractor> injectedWallpaperInteractor) {
    instance.injectedWallpaperInteractor = injectedWallpaperInteractor;
  }

  public static void injectInjectedWallpaperClient(WallpaperPicker2Injector instance,
      Lazy<WallpaperClient> injectedWallpaperClient) {
    instance.injectedWallpaperClient = injectedWallpaperClient;
  }

  public static void injectUserEventLogger(WallpaperPicker2Injector instance,
      Lazy<UserEventLogger> userEventLogger) {
    instance.userEventLogger = userEventLogger;
  }
}

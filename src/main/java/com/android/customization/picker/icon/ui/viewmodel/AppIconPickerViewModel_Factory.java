/*
 * Produces AppIconPickerViewModel objects from an application Context, an AppIconInteractor and a
 * ThemesUserEventLogger, each taken from a provider, plus a CoroutineScope supplied at call time.
 * The create method builds the holder of providers, get resolves them on each call, and
 * newInstance forwards everything to the constructor unchanged.
 */
package com.android.customization.picker.icon.ui.viewmodel;

import android.content.Context;

import com.android.customization.module.logging.ThemesUserEventLogger;
import com.android.customization.picker.icon.domain.interactor.AppIconInteractor;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppIconPickerViewModel_Factory {
  // Queried on every get rather than stored as a value, so each view model receives whatever
  // Context the provider returns at that moment.
  private final Provider<Context> applicationContextProvider;

  private final Provider<AppIconInteractor> interactorProvider;

  private final Provider<ThemesUserEventLogger> loggerProvider;

  private AppIconPickerViewModel_Factory(Provider<Context> applicationContextProvider,
      Provider<AppIconInteractor> interactorProvider,
      Provider<ThemesUserEventLogger> loggerProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.interactorProvider = interactorProvider;
    this.loggerProvider = loggerProvider;
  }

  public AppIconPickerViewModel get(CoroutineScope scope) {
    // The three provider lookups run in constructor order and are followed by the caller's scope.
    // A new view model is built per call, and nothing is cached here.
    return newInstance(applicationContextProvider.get(), interactorProvider.get(), loggerProvider.get(), scope);
  }

  public static AppIconPickerViewModel_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<AppIconInteractor> interactorProvider,
      Provider<ThemesUserEventLogger> loggerProvider) {
    return new AppIconPickerViewModel_Factory(applicationContextProvider, interactorProvider, loggerProvider);
  }

  // Direct construction path that bypasses the providers.
  public static AppIconPickerViewModel newInstance(Context applicationContext,
      AppIconInteractor interactor, ThemesUserEventLogger logger, CoroutineScope scope) {
    return new AppIconPickerViewModel(applicationContext, interactor, logger, scope);
  }
}

/*
 * Builds GridPickerViewModel objects by combining three dependencies pulled from Dagger providers
 * with a CoroutineScope that the caller passes in for each instance. A holder made by create keeps
 * the providers, and each get call asks all three again before newInstance runs the constructor.
 */
package com.android.customization.picker.grid.ui.viewmodel;

import android.content.Context;

import com.android.customization.module.logging.ThemesUserEventLogger;
import com.android.customization.picker.grid.domain.interactor.GridInteractor2;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GridPickerViewModel_Factory {
  private final Provider<Context> contextProvider;

  private final Provider<GridInteractor2> interactorProvider;

  private final Provider<ThemesUserEventLogger> loggerProvider;

  private GridPickerViewModel_Factory(Provider<Context> contextProvider,
      Provider<GridInteractor2> interactorProvider, Provider<ThemesUserEventLogger> loggerProvider) {
    this.contextProvider = contextProvider;
    this.interactorProvider = interactorProvider;
    this.loggerProvider = loggerProvider;
  }

  // The scope is not injected, so view models built by one factory can each run on a different
  // scope. Arguments follow the constructor's order: context, interactor, logger, scope.
  public GridPickerViewModel get(CoroutineScope scope) {
    return newInstance(contextProvider.get(), interactorProvider.get(), loggerProvider.get(), scope);
  }

  public static GridPickerViewModel_Factory create(Provider<Context> contextProvider,
      Provider<GridInteractor2> interactorProvider,
      Provider<ThemesUserEventLogger> loggerProvider) {
    return new GridPickerViewModel_Factory(contextProvider, interactorProvider, loggerProvider);
  }

  // Skips the providers entirely, for callers that already hold all four values.
  public static GridPickerViewModel newInstance(Context context, GridInteractor2 interactor,
      ThemesUserEventLogger logger, CoroutineScope scope) {
    return new GridPickerViewModel(context, interactor, logger, scope);
  }
}

/*
 * Builds ClockPickerViewModel objects from seven injected dependencies plus one CoroutineScope
 * that is known only at creation time. create stores seven providers. get(viewModelScope) pulls
 * one value from each provider in constructor order and forwards them, with the scope last, to
 * newInstance, which calls the view model constructor. This class implements no factory interface
 * itself; ClockPickerViewModel_Factory_Impl adapts it to ClockPickerViewModel.Factory.
 */
package com.android.customization.picker.clock.ui.viewmodel;

import android.content.Context;
import android.content.res.Resources;

import com.android.customization.module.logging.ThemesUserEventLogger;
import com.android.customization.picker.clock.ai.ClockStyleViewUtil;
import com.android.customization.picker.clock.domain.interactor.ClockPickerInteractor;
import com.android.customization.picker.color.domain.interactor.ColorPickerInteractor;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class ClockPickerViewModel_Factory {
  private final Provider<Context> contextProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<ClockPickerInteractor> clockPickerInteractorProvider;

  private final Provider<ColorPickerInteractor> colorPickerInteractorProvider;

  private final Provider<ThemesUserEventLogger> loggerProvider;

  private final Provider<ClockStyleViewUtil> clockStyleViewUtilProvider;

  private final Provider<CoroutineDispatcher> backgroundDispatcherProvider;

  private ClockPickerViewModel_Factory(Provider<Context> contextProvider,
      Provider<Resources> resourcesProvider,
      Provider<ClockPickerInteractor> clockPickerInteractorProvider,
      Provider<ColorPickerInteractor> colorPickerInteractorProvider,
      Provider<ThemesUserEventLogger> loggerProvider,
      Provider<ClockStyleViewUtil> clockStyleViewUtilProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider) {
    this.contextProvider = contextProvider;
    this.resourcesProvider = resourcesProvider;
    this.clockPickerInteractorProvider = clockPickerInteractorProvider;
    this.colorPickerInteractorProvider = colorPickerInteractorProvider;
    this.loggerProvider = loggerProvider;
    this.clockStyleViewUtilProvider = clockStyleViewUtilProvider;
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
  }

  /**
   * Every provider is asked again on each call, so whether the context, interactors, logger and
   * dispatcher are shared between view models is decided by the providers, not here. The scope is
   * never stored; each caller passes its own.
   */
  public ClockPickerViewModel get(CoroutineScope viewModelScope) {
    return newInstance(contextProvider.get(), resourcesProvider.get(), clockPickerInteractorProvider.get(), colorPickerInteractorProvider.get(), loggerProvider.get(), clockStyleViewUtilProvider.get(), backgroundDispatcherProvider.get(), viewModelScope);
  }

  /**
   * This is the only way to build the factory, because the constructor is private. The providers
   * are stored as given and are not called until get runs.
   */
  public static ClockPickerViewModel_Factory create(Provider<Context> contextProvider,
      Provider<Resources> resourcesProvider,
      Provider<ClockPickerInteractor> clockPickerInteractorProvider,
      Provider<ColorPickerInteractor> colorPickerInteractorProvider,
      Provider<ThemesUserEventLogger> loggerProvider,
      Provider<ClockStyleViewUtil> clockStyleViewUtilProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider) {
    return new ClockPickerViewModel_Factory(contextProvider, resourcesProvider, clockPickerInteractorProvider, colorPickerInteractorProvider, loggerProvider, clockStyleViewUtilProvider, backgroundDispatcherProvider);
  }

  /**
   * The argument order matches the ClockPickerViewModel constructor, with the scope last. Callers
   * that already hold the dependencies can call this directly, without providers.
   */
  public static ClockPickerViewModel newInstance(Context context, Resources resources,
      ClockPickerInteractor clockPickerInteractor, ColorPickerInteractor colorPickerInteractor,
      ThemesUserEventLogger logger, ClockStyleViewUtil clockStyleViewUtil,
      CoroutineDispatcher backgroundDispatcher, CoroutineScope viewModelScope) {
    return new ClockPickerViewModel(context, resources, clockPickerInteractor, colorPickerInteractor, logger, clockStyleViewUtil, backgroundDispatcher, viewModelScope);
  }
}

/*
 * Builds ColorPickerViewModel objects from five injected dependencies plus a CoroutineScope
 * supplied at creation time. create keeps five providers. get(viewModelScope) asks each provider
 * for a value in constructor order and passes them, with the scope last, to newInstance, which
 * calls the view model constructor. ColorPickerViewModel_Factory_Impl exposes this class through
 * ColorPickerViewModel.Factory.
 */
package com.android.customization.picker.color.ui.viewmodel;

import android.content.Context;

import com.android.customization.module.logging.ThemesUserEventLogger;
import com.android.customization.picker.color.domain.interactor.ColorPickerInteractor;
import com.android.wallpaper.config.BaseFlags;
import com.android.wallpaper.picker.customization.ui.viewmodel.ColorUpdateViewModel;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class ColorPickerViewModel_Factory {
  private final Provider<Context> contextProvider;

  private final Provider<ColorUpdateViewModel> colorUpdateViewModelProvider;

  private final Provider<ColorPickerInteractor> interactorProvider;

  private final Provider<ThemesUserEventLogger> loggerProvider;

  private final Provider<BaseFlags> baseFlagsProvider;

  private ColorPickerViewModel_Factory(Provider<Context> contextProvider,
      Provider<ColorUpdateViewModel> colorUpdateViewModelProvider,
      Provider<ColorPickerInteractor> interactorProvider,
      Provider<ThemesUserEventLogger> loggerProvider, Provider<BaseFlags> baseFlagsProvider) {
    this.contextProvider = contextProvider;
    this.colorUpdateViewModelProvider = colorUpdateViewModelProvider;
    this.interactorProvider = interactorProvider;
    this.loggerProvider = loggerProvider;
    this.baseFlagsProvider = baseFlagsProvider;
  }

  /**
   * The providers are queried on every call, so whether the color update view model, interactor,
   * logger and flags are shared across view models is decided by the providers. The scope comes
   * from the caller each time.
   */
  public ColorPickerViewModel get(CoroutineScope viewModelScope) {
    return newInstance(contextProvider.get(), colorUpdateViewModelProvider.get(), interactorProvider.get(), loggerProvider.get(), baseFlagsProvider.get(), viewModelScope);
  }

  /**
   * This is the only way to build the factory, because the constructor is private. The providers
   * are kept as given and are not called until get runs.
   */
  public static ColorPickerViewModel_Factory create(Provider<Context> contextProvider,
      Provider<ColorUpdateViewModel> colorUpdateViewModelProvider,
      Provider<ColorPickerInteractor> interactorProvider,
      Provider<ThemesUserEventLogger> loggerProvider, Provider<BaseFlags> baseFlagsProvider) {
    return new ColorPickerViewModel_Factory(contextProvider, colorUpdateViewModelProvider, interactorProvider, loggerProvider, baseFlagsProvider);
  }

  /**
   * The parameter order mirrors the ColorPickerViewModel constructor. This can be used directly
   * when the dependencies are already at hand.
   */
  public static ColorPickerViewModel newInstance(Context context,
      ColorUpdateViewModel colorUpdateViewModel, ColorPickerInteractor interactor,
      ThemesUserEventLogger logger, BaseFlags baseFlags, CoroutineScope viewModelScope) {
    return new ColorPickerViewModel(context, colorUpdateViewModel, interactor, logger, baseFlags, viewModelScope);
  }
}

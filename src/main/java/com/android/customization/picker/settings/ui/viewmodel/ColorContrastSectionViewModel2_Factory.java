/*
 * Builds ColorContrastSectionViewModel2 objects for Dagger, taking their only dependency, a
 * ColorContrastSectionInteractor, from a provider. No value comes from the caller, so get takes no
 * arguments.
 */
package com.android.customization.picker.settings.ui.viewmodel;

import com.android.customization.picker.settings.domain.interactor.ColorContrastSectionInteractor;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ColorContrastSectionViewModel2_Factory implements Factory<ColorContrastSectionViewModel2> {
  private final Provider<ColorContrastSectionInteractor> colorContrastSectionInteractorProvider;

  private ColorContrastSectionViewModel2_Factory(
      Provider<ColorContrastSectionInteractor> colorContrastSectionInteractorProvider) {
    this.colorContrastSectionInteractorProvider = colorContrastSectionInteractorProvider;
  }

  // A new view model is made on each call. Any sharing of the interactor depends on what its
  // provider returns.
  @Override
  public ColorContrastSectionViewModel2 get() {
    return newInstance(colorContrastSectionInteractorProvider.get());
  }

  public static ColorContrastSectionViewModel2_Factory create(
      Provider<ColorContrastSectionInteractor> colorContrastSectionInteractorProvider) {
    return new ColorContrastSectionViewModel2_Factory(colorContrastSectionInteractorProvider);
  }

  // Builds the view model directly when the interactor is already in hand.
  public static ColorContrastSectionViewModel2 newInstance(
      ColorContrastSectionInteractor colorContrastSectionInteractor) {
    return new ColorContrastSectionViewModel2(colorContrastSectionInteractor);
  }
}

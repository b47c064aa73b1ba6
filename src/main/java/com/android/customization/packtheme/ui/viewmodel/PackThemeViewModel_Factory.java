/*
 * Builds PackThemeViewModel objects for dependency injection. create wraps an interactor provider,
 * and each get asks that provider for an interactor and passes it to newInstance. newInstance
 * constructs a new view model on every call, so sharing of interactors between view models is left
 * to the provider.
 */
package com.android.customization.packtheme.ui.viewmodel;

import com.android.wallpaper.picker.domain.interactor.PackThemeInteractor;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PackThemeViewModel_Factory implements Factory<PackThemeViewModel> {
  private final Provider<PackThemeInteractor> interactorProvider;

  private PackThemeViewModel_Factory(Provider<PackThemeInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public PackThemeViewModel get() {
    return newInstance(interactorProvider.get());
  }

  public static PackThemeViewModel_Factory create(
      Provider<PackThemeInteractor> interactorProvider) {
    return new PackThemeViewModel_Factory(interactorProvider);
  }

  public static PackThemeViewModel newInstance(PackThemeInteractor interactor) {
    return new PackThemeViewModel(interactor);
  }
}

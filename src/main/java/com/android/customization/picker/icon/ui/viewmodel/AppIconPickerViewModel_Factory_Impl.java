/*
 * Wraps AppIconPickerViewModel_Factory so that code depending on the
 * AppIconPickerViewModel.Factory interface needs to supply only a scope. Both static methods
 * create one adapter per call and place it in an InstanceFactory, so every get on the returned
 * provider hands back that one adapter.
 */
package com.android.customization.picker.icon.ui.viewmodel;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Implements {@link AppIconPickerViewModel.Factory} by delegating to
 * {@link AppIconPickerViewModel_Factory}, which supplies the injected dependencies and passes the
 * assisted parameters through to the {@link AppIconPickerViewModel} constructor.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppIconPickerViewModel_Factory_Impl implements AppIconPickerViewModel.Factory {
  private final AppIconPickerViewModel_Factory delegateFactory;

  AppIconPickerViewModel_Factory_Impl(AppIconPickerViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public AppIconPickerViewModel create(CoroutineScope scope) {
    // Passes the scope straight through, and a distinct view model results from each call.
    return delegateFactory.get(scope);
  }

  public static Provider<AppIconPickerViewModel.Factory> create(
      AppIconPickerViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new AppIconPickerViewModel_Factory_Impl(delegateFactory));
  }

  // Identical to create apart from the provider type it returns.
  public static dagger.internal.Provider<AppIconPickerViewModel.Factory> createFactoryProvider(
      AppIconPickerViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new AppIconPickerViewModel_Factory_Impl(delegateFactory));
  }
}

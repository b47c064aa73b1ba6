/*
 * Lets callers obtain a GridPickerViewModel by passing only a scope. One adapter is placed around
 * a single delegate, and that adapter is wrapped in an InstanceFactory whose get returns the same
 * adapter every time.
 */
package com.android.customization.picker.grid.ui.viewmodel;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Implements {@link GridPickerViewModel.Factory} by delegating to
 * {@link GridPickerViewModel_Factory}, which supplies the injected dependencies and passes the
 * assisted parameters through to the {@link GridPickerViewModel} constructor.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GridPickerViewModel_Factory_Impl implements GridPickerViewModel.Factory {
  private final GridPickerViewModel_Factory delegateFactory;

  GridPickerViewModel_Factory_Impl(GridPickerViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  // Every call yields a new view model, because the delegate's get constructs one on each call.
  @Override
  public GridPickerViewModel create(CoroutineScope scope) {
    return delegateFactory.get(scope);
  }

  public static Provider<GridPickerViewModel.Factory> create(
      GridPickerViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new GridPickerViewModel_Factory_Impl(delegateFactory));
  }

  // Same wrapping as create, but typed as dagger.internal.Provider for callers that expect that
  // interface.
  public static dagger.internal.Provider<GridPickerViewModel.Factory> createFactoryProvider(
      GridPickerViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new GridPickerViewModel_Factory_Impl(delegateFactory));
  }
}

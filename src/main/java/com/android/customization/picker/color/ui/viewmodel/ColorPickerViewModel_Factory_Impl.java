/*
 * Adapts ColorPickerViewModel_Factory to the ColorPickerViewModel.Factory interface: create(scope)
 * forwards the scope to the delegate's get. Each static method wraps one new adapter in an
 * InstanceFactory, so the returned provider hands back that same adapter every time. The two
 * differ only in the Provider type they return.
 */
package com.android.customization.picker.color.ui.viewmodel;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class ColorPickerViewModel_Factory_Impl implements ColorPickerViewModel.Factory {
  private final ColorPickerViewModel_Factory delegateFactory;

  ColorPickerViewModel_Factory_Impl(ColorPickerViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ColorPickerViewModel create(CoroutineScope scope) {
    return delegateFactory.get(scope);
  }

  public static Provider<ColorPickerViewModel.Factory> create(
      ColorPickerViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ColorPickerViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<ColorPickerViewModel.Factory> createFactoryProvider(
      ColorPickerViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ColorPickerViewModel_Factory_Impl(delegateFactory));
  }
}

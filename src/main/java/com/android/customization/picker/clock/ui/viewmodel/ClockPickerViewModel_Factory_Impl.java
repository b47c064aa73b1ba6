/*
 * Adapts ClockPickerViewModel_Factory to the ClockPickerViewModel.Factory interface: create(scope)
 * forwards the scope to the delegate's get. Each static method wraps one new adapter in an
 * InstanceFactory, so the returned provider hands back that same adapter every time. The two
 * differ only in the Provider type they return.
 */
package com.android.customization.picker.clock.ui.viewmodel;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class ClockPickerViewModel_Factory_Impl implements ClockPickerViewModel.Factory {
  private final ClockPickerViewModel_Factory delegateFactory;

  ClockPickerViewModel_Factory_Impl(ClockPickerViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ClockPickerViewModel create(CoroutineScope scope) {
    return delegateFactory.get(scope);
  }

  public static Provider<ClockPickerViewModel.Factory> create(
      ClockPickerViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ClockPickerViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<ClockPickerViewModel.Factory> createFactoryProvider(
      ClockPickerViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ClockPickerViewModel_Factory_Impl(delegateFactory));
  }
}

/*
 * Connects the KeyguardQuickAffordancePickerViewModel2.Factory interface to the delegate, so
 * callers supply only a main scope and a slot id. The static methods each make one adapter and
 * wrap it in an InstanceFactory, and that provider returns the same adapter on every request. New
 * view models appear only when create is called on the adapter.
 */
package com.android.customization.picker.quickaffordance.ui.viewmodel;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Implements {@link KeyguardQuickAffordancePickerViewModel2.Factory} by delegating to
 * {@link KeyguardQuickAffordancePickerViewModel2_Factory}, which supplies the injected
 * dependencies and passes the assisted parameters through to the
 * {@link KeyguardQuickAffordancePickerViewModel2} constructor.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class KeyguardQuickAffordancePickerViewModel2_Factory_Impl implements KeyguardQuickAffordancePickerViewModel2.Factory {
  private final KeyguardQuickAffordancePickerViewModel2_Factory delegateFactory;

  KeyguardQuickAffordancePickerViewModel2_Factory_Impl(
      KeyguardQuickAffordancePickerViewModel2_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public KeyguardQuickAffordancePickerViewModel2 create(CoroutineScope mainScope, String slotId) {
    // Both caller values are forwarded in the same order the delegate's get declares them. A fresh
    // view model is returned per call.
    return delegateFactory.get(mainScope, slotId);
  }

  public static Provider<KeyguardQuickAffordancePickerViewModel2.Factory> create(
      KeyguardQuickAffordancePickerViewModel2_Factory delegateFactory) {
    return InstanceFactory.create(new KeyguardQuickAffordancePickerViewModel2_Factory_Impl(delegateFactory));
  }

  // Produces the same adapter-in-InstanceFactory as create, typed as dagger.internal.Provider.
  public static dagger.internal.Provider<KeyguardQuickAffordancePickerViewModel2.Factory> createFactoryProvider(
      KeyguardQuickAffordancePickerViewModel2_Factory delegateFactory) {
    return InstanceFactory.create(new KeyguardQuickAffordancePickerViewModel2_Factory_Impl(delegateFactory));
  }
}

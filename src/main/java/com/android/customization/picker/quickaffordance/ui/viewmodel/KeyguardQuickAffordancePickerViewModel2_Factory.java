/*
 * Builds KeyguardQuickAffordancePickerViewModel2 objects from four provider-backed dependencies
 * and two values given by the caller: a CoroutineScope and a slot id string. create stores the
 * providers, get resolves them on every call, and newInstance passes all six values to the
 * constructor in a fixed order.
 */
package com.android.customization.picker.quickaffordance.ui.viewmodel;

import android.content.Context;

import com.android.customization.module.logging.ThemesUserEventLogger;
import com.android.customization.picker.quickaffordance.domain.interactor.KeyguardQuickAffordancePickerInteractor;
import com.android.wallpaper.picker.broadcast.BroadcastDispatcher;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class KeyguardQuickAffordancePickerViewModel2_Factory {
  // Like the other three providers, this one is consulted on every get, not once when the factory
  // is created.
  private final Provider<BroadcastDispatcher> broadcastDispatcherProvider;

  private final Provider<Context> applicationContextProvider;

  private final Provider<KeyguardQuickAffordancePickerInteractor> quickAffordanceInteractorProvider;

  private final Provider<ThemesUserEventLogger> loggerProvider;

  private KeyguardQuickAffordancePickerViewModel2_Factory(
      Provider<BroadcastDispatcher> broadcastDispatcherProvider,
      Provider<Context> applicationContextProvider,
      Provider<KeyguardQuickAffordancePickerInteractor> quickAffordanceInteractorProvider,
      Provider<ThemesUserEventLogger> loggerProvider) {
    this.broadcastDispatcherProvider = broadcastDispatcherProvider;
    this.applicationContextProvider = applicationContextProvider;
    this.quickAffordanceInteractorProvider = quickAffordanceInteractorProvider;
    this.loggerProvider = loggerProvider;
  }

  // The scope argument fills the constructor's mainScope parameter. Calling get twice with one
  // scope but two different slotId strings yields two separate view models, one per slot, each fed
  // whatever the four providers return at that time.
  public KeyguardQuickAffordancePickerViewModel2 get(CoroutineScope scope, String slotId) {
    return newInstance(broadcastDispatcherProvider.get(), applicationContextProvider.get(), quickAffordanceInteractorProvider.get(), loggerProvider.get(), scope, slotId);
  }

  public static KeyguardQuickAffordancePickerViewModel2_Factory create(
      Provider<BroadcastDispatcher> broadcastDispatcherProvider,
      Provider<Context> applicationContextProvider,
      Provider<KeyguardQuickAffordancePickerInteractor> quickAffordanceInteractorProvider,
      Provider<ThemesUserEventLogger> loggerProvider) {
    return new KeyguardQuickAffordancePickerViewModel2_Factory(broadcastDispatcherProvider, applicationContextProvider, quickAffordanceInteractorProvider, loggerProvider);
  }

  // Argument order must match the constructor exactly: broadcast dispatcher, application context,
  // interactor, logger, main scope, slot id. Swapping the two Context-free trailing values would
  // not compile, since they differ in type.
  public static KeyguardQuickAffordancePickerViewModel2 newInstance(
      BroadcastDispatcher broadcastDispatcher, Context applicationContext,
      KeyguardQuickAffordancePickerInteractor quickAffordanceInteractor,
      ThemesUserEventLogger logger, CoroutineScope mainScope, String slotId) {
    return new KeyguardQuickAffordancePickerViewModel2(broadcastDispatcher, applicationContext, quickAffordanceInteractor, logger, mainScope, slotId);
  }
}

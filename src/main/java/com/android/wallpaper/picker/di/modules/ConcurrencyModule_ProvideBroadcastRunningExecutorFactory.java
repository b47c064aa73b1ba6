/*
 * Supplies an Executor to Dagger, built from a Looper. ConcurrencyModule is held as an instance
 * and passed in, unlike the object-based modules. get() asks the Looper provider first and then
 * calls the module method with the result.
 */
package com.android.wallpaper.picker.di.modules;

import android.os.Looper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class ConcurrencyModule_ProvideBroadcastRunningExecutorFactory implements Factory<Executor> {
  /**
   * Module instance given at construction; the static provide method needs it because
   * provideBroadcastRunningExecutor is an instance method.
   */
  private final ConcurrencyModule module;

  private final Provider<Looper> looperProvider;

  public ConcurrencyModule_ProvideBroadcastRunningExecutorFactory(ConcurrencyModule module,
      Provider<Looper> looperProvider) {
    this.module = module;
    this.looperProvider = looperProvider;
  }

  @Override
  public Executor get() {
    return provideBroadcastRunningExecutor(module, looperProvider.get());
  }

  public static ConcurrencyModule_ProvideBroadcastRunningExecutorFactory create(
      ConcurrencyModule module, Provider<Looper> looperProvider) {
    return new ConcurrencyModule_ProvideBroadcastRunningExecutorFactory(module, looperProvider);
  }

  public static Executor provideBroadcastRunningExecutor(ConcurrencyModule instance,
      Looper looper) {
    return Preconditions.checkNotNullFromProvides(instance.provideBroadcastRunningExecutor(looper));
  }
}

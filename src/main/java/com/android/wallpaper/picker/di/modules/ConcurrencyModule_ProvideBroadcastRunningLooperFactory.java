/*
 * Supplies a Looper to Dagger by calling the held ConcurrencyModule instance directly; it has no
 * dependencies, so get() just forwards to the module and null-checks the result.
 */
package com.android.wallpaper.picker.di.modules;

import android.os.Looper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConcurrencyModule_ProvideBroadcastRunningLooperFactory implements Factory<Looper> {
  private final ConcurrencyModule module;

  public ConcurrencyModule_ProvideBroadcastRunningLooperFactory(ConcurrencyModule module) {
    this.module = module;
  }

  @Override
  public Looper get() {
    // Calls the module every time; whether the same Looper comes back depends on
    // ConcurrencyModule.
    return provideBroadcastRunningLooper(module);
  }

  public static ConcurrencyModule_ProvideBroadcastRunningLooperFactory create(
      ConcurrencyModule module) {
    return new ConcurrencyModule_ProvideBroadcastRunningLooperFactory(module);
  }

  public static Looper provideBroadcastRunningLooper(ConcurrencyModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideBroadcastRunningLooper());
  }
}

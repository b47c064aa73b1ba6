/*
 * Supplies a CoroutineDispatcher from the DispatchersModule object, with no inputs, through a
 * single shared factory instance.
 */
package com.android.wallpaper.picker.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DispatchersModule_ProvideBackgroundDispatcherFactory implements Factory<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    return provideBackgroundDispatcher();
  }

  public static DispatchersModule_ProvideBackgroundDispatcherFactory create() {
    // InstanceHolder is initialised on first use, once and thread-safely under JVM class-loading
    // rules; the factory holds no state, so one instance serves every caller.
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineDispatcher provideBackgroundDispatcher() {
    return Preconditions.checkNotNullFromProvides(DispatchersModule.INSTANCE.provideBackgroundDispatcher());
  }

  private static final class InstanceHolder {
    private static final DispatchersModule_ProvideBackgroundDispatcherFactory INSTANCE = new DispatchersModule_ProvideBackgroundDispatcherFactory();
  }
}

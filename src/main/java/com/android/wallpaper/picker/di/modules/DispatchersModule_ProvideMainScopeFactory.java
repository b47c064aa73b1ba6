/*
 * Supplies the main CoroutineScope from the DispatchersModule object; having no dependencies, it
 * keeps one stateless instance in a lazily loaded holder class.
 */
package com.android.wallpaper.picker.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

public final class DispatchersModule_ProvideMainScopeFactory implements Factory<CoroutineScope> {
  @Override
  public CoroutineScope get() {
    return provideMainScope();
  }

  public static DispatchersModule_ProvideMainScopeFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineScope provideMainScope() {
    // A null from the module throws NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(DispatchersModule.INSTANCE.provideMainScope());
  }

  private static final class InstanceHolder {
    private static final DispatchersModule_ProvideMainScopeFactory INSTANCE = new DispatchersModule_ProvideMainScopeFactory();
  }
}

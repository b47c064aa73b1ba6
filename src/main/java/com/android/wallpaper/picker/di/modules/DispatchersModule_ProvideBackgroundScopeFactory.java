/*
 * Supplies a CoroutineScope from the DispatchersModule object's background provision; create
 * always returns one shared, stateless factory.
 */
package com.android.wallpaper.picker.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

public final class DispatchersModule_ProvideBackgroundScopeFactory implements Factory<CoroutineScope> {
  @Override
  public CoroutineScope get() {
    // Each get() calls the module method again, so whether the scope is shared depends on the
    // module or on whatever wraps this factory.
    return provideBackgroundScope();
  }

  public static DispatchersModule_ProvideBackgroundScopeFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineScope provideBackgroundScope() {
    return Preconditions.checkNotNullFromProvides(DispatchersModule.INSTANCE.provideBackgroundScope());
  }

  private static final class InstanceHolder {
    private static final DispatchersModule_ProvideBackgroundScopeFactory INSTANCE = new DispatchersModule_ProvideBackgroundScopeFactory();
  }
}

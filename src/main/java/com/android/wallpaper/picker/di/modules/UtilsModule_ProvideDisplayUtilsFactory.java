/*
 * Supplies DisplayUtils to Dagger by passing a Context from its provider to the held UtilsModule
 * instance. The module is an instance rather than an object singleton, so both create and the
 * static provide method take it explicitly.
 */
package com.android.wallpaper.picker.di.modules;

import android.content.Context;

import com.android.wallpaper.util.DisplayUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilsModule_ProvideDisplayUtilsFactory implements Factory<DisplayUtils> {
  private final UtilsModule module;

  private final Provider<Context> contextProvider;

  public UtilsModule_ProvideDisplayUtilsFactory(UtilsModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DisplayUtils get() {
    return provideDisplayUtils(module, contextProvider.get());
  }

  public static UtilsModule_ProvideDisplayUtilsFactory create(UtilsModule module,
      Provider<Context> contextProvider) {
    return new UtilsModule_ProvideDisplayUtilsFactory(module, contextProvider);
  }

  public static DisplayUtils provideDisplayUtils(UtilsModule instance, Context context) {
    // Throws NullPointerException if provideDisplayUtils returns null, so every returned value is
    // non-null.
    return Preconditions.checkNotNullFromProvides(instance.provideDisplayUtils(context));
  }
}

/*
 * Supplies the PackageManager to Dagger by reading the application Context from its provider and
 * passing it to the AppModule object's provides method, with a null check on the result.
 */
package com.android.wallpaper.picker.di.modules;

import android.content.Context;
import android.content.pm.PackageManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidePackageManagerFactory implements Factory<PackageManager> {
  private final Provider<Context> appContextProvider;

  public AppModule_ProvidePackageManagerFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public PackageManager get() {
    // The context provider is queried on every call and the module method runs again each time; no
    // result is kept here.
    return providePackageManager(appContextProvider.get());
  }

  public static AppModule_ProvidePackageManagerFactory create(
      Provider<Context> appContextProvider) {
    return new AppModule_ProvidePackageManagerFactory(appContextProvider);
  }

  public static PackageManager providePackageManager(Context appContext) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providePackageManager(appContext));
  }
}

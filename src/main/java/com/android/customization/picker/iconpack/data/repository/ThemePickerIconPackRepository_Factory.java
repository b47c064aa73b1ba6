/*
 * Supplies ThemePickerIconPackRepository objects to Dagger as a Factory, taking the application
 * context, a ContentResolver and a background CoroutineScope from three providers. Every
 * constructor input is injected, so get needs no arguments and this class can serve anywhere a
 * provider of the repository is expected.
 */
package com.android.customization.picker.iconpack.data.repository;

import android.content.ContentResolver;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ThemePickerIconPackRepository_Factory implements Factory<ThemePickerIconPackRepository> {
  private final Provider<Context> appContextProvider;

  private final Provider<ContentResolver> contentResolverProvider;

  // The scope the repository receives as its background scope, fetched anew each time get runs.
  private final Provider<CoroutineScope> backgroundScopeProvider;

  private ThemePickerIconPackRepository_Factory(Provider<Context> appContextProvider,
      Provider<ContentResolver> contentResolverProvider,
      Provider<CoroutineScope> backgroundScopeProvider) {
    this.appContextProvider = appContextProvider;
    this.contentResolverProvider = contentResolverProvider;
    this.backgroundScopeProvider = backgroundScopeProvider;
  }

  // Builds a new repository on each call and caches nothing itself. The providers are read in the
  // order the constructor lists its parameters.
  @Override
  public ThemePickerIconPackRepository get() {
    return newInstance(appContextProvider.get(), contentResolverProvider.get(), backgroundScopeProvider.get());
  }

  public static ThemePickerIconPackRepository_Factory create(
      Provider<Context> appContextProvider, Provider<ContentResolver> contentResolverProvider,
      Provider<CoroutineScope> backgroundScopeProvider) {
    return new ThemePickerIconPackRepository_Factory(appContextProvider, contentResolverProvider, backgroundScopeProvider);
  }

  // Lets a caller build the repository without going through providers.
  public static ThemePickerIconPackRepository newInstance(Context appContext,
      ContentResolver contentResolver, CoroutineScope backgroundScope) {
    return new ThemePickerIconPackRepository(appContext, contentResolver, backgroundScope);
  }
}

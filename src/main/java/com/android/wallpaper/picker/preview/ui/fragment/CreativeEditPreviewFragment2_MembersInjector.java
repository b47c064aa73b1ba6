/*
 * Fills four fields of an existing CreativeEditPreviewFragment2: the app Context, a
 * CoroutineScope, DisplayUtils and LiveWallpaperConnectionUtils. create stores one provider per
 * field; injectMembers then takes one value from each provider and hands it to the matching static
 * setter, which writes the fragment field directly. The fragment must already exist, and these
 * fields stay unset until injectMembers runs, so code reading them must come after that call.
 */
package com.android.wallpaper.picker.preview.ui.fragment;

import android.content.Context;

import com.android.wallpaper.picker.di.modules.MainDispatcher;
import com.android.wallpaper.util.DisplayUtils;
import com.android.wallpaper.util.wallpaperconnection.LiveWallpaperConnectionUtils;

import dagger.MembersInjector;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CreativeEditPreviewFragment2_MembersInjector implements MembersInjector<CreativeEditPreviewFragment2> {
  private final Provider<Context> appContextProvider;

  private final Provider<CoroutineScope> mainScopeProvider;

  private final Provider<DisplayUtils> displayUtilsProvider;

  private final Provider<LiveWallpaperConnectionUtils> liveWallpaperConnectionUtilsProvider;

  private CreativeEditPreviewFragment2_MembersInjector(Provider<Context> appContextProvider,
      Provider<CoroutineScope> mainScopeProvider, Provider<DisplayUtils> displayUtilsProvider,
      Provider<LiveWallpaperConnectionUtils> liveWallpaperConnectionUtilsProvider) {
    this.appContextProvider = appContextProvider;
    this.mainScopeProvider = mainScopeProvider;
    this.displayUtilsProvider = displayUtilsProvider;
    this.liveWallpaperConnectionUtilsProvider = liveWallpaperConnectionUtilsProvider;
  }

  @Override
  public void injectMembers(CreativeEditPreviewFragment2 instance) {
    // Fields are set in declaration order, context first. Each provider is asked again on every
    // call, so injecting the same fragment twice overwrites all four fields.
    injectAppContext(instance, appContextProvider.get());
    injectMainScope(instance, mainScopeProvider.get());
    injectDisplayUtils(instance, displayUtilsProvider.get());
    injectLiveWallpaperConnectionUtils(instance, liveWallpaperConnectionUtilsProvider.get());
  }

  public static MembersInjector<CreativeEditPreviewFragment2> create(
      Provider<Context> appContextProvider, Provider<CoroutineScope> mainScopeProvider,
      Provider<DisplayUtils> displayUtilsProvider,
      Provider<LiveWallpaperConnectionUtils> liveWallpaperConnectionUtilsProvider) {
    return new CreativeEditPreviewFragment2_MembersInjector(appContextProvider, mainScopeProvider, displayUtilsProvider, liveWallpaperConnectionUtilsProvider);
  }

  // The setters assign the fields directly, so those fields must be reachable from this package;
  // each can also be called alone to set just one field.
  public static void injectAppContext(CreativeEditPreviewFragment2 instance, Context appContext) {
    instance.appContext = appContext;
  }

  // The MainDispatcher qualifier ties this setter to the qualified CoroutineScope binding that
  // mainScopeProvider supplies.
  @MainDispatcher
  public static void injectMainScope(CreativeEditPreviewFragment2 instance,
      CoroutineScope mainScope) {
    instance.mainScope = mainScope;
  }

  public static void injectDisplayUtils(CreativeEditPreviewFragment2 instance,
      DisplayUtils displayUtils) {
    instance.displayUtils = displayUtils;
  }

  public static void injectLiveWallpaperConnectionUtils(CreativeEditPreviewFragment2 instance,
      LiveWallpaperConnectionUtils liveWallpaperConnectionUtils) {
    instance.liveWallpaperConnectionUtils = liveWallpaperConnectionUtils;
  }
}

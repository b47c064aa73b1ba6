/*
 * Fills the seven dependency fields of a SmallPreviewFragment from Dagger providers. The two
 * create overloads differ only in whether the providers arrive as dagger.internal or javax.inject
 * types; the latter are wrapped with Providers.asDaggerProvider. The constructor stores the
 * providers without resolving them. injectMembers then calls each get() once and passes the value
 * to a static inject method that assigns one field, and those static methods can also be called
 * directly to set a single field.
 */
package com.android.wallpaper.picker.preview.ui.fragment;

import android.content.Context;

import com.android.wallpaper.module.logging.UserEventLogger;
import com.android.wallpaper.picker.customization.ui.viewmodel.ColorUpdateViewModel;
import com.android.wallpaper.picker.di.modules.MainDispatcher;
import com.android.wallpaper.picker.preview.ui.util.ImageEffectDialogUtil;
import com.android.wallpaper.util.DisplayUtils;
import com.android.wallpaper.util.wallpaperconnection.WallpaperConnectionUtils;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineScope;

public final class SmallPreviewFragment_MembersInjector implements MembersInjector<SmallPreviewFragment> {
  /**
   * appContextProvider yields an android Context that is stored as the fragment's appContext
   * field; the injector does not inspect or convert it.
   */
  private final Provider<Context> appContextProvider;

  private final Provider<CoroutineScope> mainScopeProvider;

  private final Provider<DisplayUtils> displayUtilsProvider;

  /**
   * The provider is named loggerProvider and its target field is logger, even though the type
   * matches CustomizationPickerFragment2's userEventLogger.
   */
  private final Provider<UserEventLogger> loggerProvider;

  private final Provider<ImageEffectDialogUtil> imageEffectDialogUtilProvider;

  private final Provider<WallpaperConnectionUtils> wallpaperConnectionUtilsProvider;

  private final Provider<ColorUpdateViewModel> colorUpdateViewModelProvider;

  /**
   * Positional order here must match both create overloads and the get() order below; no get()
   * happens during construction.
   */
  public SmallPreviewFragment_MembersInjector(Provider<Context> appContextProvider,
      Provider<CoroutineScope> mainScopeProvider, Provider<DisplayUtils> displayUtilsProvider,
      Provider<UserEventLogger> loggerProvider,
      Provider<ImageEffectDialogUtil> imageEffectDialogUtilProvider,
      Provider<WallpaperConnectionUtils> wallpaperConnectionUtilsProvider,
      Provider<ColorUpdateViewModel> colorUpdateViewModelProvider) {
    this.appContextProvider = appContextProvider;
    this.mainScopeProvider = mainScopeProvider;
    this.displayUtilsProvider = displayUtilsProvider;
    this.loggerProvider = loggerProvider;
    this.imageEffectDialogUtilProvider = imageEffectDialogUtilProvider;
    this.wallpaperConnectionUtilsProvider = wallpaperConnectionUtilsProvider;
    this.colorUpdateViewModelProvider = colorUpdateViewModelProvider;
  }

  public static MembersInjector<SmallPreviewFragment> create(
      Provider<Context> appContextProvider, Provider<CoroutineScope> mainScopeProvider,
      Provider<DisplayUtils> displayUtilsProvider, Provider<UserEventLogger> loggerProvider,
      Provider<ImageEffectDialogUtil> imageEffectDialogUtilProvider,
      Provider<WallpaperConnectionUtils> wallpaperConnectionUtilsProvider,
      Provider<ColorUpdateViewModel> colorUpdateViewModelProvider) {
    return new SmallPreviewFragment_MembersInjector(appContextProvider, mainScopeProvider, displayUtilsProvider, loggerProvider, imageEffectDialogUtilProvider, wallpaperConnectionUtilsProvider, colorUpdateViewModelProvider);
  }

  public static MembersInjector<SmallPreviewFragment> create(
      javax.inject.Provider<Context> appContextProvider,
      javax.inject.Provider<CoroutineScope> mainScopeProvider,
      javax.inject.Provider<DisplayUtils> displayUtilsProvider,
      javax.inject.Provider<UserEventLogger> loggerProvider,
      javax.inject.Provider<ImageEffectDialogUtil> imageEffectDialogUtilProvider,
      javax.inject.Provider<WallpaperConnectionUtils> wallpaperConnectionUtilsProvider,
      javax.inject.Provider<ColorUpdateViewModel> colorUpdateViewModelProvider) {
    // Each javax provider is wrapped so the constructor receives dagger.internal.Provider
    // instances. get() still reaches the wrapped provider unchanged.
    return new SmallPreviewFragment_MembersInjector(Providers.asDaggerProvider(appContextProvider), Providers.asDaggerProvider(mainScopeProvider), Providers.asDaggerProvider(displayUtilsProvider), Providers.asDaggerProvider(loggerProvider), Providers.asDaggerProvider(imageEffectDialogUtilProvider), Providers.asDaggerProvider(wallpaperConnectionUtilsProvider), Providers.asDaggerProvider(colorUpdateViewModelProvider));
  }

  /**
   * Assigns the fields in declaration order. A throwing get() leaves earlier fields set and later
   * ones untouched, and repeating the call on one instance replaces every field with new provider
   * results.
   */
  @Override
  public void injectMembers(SmallPreviewFragment instance) {
    injectAppContext(instance, appContextProvider.get());
    injectMainScope(instance, mainScopeProvider.get());
    injectDisplayUtils(instance, displayUtilsProvider.get());
    injectLogger(instance, loggerProvider.get());
    injectImageEffectDialogUtil(instance, imageEffectDialogUtilProvider.get());
    injectWallpaperConnectionUtils(instance, wallpaperConnectionUtilsProvider.get());
    injectColorUpdateViewModel(instance, colorUpdateViewModelProvider.get());
  }

  /**
   * Bare field write: any Context passed in, including null, replaces the previous value.
   */
  public static void injectAppContext(SmallPreviewFragment instance, Context appContext) {
    instance.appContext = appContext;
  }

  /**
   * The MainDispatcher qualifier ties the mainScope field to the main-dispatcher CoroutineScope
   * binding instead of any other CoroutineScope binding.
   */
  @MainDispatcher
  public static void injectMainScope(SmallPreviewFragment instance, CoroutineScope mainScope) {
    instance.mainScope = mainScope;
  }

  public static void injectDisplayUtils(SmallPreviewFragment instance, DisplayUtils displayUtils) {
    instance.displayUtils = displayUtils;
  }

  /**
   * Writes the logger field, fed from loggerProvider in injectMembers.
   */
  public static void injectLogger(SmallPreviewFragment instance, UserEventLogger logger) {
    instance.logger = logger;
  }

  public static void injectImageEffectDialogUtil(SmallPreviewFragment instance,
      ImageEffectDialogUtil imageEffectDialogUtil) {
    instance.imageEffectDialogUtil = imageEffectDialogUtil;
  }

  public static void injectWallpaperConnectionUtils(SmallPreviewFragment instance,
      WallpaperConnectionUtils wallpaperConnectionUtils) {
    instance.wallpaperConnectionUtils = wallpaperConnectionUtils;
  }

  /**
   * Last assignment in injectMembers; as with the others, it only stores the reference.
   */
  public static void injectColorUpdateViewModel(SmallPreviewFragment instance,
      ColorUpdateViewModel colorUpdateViewModel) {
    instance.colorUpdateViewModel = colorUpdateViewModel;
  }
}

/*
 * Fills the dependency fields of a CustomizationPickerActivity that already exists. The injector
 * keeps thirteen providers, one for each field. injectMembers asks each provider for a value and
 * writes it through a matching static inject method that assigns the activity's field directly.
 * The static setters let other code set a single field without building the injector. create() is
 * the only way to get an instance because the constructor is private.
 */
package com.android.wallpaper.picker.customization.ui;

import com.android.customization.picker.clock.ui.view.ClockViewFactory;
import com.android.wallpaper.module.MultiPanesChecker;
import com.android.wallpaper.module.logging.UserEventLogger;
import com.android.wallpaper.picker.common.preview.data.repository.PersistentWallpaperModelRepository;
import com.android.wallpaper.picker.common.preview.ui.binder.WorkspaceCallbackBinder;
import com.android.wallpaper.picker.customization.ui.binder.ToolbarBinder;
import com.android.wallpaper.picker.customization.ui.util.CustomizationOptionViewUtil;
import com.android.wallpaper.picker.customization.ui.viewmodel.ColorUpdateViewModel;
import com.android.wallpaper.picker.di.modules.BackgroundDispatcher;
import com.android.wallpaper.picker.di.modules.MainDispatcher;
import com.android.wallpaper.util.DisplayUtils;
import com.android.wallpaper.util.converter.WallpaperModelFactory;
import com.android.wallpaper.util.wallpaperconnection.WallpaperConnectionUtils;

import dagger.MembersInjector;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class CustomizationPickerActivity_MembersInjector implements MembersInjector<CustomizationPickerActivity> {
  /**
   * Each provider field is read once per injectMembers call; the injector itself never keeps the
   * values it obtains.
   */
  private final Provider<MultiPanesChecker> multiPanesCheckerProvider;

  private final Provider<CustomizationOptionViewUtil> customizationOptionViewUtilProvider;

  private final Provider<WorkspaceCallbackBinder> workspaceCallbackBinderProvider;

  private final Provider<ToolbarBinder> toolbarBinderProvider;

  private final Provider<WallpaperModelFactory> wallpaperModelFactoryProvider;

  private final Provider<PersistentWallpaperModelRepository> persistentWallpaperModelRepositoryProvider;

  private final Provider<DisplayUtils> displayUtilsProvider;

  /**
   * Both scope providers share the type CoroutineScope, so only their position in the constructor
   * and create() keeps the background and main scopes apart; swapping those two arguments would
   * still compile and give the activity the wrong scope.
   */
  private final Provider<CoroutineScope> backgroundScopeProvider;

  private final Provider<CoroutineScope> mainScopeProvider;

  private final Provider<WallpaperConnectionUtils> wallpaperConnectionUtilsProvider;

  private final Provider<ColorUpdateViewModel> colorUpdateViewModelProvider;

  private final Provider<ClockViewFactory> clockViewFactoryProvider;

  private final Provider<UserEventLogger> loggerProvider;

  /**
   * Private so that instances come only from create(); it stores the providers without calling
   * them, so no dependency is built until injectMembers runs.
   */
  private CustomizationPickerActivity_MembersInjector(
      Provider<MultiPanesChecker> multiPanesCheckerProvider,
      Provider<CustomizationOptionViewUtil> customizationOptionViewUtilProvider,
      Provider<WorkspaceCallbackBinder> workspaceCallbackBinderProvider,
      Provider<ToolbarBinder> toolbarBinderProvider,
      Provider<WallpaperModelFactory> wallpaperModelFactoryProvider,
      Provider<PersistentWallpaperModelRepository> persistentWallpaperModelRepositoryProvider,
      Provider<DisplayUtils> displayUtilsProvider,
      Provider<CoroutineScope> backgroundScopeProvider,
      Provider<CoroutineScope> mainScopeProvider,
      Provider<WallpaperConnectionUtils> wallpaperConnectionUtilsProvider,
      Provider<ColorUpdateViewModel> colorUpdateViewModelProvider,
      Provider<ClockViewFactory> clockViewFactoryProvider,
      Provider<UserEventLogger> loggerProvider) {
    // Providers are stored as given; a null provider is not detected here and would only fail when
    // injectMembers calls get() on it.
    this.multiPanesCheckerProvider = multiPanesCheckerProvider;
    this.customizationOptionViewUtilProvider = customizationOptionViewUtilProvider;
    this.workspaceCallbackBinderProvider = workspaceCallbackBinderProvider;
    this.toolbarBinderProvider = toolbarBinderProvider;
    this.wallpaperModelFactoryProvider = wallpaperModelFactoryProvider;
    this.persistentWallpaperModelRepositoryProvider = persistentWallpaperModelRepositoryProvider;
    this.displayUtilsProvider = displayUtilsProvider;
    this.backgroundScopeProvider = backgroundScopeProvider;
    this.mainScopeProvider = mainScopeProvider;
    this.wallpaperConnectionUtilsProvider = wallpaperConnectionUtilsProvider;
    this.colorUpdateViewModelProvider = colorUpdateViewModelProvider;
    this.clockViewFactoryProvider = clockViewFactoryProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Reads no state from the instance and may be called again, which overwrites every field with
   * values newly obtained from the providers.
   */
  @Override
  public void injectMembers(CustomizationPickerActivity instance) {
    // Fields are assigned in declaration order, each from its own get() call, so whether the
    // activity receives a shared or a new object depends on how that provider is scoped, not on
    // this injector.
    injectMultiPanesChecker(instance, multiPanesCheckerProvider.get());
    injectCustomizationOptionViewUtil(instance, customizationOptionViewUtilProvider.get());
    injectWorkspaceCallbackBinder(instance, workspaceCallbackBinderProvider.get());
    injectToolbarBinder(instance, toolbarBinderProvider.get());
    injectWallpaperModelFactory(instance, wallpaperModelFactoryProvider.get());
    injectPersistentWallpaperModelRepository(instance, persistentWallpaperModelRepositoryProvider.get());
    injectDisplayUtils(instance, displayUtilsProvider.get());
    injectBackgroundScope(instance, backgroundScopeProvider.get());
    injectMainScope(instance, mainScopeProvider.get());
    injectWallpaperConnectionUtils(instance, wallpaperConnectionUtilsProvider.get());
    injectColorUpdateViewModel(instance, colorUpdateViewModelProvider.get());
    injectClockViewFactory(instance, clockViewFactoryProvider.get());
    // Nothing here checks for null; whatever a provider returns is stored in the field as is.
    injectLogger(instance, loggerProvider.get());
  }

  /**
   * Returns the MembersInjector interface type so callers depend only on injectMembers; the
   * arguments are forwarded to the constructor by position.
   */
  public static MembersInjector<CustomizationPickerActivity> create(
      Provider<MultiPanesChecker> multiPanesCheckerProvider,
      Provider<CustomizationOptionViewUtil> customizationOptionViewUtilProvider,
      Provider<WorkspaceCallbackBinder> workspaceCallbackBinderProvider,
      Provider<ToolbarBinder> toolbarBinderProvider,
      Provider<WallpaperModelFactory> wallpaperModelFactoryProvider,
      Provider<PersistentWallpaperModelRepository> persistentWallpaperModelRepositoryProvider,
      Provider<DisplayUtils> displayUtilsProvider,
      Provider<CoroutineScope> backgroundScopeProvider,
      Provider<CoroutineScope> mainScopeProvider,
      Provider<WallpaperConnectionUtils> wallpaperConnectionUtilsProvider,
      Provider<ColorUpdateViewModel> colorUpdateViewModelProvider,
      Provider<ClockViewFactory> clockViewFactoryProvider,
      Provider<UserEventLogger> loggerProvider) {
    return new CustomizationPickerActivity_MembersInjector(multiPanesCheckerProvider, customizationOptionViewUtilProvider, workspaceCallbackBinderProvider, toolbarBinderProvider, wallpaperModelFactoryProvider, persistentWallpaperModelRepositoryProvider, displayUtilsProvider, backgroundScopeProvider, mainScopeProvider, wallpaperConnectionUtilsProvider, colorUpdateViewModelProvider, clockViewFactoryProvider, loggerProvider);
  }

  /**
   * Each static inject method writes straight to a field of the activity, so those fields cannot
   * be private; calling one alone replaces just that dependency and leaves the others as they are.
   */
  public static void injectMultiPanesChecker(CustomizationPickerActivity instance,
      MultiPanesChecker multiPanesChecker) {
    instance.multiPanesChecker = multiPanesChecker;
  }

  public static void injectCustomizationOptionViewUtil(CustomizationPickerActivity instance,
      CustomizationOptionViewUtil customizationOptionViewUtil) {
    instance.customizationOptionViewUtil = customizationOptionViewUtil;
  }

  public static void injectWorkspaceCallbackBinder(CustomizationPickerActivity instance,
      WorkspaceCallbackBinder workspaceCallbackBinder) {
    instance.workspaceCallbackBinder = workspaceCallbackBinder;
  }

  public static void injectToolbarBinder(CustomizationPickerActivity instance,
      ToolbarBinder toolbarBinder) {
    instance.toolbarBinder = toolbarBinder;
  }

  public static void injectWallpaperModelFactory(CustomizationPickerActivity instance,
      WallpaperModelFactory wallpaperModelFactory) {
    instance.wallpaperModelFactory = wallpaperModelFactory;
  }

  public static void injectPersistentWallpaperModelRepository(CustomizationPickerActivity instance,
      PersistentWallpaperModelRepository persistentWallpaperModelRepository) {
    instance.persistentWallpaperModelRepository = persistentWallpaperModelRepository;
  }

  public static void injectDisplayUtils(CustomizationPickerActivity instance,
      DisplayUtils displayUtils) {
    instance.displayUtils = displayUtils;
  }

  @BackgroundDispatcher
  public static void injectBackgroundScope(CustomizationPickerActivity instance,
      CoroutineScope backgroundScope) {
    instance.backgroundScope = backgroundScope;
  }

  @MainDispatcher
  public static void injectMainScope(CustomizationPickerActivity instance, CoroutineScope mainScope) {
    instance.mainScope = mainScope;
  }

  public static void injectWallpaperConnectionUtils(CustomizationPickerActivity instance,
      WallpaperConnectionUtils wallpaperConnectionUtils) {
    instance.wallpaperConnectionUtils = wallpaperConnectionUtils;
  }

  public static void injectColorUpdateViewModel(CustomizationPickerActivity instance,
      ColorUpdateViewModel colorUpdateViewModel) {
    instance.colorUpdateViewModel = colorUpdateViewModel;
  }

  public static void injectClockViewFactory(CustomizationPickerActivity instance,
      ClockViewFactory clockViewFactory) {
    instance.clockViewFactory = clockViewFactory;
  }

  /**
   * Last field set by injectMembers, so every other dependency is already in place when the logger
   * is assigned.
   */
  public static void injectLogger(CustomizationPickerActivity instance, UserEventLogger logger) {
    instance.logger = logger;
  }
}

/*
 * Fills the dependency fields of a CustomizationPickerFragment2 instance with values pulled from
 * fourteen Dagger providers. One of the two static create overloads builds the injector, wrapping
 * javax.inject providers when needed. The constructor only stores those providers. Nothing is
 * fetched until injectMembers runs, which calls each provider's get() once and hands the result to
 * a matching static inject method that writes one field on the fragment. The static inject methods
 * need no injector instance, so a single field can be set on its own without building or holding
 * the full provider set.
 */
package com.android.wallpaper.picker.customization.ui;

import com.android.customization.picker.clock.ui.view.ClockViewFactory;
import com.android.wallpaper.module.MultiPanesChecker;
import com.android.wallpaper.module.logging.UserEventLogger;
import com.android.wallpaper.picker.category.ui.view.providers.IndividualPickerFactory;
import com.android.wallpaper.picker.common.preview.data.repository.PersistentWallpaperModelRepository;
import com.android.wallpaper.picker.common.preview.ui.binder.WorkspaceCallbackBinder;
import com.android.wallpaper.picker.customization.ui.binder.CustomizationOptionsBinder;
import com.android.wallpaper.picker.customization.ui.binder.PackThemeSuggestedEntryBinder;
import com.android.wallpaper.picker.customization.ui.binder.ToolbarBinder;
import com.android.wallpaper.picker.customization.ui.util.CustomizationOptionUtil;
import com.android.wallpaper.picker.customization.ui.viewmodel.ColorUpdateViewModel;
import com.android.wallpaper.picker.di.modules.MainDispatcher;
import com.android.wallpaper.util.DisplayUtils;
import com.android.wallpaper.util.wallpaperconnection.WallpaperConnectionUtils;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineScope;

/**
 * Holds no state besides the fourteen providers, so one injector can fill any number of fragment
 * instances. Each call re-reads every provider rather than reusing values from an earlier call.
 */
public final class CustomizationPickerFragment2_MembersInjector implements MembersInjector<CustomizationPickerFragment2> {
  /**
   * Each field keeps a provider, not a resolved value, so the dependency is only obtained when
   * injectMembers runs. What get() returns (a fresh or a shared object) depends on how the binding
   * behind it is scoped.
   */
  private final Provider<CustomizationOptionUtil> customizationOptionUtilProvider;

  private final Provider<CustomizationOptionsBinder> customizationOptionsBinderProvider;

  private final Provider<PackThemeSuggestedEntryBinder> packThemeSuggestedEntryBinderProvider;

  private final Provider<ToolbarBinder> toolbarBinderProvider;

  private final Provider<ColorUpdateViewModel> colorUpdateViewModelProvider;

  private final Provider<ClockViewFactory> clockViewFactoryProvider;

  private final Provider<WorkspaceCallbackBinder> workspaceCallbackBinderProvider;

  private final Provider<DisplayUtils> displayUtilsProvider;

  private final Provider<WallpaperConnectionUtils> wallpaperConnectionUtilsProvider;

  private final Provider<PersistentWallpaperModelRepository> persistentWallpaperModelRepositoryProvider;

  /**
   * Supplies the coroutine scope that injectMainScope stores, the binding tagged with the
   * MainDispatcher qualifier.
   */
  private final Provider<CoroutineScope> mainScopeProvider;

  private final Provider<MultiPanesChecker> multiPanesCheckerProvider;

  private final Provider<IndividualPickerFactory> individualPickerFactoryProvider;

  private final Provider<UserEventLogger> userEventLoggerProvider;

  /**
   * Takes the providers positionally in the same order that both create overloads pass them. It
   * calls no get() and checks for no nulls, so a null provider only fails later, when
   * injectMembers calls get() on it.
   */
  public CustomizationPickerFragment2_MembersInjector(
      Provider<CustomizationOptionUtil> customizationOptionUtilProvider,
      Provider<CustomizationOptionsBinder> customizationOptionsBinderProvider,
      Provider<PackThemeSuggestedEntryBinder> packThemeSuggestedEntryBinderProvider,
      Provider<ToolbarBinder> toolbarBinderProvider,
      Provider<ColorUpdateViewModel> colorUpdateViewModelProvider,
      Provider<ClockViewFactory> clockViewFactoryProvider,
      Provider<WorkspaceCallbackBinder> workspaceCallbackBinderProvider,
      Provider<DisplayUtils> displayUtilsProvider,
      Provider<WallpaperConnectionUtils> wallpaperConnectionUtilsProvider,
      Provider<PersistentWallpaperModelRepository> persistentWallpaperModelRepositoryProvider,
      Provider<CoroutineScope> mainScopeProvider,
      Provider<MultiPanesChecker> multiPanesCheckerProvider,
      Provider<IndividualPickerFactory> individualPickerFactoryProvider,
      Provider<UserEventLogger> userEventLoggerProvider) {
    // Assignments just copy references; the final fields can never be repointed after
    // construction.
    this.customizationOptionUtilProvider = customizationOptionUtilProvider;
    this.customizationOptionsBinderProvider = customizationOptionsBinderProvider;
    this.packThemeSuggestedEntryBinderProvider = packThemeSuggestedEntryBinderProvider;
    this.toolbarBinderProvider = toolbarBinderProvider;
    this.colorUpdateViewModelProvider = colorUpdateViewModelProvider;
    this.clockViewFactoryProvider = clockViewFactoryProvider;
    this.workspaceCallbackBinderProvider = workspaceCallbackBinderProvider;
    this.displayUtilsProvider = displayUtilsProvider;
    this.wallpaperConnectionUtilsProvider = wallpaperConnectionUtilsProvider;
    this.persistentWallpaperModelRepositoryProvider = persistentWallpaperModelRepositoryProvider;
    this.mainScopeProvider = mainScopeProvider;
    this.multiPanesCheckerProvider = multiPanesCheckerProvider;
    this.individualPickerFactoryProvider = individualPickerFactoryProvider;
    this.userEventLoggerProvider = userEventLoggerProvider;
  }

  /**
   * Overload for callers that already hold dagger.internal.Provider instances; they are passed
   * straight through without wrapping.
   */
  public static MembersInjector<CustomizationPickerFragment2> create(
      Provider<CustomizationOptionUtil> customizationOptionUtilProvider,
      Provider<CustomizationOptionsBinder> customizationOptionsBinderProvider,
      Provider<PackThemeSuggestedEntryBinder> packThemeSuggestedEntryBinderProvider,
      Provider<ToolbarBinder> toolbarBinderProvider,
      Provider<ColorUpdateViewModel> colorUpdateViewModelProvider,
      Provider<ClockViewFactory> clockViewFactoryProvider,
      Provider<WorkspaceCallbackBinder> workspaceCallbackBinderProvider,
      Provider<DisplayUtils> displayUtilsProvider,
      Provider<WallpaperConnectionUtils> wallpaperConnectionUtilsProvider,
      Provider<PersistentWallpaperModelRepository> persistentWallpaperModelRepositoryProvider,
      Provider<CoroutineScope> mainScopeProvider,
      Provider<MultiPanesChecker> multiPanesCheckerProvider,
      Provider<IndividualPickerFactory> individualPickerFactoryProvider,
      Provider<UserEventLogger> userEventLoggerProvider) {
    return new CustomizationPickerFragment2_MembersInjector(customizationOptionUtilProvider, customizationOptionsBinderProvider, packThemeSuggestedEntryBinderProvider, toolbarBinderProvider, colorUpdateViewModelProvider, clockViewFactoryProvider, workspaceCallbackBinderProvider, displayUtilsProvider, wallpaperConnectionUtilsProvider, persistentWallpaperModelRepositoryProvider, mainScopeProvider, multiPanesCheckerProvider, individualPickerFactoryProvider, userEventLoggerProvider);
  }

  /**
   * Overload for callers holding javax.inject.Provider instances. The parameter list mirrors the
   * other create so either provider flavour can build the same injector.
   */
  public static MembersInjector<CustomizationPickerFragment2> create(
      javax.inject.Provider<CustomizationOptionUtil> customizationOptionUtilProvider,
      javax.inject.Provider<CustomizationOptionsBinder> customizationOptionsBinderProvider,
      javax.inject.Provider<PackThemeSuggestedEntryBinder> packThemeSuggestedEntryBinderProvider,
      javax.inject.Provider<ToolbarBinder> toolbarBinderProvider,
      javax.inject.Provider<ColorUpdateViewModel> colorUpdateViewModelProvider,
      javax.inject.Provider<ClockViewFactory> clockViewFactoryProvider,
      javax.inject.Provider<WorkspaceCallbackBinder> workspaceCallbackBinderProvider,
      javax.inject.Provider<DisplayUtils> displayUtilsProvider,
      javax.inject.Provider<WallpaperConnectionUtils> wallpaperConnectionUtilsProvider,
      javax.inject.Provider<PersistentWallpaperModelRepository> persistentWallpaperModelRepositoryProvider,
      javax.inject.Provider<CoroutineScope> mainScopeProvider,
      javax.inject.Provider<MultiPanesChecker> multiPanesCheckerProvider,
      javax.inject.Provider<IndividualPickerFactory> individualPickerFactoryProvider,
      javax.inject.Provider<UserEventLogger> userEventLoggerProvider) {
    // Providers.asDaggerProvider adapts each javax provider to the dagger.internal.Provider type
    // the constructor needs. The get() calls still reach the original providers, so their
    // behaviour is unchanged.
    return new CustomizationPickerFragment2_MembersInjector(Providers.asDaggerProvider(customizationOptionUtilProvider), Providers.asDaggerProvider(customizationOptionsBinderProvider), Providers.asDaggerProvider(packThemeSuggestedEntryBinderProvider), Providers.asDaggerProvider(toolbarBinderProvider), Providers.asDaggerProvider(colorUpdateViewModelProvider), Providers.asDaggerProvider(clockViewFactoryProvider), Providers.asDaggerProvider(workspaceCallbackBinderProvider), Providers.asDaggerProvider(displayUtilsProvider), Providers.asDaggerProvider(wallpaperConnectionUtilsProvider), Providers.asDaggerProvider(persistentWallpaperModelRepositoryProvider), Providers.asDaggerProvider(mainScopeProvider), Providers.asDaggerProvider(multiPanesCheckerProvider), Providers.asDaggerProvider(individualPickerFactoryProvider), Providers.asDaggerProvider(userEventLoggerProvider));
  }

  /**
   * Writes all fourteen fields in a fixed order, calling each provider's get() exactly once per
   * call. If a get() throws partway, the fields assigned before it keep their new values and the
   * later ones keep whatever they held. Calling this again on the same fragment overwrites every
   * field with freshly fetched values.
   */
  @Override
  public void injectMembers(CustomizationPickerFragment2 instance) {
    // The first provider's get() runs before any field is written, so with a null instance that
    // call still happens before the assignment inside injectCustomizationOptionUtil throws a
    // NullPointerException.
    injectCustomizationOptionUtil(instance, customizationOptionUtilProvider.get());
    injectCustomizationOptionsBinder(instance, customizationOptionsBinderProvider.get());
    injectPackThemeSuggestedEntryBinder(instance, packThemeSuggestedEntryBinderProvider.get());
    injectToolbarBinder(instance, toolbarBinderProvider.get());
    injectColorUpdateViewModel(instance, colorUpdateViewModelProvider.get());
    injectClockViewFactory(instance, clockViewFactoryProvider.get());
    injectWorkspaceCallbackBinder(instance, workspaceCallbackBinderProvider.get());
    injectDisplayUtils(instance, displayUtilsProvider.get());
    injectWallpaperConnectionUtils(instance, wallpaperConnectionUtilsProvider.get());
    injectPersistentWallpaperModelRepository(instance, persistentWallpaperModelRepositoryProvider.get());
    // Goes through injectMainScope, so the fragment receives whatever CoroutineScope
    // mainScopeProvider holds, the qualified main-dispatcher binding.
    injectMainScope(instance, mainScopeProvider.get());
    injectMultiPanesChecker(instance, multiPanesCheckerProvider.get());
    injectIndividualPickerFactory(instance, individualPickerFactoryProvider.get());
    injectUserEventLogger(instance, userEventLoggerProvider.get());
  }

  /**
   * Like the other static inject methods, this is a bare field write: it stores whatever it is
   * given, null included, and overwrites any earlier value. The target field must be visible from
   * this package for the assignment to compile.
   */
  public static void injectCustomizationOptionUtil(CustomizationPickerFragment2 instance,
      CustomizationOptionUtil customizationOptionUtil) {
    instance.customizationOptionUtil = customizationOptionUtil;
  }

  /**
   * Same direct-write pattern; the binder is only stored here, and nothing is bound or invoked on
   * it.
   */
  public static void injectCustomizationOptionsBinder(CustomizationPickerFragment2 instance,
      CustomizationOptionsBinder customizationOptionsBinder) {
    instance.customizationOptionsBinder = customizationOptionsBinder;
  }

  public static void injectPackThemeSuggestedEntryBinder(CustomizationPickerFragment2 instance,
      PackThemeSuggestedEntryBinder packThemeSuggestedEntryBinder) {
    instance.packThemeSuggestedEntryBinder = packThemeSuggestedEntryBinder;
  }

  public static void injectToolbarBinder(CustomizationPickerFragment2 instance,
      ToolbarBinder toolbarBinder) {
    instance.toolbarBinder = toolbarBinder;
  }

  /**
   * Stores the ColorUpdateViewModel reference. The same type is also injected into
   * SmallPreviewFragment, and whether both receive one object depends on the provider bindings.
   */
  public static void injectColorUpdateViewModel(CustomizationPickerFragment2 instance,
      ColorUpdateViewModel colorUpdateViewModel) {
    instance.colorUpdateViewModel = colorUpdateViewModel;
  }

  public static void injectClockViewFactory(CustomizationPickerFragment2 instance,
      ClockViewFactory clockViewFactory) {
    instance.clockViewFactory = clockViewFactory;
  }

  public static void injectWorkspaceCallbackBinder(CustomizationPickerFragment2 instance,
      WorkspaceCallbackBinder workspaceCallbackBinder) {
    instance.workspaceCallbackBinder = workspaceCallbackBinder;
  }

  public static void injectDisplayUtils(CustomizationPickerFragment2 instance,
      DisplayUtils displayUtils) {
    instance.displayUtils = displayUtils;
  }

  public static void injectWallpaperConnectionUtils(CustomizationPickerFragment2 instance,
      WallpaperConnectionUtils wallpaperConnectionUtils) {
    instance.wallpaperConnectionUtils = wallpaperConnectionUtils;
  }

  /**
   * The parameters are split across lines only for width; behaviour matches the shorter inject
   * methods.
   */
  public static void injectPersistentWallpaperModelRepository(
      CustomizationPickerFragment2 instance,
      PersistentWallpaperModelRepository persistentWallpaperModelRepository) {
    instance.persistentWallpaperModelRepository = persistentWallpaperModelRepository;
  }

  /**
   * The MainDispatcher qualifier on this method records which CoroutineScope binding belongs in
   * the mainScope field, keeping it distinct from any other CoroutineScope in the graph.
   */
  @MainDispatcher
  public static void injectMainScope(CustomizationPickerFragment2 instance,
      CoroutineScope mainScope) {
    instance.mainScope = mainScope;
  }

  public static void injectMultiPanesChecker(CustomizationPickerFragment2 instance,
      MultiPanesChecker multiPanesChecker) {
    instance.multiPanesChecker = multiPanesChecker;
  }

  /**
   * Stores the factory as is; no picker is created at injection time.
   */
  public static void injectIndividualPickerFactory(CustomizationPickerFragment2 instance,
      IndividualPickerFactory individualPickerFactory) {
    instance.individualPickerFactory = individualPickerFactory;
  }

  /**
   * Last field written by injectMembers, so if an earlier provider's get() throws, userEventLogger
   * keeps its previous value.
   */
  public static void injectUserEventLogger(CustomizationPickerFragment2 instance,
      UserEventLogger userEventLogger) {
    instance.userEventLogger = userEventLogger;
  }
}

/*
 * Fills the dependency fields of a CustomizationPickerFragment from Dagger providers. The static
 * create method wraps twenty providers in an injector. injectMembers then calls get on each
 * provider once, in a fixed order, and passes each result to a static setter that assigns the
 * matching field on the fragment. The setters are public and static, so a caller can also set a
 * single field without building an injector or touching the other nineteen. The injector holds
 * only its providers and never keeps a reference to a fragment, so one instance can serve any
 * number of fragments.
 */
package com.android.wallpaper.picker.customization.ui;

import com.android.customization.picker.clock.ui.view.ClockViewFactory;
import com.android.customization.picker.icon.ui.util.IconStyleViewUtil;
import com.android.wallpaper.module.MultiPanesChecker;
import com.android.wallpaper.module.logging.UserEventLogger;
import com.android.wallpaper.picker.category.ui.view.MyPhotosStarterImpl;
import com.android.wallpaper.picker.category.ui.view.providers.IndividualPickerFactory;
import com.android.wallpaper.picker.common.preview.data.repository.PersistentWallpaperModelRepository;
import com.android.wallpaper.picker.common.preview.ui.binder.WorkspaceBinder;
import com.android.wallpaper.picker.customization.ui.binder.CustomizationOptionsBinder;
import com.android.wallpaper.picker.customization.ui.binder.PackThemeSuggestedEntryBinder;
import com.android.wallpaper.picker.customization.ui.binder.ToolbarBinder;
import com.android.wallpaper.picker.customization.ui.util.CustomizationOptionUtil;
import com.android.wallpaper.picker.customization.ui.util.CustomizationOptionViewUtil;
import com.android.wallpaper.picker.customization.ui.viewmodel.ColorUpdateViewModel;
import com.android.wallpaper.picker.di.modules.MainDispatcher;
import com.android.wallpaper.picker.wallpapers.data.repository.CategoryWallpapersRepository;
import com.android.wallpaper.util.CuratedPhotosTimeUtil;
import com.android.wallpaper.util.DisplayUtils;
import com.android.wallpaper.util.converter.WallpaperModelFactory;
import com.android.wallpaper.util.wallpaperconnection.WallpaperConnectionUtils;

import dagger.MembersInjector;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Implements Dagger's MembersInjector contract for CustomizationPickerFragment: the fragment is
 * built elsewhere, and this class only assigns its fields afterwards. Every field is final and set
 * once in the constructor, so an instance never changes after it is built and may be reused
 * freely.
 */
public final class CustomizationPickerFragment_MembersInjector implements MembersInjector<CustomizationPickerFragment> {
  /**
   * Each provider field pairs with exactly one get call in injectMembers and one setter below.
   * Adding a dependency means adding a field, a constructor parameter and assignment, a create
   * parameter and argument, a get call and a setter, all kept in matching positions.
   */
  private final Provider<CustomizationOptionUtil> customizationOptionUtilProvider;

  private final Provider<CustomizationOptionViewUtil> customizationOptionViewUtilProvider;

  private final Provider<CustomizationOptionsBinder> customizationOptionsBinderProvider;

  private final Provider<PackThemeSuggestedEntryBinder> packThemeSuggestedEntryBinderProvider;

  private final Provider<ToolbarBinder> toolbarBinderProvider;

  private final Provider<ColorUpdateViewModel> colorUpdateViewModelProvider;

  private final Provider<ClockViewFactory> clockViewFactoryProvider;

  private final Provider<WorkspaceBinder> workspaceBinderProvider;

  private final Provider<DisplayUtils> displayUtilsProvider;

  private final Provider<WallpaperConnectionUtils> wallpaperConnectionUtilsProvider;

  private final Provider<PersistentWallpaperModelRepository> persistentWallpaperModelRepositoryProvider;

  /**
   * Unlike the other providers, this one yields a CoroutineScope. The setter that receives it
   * carries the MainDispatcher qualifier, which ties it to the scope bound under that qualifier
   * rather than to any unqualified CoroutineScope.
   */
  private final Provider<CoroutineScope> mainScopeProvider;

  private final Provider<MultiPanesChecker> multiPanesCheckerProvider;

  private final Provider<IndividualPickerFactory> individualPickerFactoryProvider;

  private final Provider<UserEventLogger> userEventLoggerProvider;

  private final Provider<CuratedPhotosTimeUtil> curatedPhotosTimeUtilProvider;

  private final Provider<WallpaperModelFactory> wallpaperModelFactoryProvider;

  private final Provider<MyPhotosStarterImpl> myPhotosStarterImplProvider;

  private final Provider<IconStyleViewUtil> iconStyleViewUtilProvider;

  private final Provider<CategoryWallpapersRepository> categoryWallpapersRepositoryProvider;

  /**
   * Private, so create is the only way to build an injector. Providers are stored as given, with
   * no null check. A null provider is not noticed here; it fails with a NullPointerException only
   * when injectMembers calls get on it.
   */
  private CustomizationPickerFragment_MembersInjector(
      Provider<CustomizationOptionUtil> customizationOptionUtilProvider,
      Provider<CustomizationOptionViewUtil> customizationOptionViewUtilProvider,
      Provider<CustomizationOptionsBinder> customizationOptionsBinderProvider,
      Provider<PackThemeSuggestedEntryBinder> packThemeSuggestedEntryBinderProvider,
      Provider<ToolbarBinder> toolbarBinderProvider,
      Provider<ColorUpdateViewModel> colorUpdateViewModelProvider,
      Provider<ClockViewFactory> clockViewFactoryProvider,
      Provider<WorkspaceBinder> workspaceBinderProvider,
      Provider<DisplayUtils> displayUtilsProvider,
      Provider<WallpaperConnectionUtils> wallpaperConnectionUtilsProvider,
      Provider<PersistentWallpaperModelRepository> persistentWallpaperModelRepositoryProvider,
      Provider<CoroutineScope> mainScopeProvider,
      Provider<MultiPanesChecker> multiPanesCheckerProvider,
      Provider<IndividualPickerFactory> individualPickerFactoryProvider,
      Provider<UserEventLogger> userEventLoggerProvider,
      Provider<CuratedPhotosTimeUtil> curatedPhotosTimeUtilProvider,
      Provider<WallpaperModelFactory> wallpaperModelFactoryProvider,
      Provider<MyPhotosStarterImpl> myPhotosStarterImplProvider,
      Provider<IconStyleViewUtil> iconStyleViewUtilProvider,
      Provider<CategoryWallpapersRepository> categoryWallpapersRepositoryProvider) {
    // Assignments only: no provider is asked for a value yet, so building the injector creates
    // none of the dependencies.
    this.customizationOptionUtilProvider = customizationOptionUtilProvider;
    this.customizationOptionViewUtilProvider = customizationOptionViewUtilProvider;
    this.customizationOptionsBinderProvider = customizationOptionsBinderProvider;
    this.packThemeSuggestedEntryBinderProvider = packThemeSuggestedEntryBinderProvider;
    this.toolbarBinderProvider = toolbarBinderProvider;
    this.colorUpdateViewModelProvider = colorUpdateViewModelProvider;
    this.clockViewFactoryProvider = clockViewFactoryProvider;
    this.workspaceBinderProvider = workspaceBinderProvider;
    this.displayUtilsProvider = displayUtilsProvider;
    this.wallpaperConnectionUtilsProvider = wallpaperConnectionUtilsProvider;
    this.persistentWallpaperModelRepositoryProvider = persistentWallpaperModelRepositoryProvider;
    this.mainScopeProvider = mainScopeProvider;
    this.multiPanesCheckerProvider = multiPanesCheckerProvider;
    this.individualPickerFactoryProvider = individualPickerFactoryProvider;
    this.userEventLoggerProvider = userEventLoggerProvider;
    this.curatedPhotosTimeUtilProvider = curatedPhotosTimeUtilProvider;
    this.wallpaperModelFactoryProvider = wallpaperModelFactoryProvider;
    this.myPhotosStarterImplProvider = myPhotosStarterImplProvider;
    this.iconStyleViewUtilProvider = iconStyleViewUtilProvider;
    this.categoryWallpapersRepositoryProvider = categoryWallpapersRepositoryProvider;
  }

  /**
   * Each call asks every provider afresh. Two fragments injected by the same injector therefore
   * share an object only where that provider itself returns a shared instance. A null fragment
   * fails with a NullPointerException inside the first setter, after
   * customizationOptionUtilProvider.get has already run.
   */
  @Override
  public void injectMembers(CustomizationPickerFragment instance) {
    // Each get runs just before its setter, so if a provider throws, the fields before it are
    // already assigned and the rest keep their previous values, leaving the fragment partly
    // injected. For example, a failure in the displayUtils provider, the ninth call, leaves the
    // first eight fields set and the last twelve untouched.
    injectCustomizationOptionUtil(instance, customizationOptionUtilProvider.get());
    injectCustomizationOptionViewUtil(instance, customizationOptionViewUtilProvider.get());
    injectCustomizationOptionsBinder(instance, customizationOptionsBinderProvider.get());
    injectPackThemeSuggestedEntryBinder(instance, packThemeSuggestedEntryBinderProvider.get());
    injectToolbarBinder(instance, toolbarBinderProvider.get());
    injectColorUpdateViewModel(instance, colorUpdateViewModelProvider.get());
    injectClockViewFactory(instance, clockViewFactoryProvider.get());
    injectWorkspaceBinder(instance, workspaceBinderProvider.get());
    injectDisplayUtils(instance, displayUtilsProvider.get());
    injectWallpaperConnectionUtils(instance, wallpaperConnectionUtilsProvider.get());
    injectPersistentWallpaperModelRepository(instance, persistentWallpaperModelRepositoryProvider.get());
    // The scope is fetched like any other value and only stored. Nothing in this class launches
    // work in it or cancels it.
    injectMainScope(instance, mainScopeProvider.get());
    injectMultiPanesChecker(instance, multiPanesCheckerProvider.get());
    injectIndividualPickerFactory(instance, individualPickerFactoryProvider.get());
    injectUserEventLogger(instance, userEventLoggerProvider.get());
    injectCuratedPhotosTimeUtil(instance, curatedPhotosTimeUtilProvider.get());
    injectWallpaperModelFactory(instance, wallpaperModelFactoryProvider.get());
    injectMyPhotosStarterImpl(instance, myPhotosStarterImplProvider.get());
    injectIconStyleViewUtil(instance, iconStyleViewUtilProvider.get());
    // Last assignment. Once it returns, every field listed here holds whatever its provider
    // returned. That may be null if a provider yields null, since no setter checks.
    injectCategoryWallpapersRepository(instance, categoryWallpapersRepositoryProvider.get());
  }

  /**
   * Static factory that hands its arguments to the private constructor unchanged. All twenty
   * parameter types differ, so passing providers in the wrong order fails to compile rather than
   * wiring one dependency into another's field.
   */
  public static MembersInjector<CustomizationPickerFragment> create(
      Provider<CustomizationOptionUtil> customizationOptionUtilProvider,
      Provider<CustomizationOptionViewUtil> customizationOptionViewUtilProvider,
      Provider<CustomizationOptionsBinder> customizationOptionsBinderProvider,
      Provider<PackThemeSuggestedEntryBinder> packThemeSuggestedEntryBinderProvider,
      Provider<ToolbarBinder> toolbarBinderProvider,
      Provider<ColorUpdateViewModel> colorUpdateViewModelProvider,
      Provider<ClockViewFactory> clockViewFactoryProvider,
      Provider<WorkspaceBinder> workspaceBinderProvider,
      Provider<DisplayUtils> displayUtilsProvider,
      Provider<WallpaperConnectionUtils> wallpaperConnectionUtilsProvider,
      Provider<PersistentWallpaperModelRepository> persistentWallpaperModelRepositoryProvider,
      Provider<CoroutineScope> mainScopeProvider,
      Provider<MultiPanesChecker> multiPanesCheckerProvider,
      Provider<IndividualPickerFactory> individualPickerFactoryProvider,
      Provider<UserEventLogger> userEventLoggerProvider,
      Provider<CuratedPhotosTimeUtil> curatedPhotosTimeUtilProvider,
      Provider<WallpaperModelFactory> wallpaperModelFactoryProvider,
      Provider<MyPhotosStarterImpl> myPhotosStarterImplProvider,
      Provider<IconStyleViewUtil> iconStyleViewUtilProvider,
      Provider<CategoryWallpapersRepository> categoryWallpapersRepositoryProvider) {
    return new CustomizationPickerFragment_MembersInjector(customizationOptionUtilProvider, customizationOptionViewUtilProvider, customizationOptionsBinderProvider, packThemeSuggestedEntryBinderProvider, toolbarBinderProvider, colorUpdateViewModelProvider, clockViewFactoryProvider, workspaceBinderProvider, displayUtilsProvider, wallpaperConnectionUtilsProvider, persistentWallpaperModelRepositoryProvider, mainScopeProvider, multiPanesCheckerProvider, individualPickerFactoryProvider, userEventLoggerProvider, curatedPhotosTimeUtilProvider, wallpaperModelFactoryProvider, myPhotosStarterImplProvider, iconStyleViewUtilProvider, categoryWallpapersRepositoryProvider);
  }

  /**
   * Each setter assigns straight to a field of the fragment, so these fields must be accessible
   * from this package. The value is stored by reference exactly as passed, with no null check.
   */
  public static void injectCustomizationOptionUtil(CustomizationPickerFragment instance,
      CustomizationOptionUtil customizationOptionUtil) {
    instance.customizationOptionUtil = customizationOptionUtil;
  }

  public static void injectCustomizationOptionViewUtil(CustomizationPickerFragment instance,
      CustomizationOptionViewUtil customizationOptionViewUtil) {
    instance.customizationOptionViewUtil = customizationOptionViewUtil;
  }

  public static void injectCustomizationOptionsBinder(CustomizationPickerFragment instance,
      CustomizationOptionsBinder customizationOptionsBinder) {
    instance.customizationOptionsBinder = customizationOptionsBinder;
  }

  public static void injectPackThemeSuggestedEntryBinder(CustomizationPickerFragment instance,
      PackThemeSuggestedEntryBinder packThemeSuggestedEntryBinder) {
    instance.packThemeSuggestedEntryBinder = packThemeSuggestedEntryBinder;
  }

  public static void injectToolbarBinder(CustomizationPickerFragment instance,
      ToolbarBinder toolbarBinder) {
    instance.toolbarBinder = toolbarBinder;
  }

  public static void injectColorUpdateViewModel(CustomizationPickerFragment instance,
      ColorUpdateViewModel colorUpdateViewModel) {
    instance.colorUpdateViewModel = colorUpdateViewModel;
  }

  public static void injectClockViewFactory(CustomizationPickerFragment instance,
      ClockViewFactory clockViewFactory) {
    instance.clockViewFactory = clockViewFactory;
  }

  public static void injectWorkspaceBinder(CustomizationPickerFragment instance,
      WorkspaceBinder workspaceBinder) {
    instance.workspaceBinder = workspaceBinder;
  }

  public static void injectDisplayUtils(CustomizationPickerFragment instance,
      DisplayUtils displayUtils) {
    instance.displayUtils = displayUtils;
  }

  public static void injectWallpaperConnectionUtils(CustomizationPickerFragment instance,
      WallpaperConnectionUtils wallpaperConnectionUtils) {
    instance.wallpaperConnectionUtils = wallpaperConnectionUtils;
  }

  public static void injectPersistentWallpaperModelRepository(CustomizationPickerFragment instance,
      PersistentWallpaperModelRepository persistentWallpaperModelRepository) {
    instance.persistentWallpaperModelRepository = persistentWallpaperModelRepository;
  }

  /**
   * The MainDispatcher qualifier marks this as the scope bound under that qualifier, so a plain
   * unqualified CoroutineScope binding is not the one meant here.
   */
  @MainDispatcher
  public static void injectMainScope(CustomizationPickerFragment instance, CoroutineScope mainScope) {
    instance.mainScope = mainScope;
  }

  public static void injectMultiPanesChecker(CustomizationPickerFragment instance,
      MultiPanesChecker multiPanesChecker) {
    instance.multiPanesChecker = multiPanesChecker;
  }

  public static void injectIndividualPickerFactory(CustomizationPickerFragment instance,
      IndividualPickerFactory individualPickerFactory) {
    instance.individualPickerFactory = individualPickerFactory;
  }

  public static void injectUserEventLogger(CustomizationPickerFragment instance,
      UserEventLogger userEventLogger) {
    instance.userEventLogger = userEventLogger;
  }

  public static void injectCuratedPhotosTimeUtil(CustomizationPickerFragment instance,
      CuratedPhotosTimeUtil curatedPhotosTimeUtil) {
    instance.curatedPhotosTimeUtil = curatedPhotosTimeUtil;
  }

  public static void injectWallpaperModelFactory(CustomizationPickerFragment instance,
      WallpaperModelFactory wallpaperModelFactory) {
    instance.wallpaperModelFactory = wallpaperModelFactory;
  }

  /**
   * Takes the concrete MyPhotosStarterImpl type rather than an interface, so its provider must
   * supply that class or a subclass of it.
   */
  public static void injectMyPhotosStarterImpl(CustomizationPickerFragment instance,
      MyPhotosStarterImpl myPhotosStarterImpl) {
    instance.myPhotosStarterImpl = myPhotosStarterImpl;
  }

  public static void injectIconStyleViewUtil(CustomizationPickerFragment instance,
      IconStyleViewUtil iconStyleViewUtil) {
    instance.iconStyleViewUtil = iconStyleViewUtil;
  }

  /**
   * Final setter. Like the others, calling it again on an already injected fragment simply
   * replaces the earlier reference.
   */
  public static void injectCategoryWallpapersRepository(CustomizationPickerFragment instance,
      CategoryWallpapersRepository categoryWallpapersRepository) {
    instance.categoryWallpapersRepository = categoryWallpapersRepository;
  }
}

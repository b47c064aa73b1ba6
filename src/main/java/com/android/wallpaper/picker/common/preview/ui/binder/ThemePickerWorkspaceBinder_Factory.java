/*
 * Supplies ThemePickerWorkspaceBinder objects to Dagger by holding one provider for each
 * constructor dependency: a DefaultWorkspaceBinder, DisplayUtils and BaseFlags. get() asks each
 * provider for a value and hands the three, in constructor order, to newInstance, which calls the
 * constructor directly. create() is the only way to build the factory because its constructor is
 * private.
 */
package com.android.wallpaper.picker.common.preview.ui.binder;

import com.android.wallpaper.config.BaseFlags;
import com.android.wallpaper.util.DisplayUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ThemePickerWorkspaceBinder_Factory implements Factory<ThemePickerWorkspaceBinder> {
  private final Provider<DefaultWorkspaceBinder> defaultWorkspaceBinderProvider;

  private final Provider<DisplayUtils> displayUtilsProvider;

  private final Provider<BaseFlags> baseFlagsProvider;

  private ThemePickerWorkspaceBinder_Factory(
      Provider<DefaultWorkspaceBinder> defaultWorkspaceBinderProvider,
      Provider<DisplayUtils> displayUtilsProvider, Provider<BaseFlags> baseFlagsProvider) {
    this.defaultWorkspaceBinderProvider = defaultWorkspaceBinderProvider;
    this.displayUtilsProvider = displayUtilsProvider;
    this.baseFlagsProvider = baseFlagsProvider;
  }

  @Override
  public ThemePickerWorkspaceBinder get() {
    // Providers are queried left to right, so on every call the DefaultWorkspaceBinder is obtained
    // before DisplayUtils and BaseFlags.
    return newInstance(defaultWorkspaceBinderProvider.get(), displayUtilsProvider.get(), baseFlagsProvider.get());
  }

  public static ThemePickerWorkspaceBinder_Factory create(
      Provider<DefaultWorkspaceBinder> defaultWorkspaceBinderProvider,
      Provider<DisplayUtils> displayUtilsProvider, Provider<BaseFlags> baseFlagsProvider) {
    return new ThemePickerWorkspaceBinder_Factory(defaultWorkspaceBinderProvider, displayUtilsProvider, baseFlagsProvider);
  }

  public static ThemePickerWorkspaceBinder newInstance(
      DefaultWorkspaceBinder defaultWorkspaceBinder, DisplayUtils displayUtils,
      BaseFlags baseFlags) {
    return new ThemePickerWorkspaceBinder(defaultWorkspaceBinder, displayUtils, baseFlags);
  }
}

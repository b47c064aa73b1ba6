/*
 * Gives Dagger a new DefaultWallpaperModelConversionHelper from its no-argument constructor on
 * each get call. The factory holds no state, so create always returns the same object.
 */
package com.android.wallpaper.util;

import dagger.internal.Factory;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DefaultWallpaperModelConversionHelper_Factory implements Factory<DefaultWallpaperModelConversionHelper> {
  @Override
  public DefaultWallpaperModelConversionHelper get() {
    return newInstance();
  }

  public static DefaultWallpaperModelConversionHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DefaultWallpaperModelConversionHelper newInstance() {
    return new DefaultWallpaperModelConversionHelper();
  }

  // The shared factory is built only when create first loads this holder class.
  private static final class InstanceHolder {
    static final DefaultWallpaperModelConversionHelper_Factory INSTANCE = new DefaultWallpaperModelConversionHelper_Factory();
  }
}

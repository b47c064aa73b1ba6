/*
 * Keeps one shared StubThemePackDiscoveryRepository_Factory, created when this holder class is
 * first initialized.
 */
package com.android.wallpaper.picker.lockscreen.discovery.data.repository;

/**
 * InstanceHolder to manage the static instance.
 */
public abstract class StubThemePackDiscoveryRepository_Factory$InstanceHolder {
  public static final StubThemePackDiscoveryRepository_Factory INSTANCE = new StubThemePackDiscoveryRepository_Factory();
}

/*
 * Dagger factory whose get() builds a new AppSessionId on every call, while the factory itself is
 * one shared instance.
 */
package com.android.customization.module.logging;

import dagger.internal.Factory;

public final class AppSessionId_Factory implements Factory<AppSessionId> {
  @Override
  public AppSessionId get() {
    return newInstance();
  }

  public static AppSessionId_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppSessionId newInstance() {
    return new AppSessionId();
  }

  /**
   * The holder class creates INSTANCE only when create() first touches it, and class
   * initialization makes that thread-safe.
   */
  private static final class InstanceHolder {
    private static final AppSessionId_Factory INSTANCE = new AppSessionId_Factory();
  }
}

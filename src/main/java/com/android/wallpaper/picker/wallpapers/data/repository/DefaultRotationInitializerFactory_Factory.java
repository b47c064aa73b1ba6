/*
 * Hands Dagger a new DefaultRotationInitializerFactory on every get call, built with its
 * no-argument constructor. The factory holds no state, so create returns one shared instance.
 */
package com.android.wallpaper.picker.wallpapers.data.repository;

import dagger.internal.Factory;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DefaultRotationInitializerFactory_Factory
    implements Factory<DefaultRotationInitializerFactory> {
  @Override
  public DefaultRotationInitializerFactory get() {
    return newInstance();
  }

  public static DefaultRotationInitializerFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DefaultRotationInitializerFactory newInstance() {
    return new DefaultRotationInitializerFactory();
  }

  // The holder class delays building the shared factory until create first touches it.
  private static final class InstanceHolder {
    static final DefaultRotationInitializerFactory_Factory INSTANCE =
        new DefaultRotationInitializerFactory_Factory();
  }
}

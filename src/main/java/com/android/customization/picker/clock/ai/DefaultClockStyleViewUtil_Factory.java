/*
 * Supplies DefaultClockStyleViewUtil objects for dependency injection. create always returns the
 * one shared factory in InstanceHolder, which the JVM builds on first access, while get and
 * newInstance construct a new util on every call.
 */
package com.android.customization.picker.clock.ai;

import dagger.internal.Factory;

public final class DefaultClockStyleViewUtil_Factory implements Factory<DefaultClockStyleViewUtil> {
  @Override
  public DefaultClockStyleViewUtil get() {
    return newInstance();
  }

  public static DefaultClockStyleViewUtil_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DefaultClockStyleViewUtil newInstance() {
    return new DefaultClockStyleViewUtil();
  }

  private static final class InstanceHolder {
    static final DefaultClockStyleViewUtil_Factory INSTANCE =
        new DefaultClockStyleViewUtil_Factory();
  }
}

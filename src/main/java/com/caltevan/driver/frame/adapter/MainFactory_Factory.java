/*
 * Supplies MainFactory objects through Dagger's Factory interface with no dependencies, so one
 * shared factory instance serves every caller.
 */
package com.caltevan.driver.frame.adapter;

import dagger.internal.Factory;

public final class MainFactory_Factory implements Factory<MainFactory> {
  @Override
  public MainFactory get() {
    return newInstance();
  }

  public static MainFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MainFactory newInstance() {
    return new MainFactory();
  }

  /**
   * Holds that shared instance; the nested class delays creating it until create is first called.
   */
  private static final class InstanceHolder {
    private static final MainFactory_Factory INSTANCE = new MainFactory_Factory();
  }
}

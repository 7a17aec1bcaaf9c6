/*
 * Supplies StatisticalFactory objects with no dependencies. create always returns the same
 * factory, while get and newInstance build a new StatisticalFactory on each call.
 */
package com.caltevan.driver.frame.adapter;

import dagger.internal.Factory;

public final class StatisticalFactory_Factory implements Factory<StatisticalFactory> {
  @Override
  public StatisticalFactory get() {
    return newInstance();
  }

  public static StatisticalFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StatisticalFactory newInstance() {
    return new StatisticalFactory();
  }

  /**
   * The JVM initializes this nested class, and so the single factory, only when create first reads
   * it.
   */
  private static final class InstanceHolder {
    private static final StatisticalFactory_Factory INSTANCE = new StatisticalFactory_Factory();
  }
}

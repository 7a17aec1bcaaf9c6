/*
 * Produces StatsCharteredPresenter objects. get() constructs one and injects a CharteredModule
 * into its inherited module field, so this presenter and CharteredPresenter depend on the same
 * module type.
 */
package com.caltevan.driver.expand.chartered.presenter;

import com.caltevan.driver.base.BaseMVPPresenter_MembersInjector;
import com.caltevan.driver.expand.chartered.CharteredModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StatsCharteredPresenter_Factory implements Factory<StatsCharteredPresenter> {
  private final Provider<CharteredModule> mModuleProvider;

  public StatsCharteredPresenter_Factory(Provider<CharteredModule> mModuleProvider) {
    this.mModuleProvider = mModuleProvider;
  }

  @Override
  public StatsCharteredPresenter get() {
    // The presenter is built before the module provider is called. If that provider throws, the
    // new presenter is never returned.
    StatsCharteredPresenter instance = newInstance();
    BaseMVPPresenter_MembersInjector.injectMModule(instance, mModuleProvider.get());
    return instance;
  }

  public static StatsCharteredPresenter_Factory create(Provider<CharteredModule> mModuleProvider) {
    return new StatsCharteredPresenter_Factory(mModuleProvider);
  }

  public static StatsCharteredPresenter newInstance() {
    return new StatsCharteredPresenter();
  }
}

/*
 * Fills the inherited module field of an existing StatsCharteredPresenter with a CharteredModule
 * from the stored provider on each injectMembers call. It uses the same base presenter helper as
 * the matching factory.
 */
package com.caltevan.driver.expand.chartered.presenter;

import com.caltevan.driver.base.BaseMVPPresenter_MembersInjector;
import com.caltevan.driver.expand.chartered.CharteredModule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StatsCharteredPresenter_MembersInjector
    implements MembersInjector<StatsCharteredPresenter> {
  private final Provider<CharteredModule> mModuleProvider;

  public StatsCharteredPresenter_MembersInjector(
      Provider<CharteredModule> mModuleProvider) {
    this.mModuleProvider = mModuleProvider;
  }

  public static MembersInjector<StatsCharteredPresenter> create(
      Provider<CharteredModule> mModuleProvider) {
    return new StatsCharteredPresenter_MembersInjector(mModuleProvider);
  }

  @Override
  public void injectMembers(StatsCharteredPresenter instance) {
    // Calling injectMembers again replaces the module with whatever the provider returns next.
    BaseMVPPresenter_MembersInjector.injectMModule(instance, mModuleProvider.get());
  }
}

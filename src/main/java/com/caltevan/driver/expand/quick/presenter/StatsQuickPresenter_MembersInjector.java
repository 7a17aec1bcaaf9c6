/*
 * Injects a QuickModule into an existing StatsQuickPresenter through the base-presenter setter,
 * drawing one value from the stored provider per injectMembers call and replacing whatever module
 * the field held. The module type resolves to the one in this package.
 */
package com.caltevan.driver.expand.quick.presenter;

import com.caltevan.driver.base.BaseMVPPresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StatsQuickPresenter_MembersInjector implements MembersInjector<StatsQuickPresenter> {
  private final Provider<QuickModule> mModuleProvider;

  public StatsQuickPresenter_MembersInjector(Provider<QuickModule> mModuleProvider) {
    this.mModuleProvider = mModuleProvider;
  }

  public static MembersInjector<StatsQuickPresenter> create(
      Provider<QuickModule> mModuleProvider) {
    return new StatsQuickPresenter_MembersInjector(mModuleProvider);
  }

  @Override
  public void injectMembers(StatsQuickPresenter instance) {
    BaseMVPPresenter_MembersInjector.injectMModule(instance, mModuleProvider.get());
  }
}

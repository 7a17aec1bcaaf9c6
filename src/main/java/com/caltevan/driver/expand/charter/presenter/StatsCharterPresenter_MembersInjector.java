/*
 * Sets the CharterModule on a StatsCharterPresenter that already exists, through the
 * BaseMVPPresenter setter, as CharterPresenter_MembersInjector does for CharterPresenter. It reads
 * its provider again on every injectMembers call.
 */
package com.caltevan.driver.expand.charter.presenter;

import com.caltevan.driver.base.BaseMVPPresenter_MembersInjector;
import com.caltevan.driver.expand.charter.CharterModule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StatsCharterPresenter_MembersInjector implements
    MembersInjector<StatsCharterPresenter> {
  private final Provider<CharterModule> mModuleProvider;

  public StatsCharterPresenter_MembersInjector(Provider<CharterModule> mModuleProvider) {
    this.mModuleProvider = mModuleProvider;
  }

  public static MembersInjector<StatsCharterPresenter> create(
      Provider<CharterModule> mModuleProvider) {
    return new StatsCharterPresenter_MembersInjector(mModuleProvider);
  }

  @Override
  public void injectMembers(StatsCharterPresenter instance) {
    // Whether this module is the same object given to other presenters depends on the provider's
    // scope.
    BaseMVPPresenter_MembersInjector.injectMModule(instance, mModuleProvider.get());
  }
}

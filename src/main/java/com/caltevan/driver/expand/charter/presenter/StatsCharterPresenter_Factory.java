/*
 * Builds a StatsCharterPresenter and sets its CharterModule through the BaseMVPPresenter setter,
 * in the same way as CharterPresenter_Factory. The module type is the same for both presenters.
 */
package com.caltevan.driver.expand.charter.presenter;

import com.caltevan.driver.base.BaseMVPPresenter_MembersInjector;
import com.caltevan.driver.expand.charter.CharterModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StatsCharterPresenter_Factory implements Factory<StatsCharterPresenter> {
  private final Provider<CharterModule> mModuleProvider;

  public StatsCharterPresenter_Factory(Provider<CharterModule> mModuleProvider) {
    this.mModuleProvider = mModuleProvider;
  }

  @Override
  public StatsCharterPresenter get() {
    // Construction comes first and the module is set afterwards, so the presenter is incomplete
    // until get() returns.
    StatsCharterPresenter instance = newInstance();
    BaseMVPPresenter_MembersInjector.injectMModule(instance, mModuleProvider.get());
    return instance;
  }

  public static StatsCharterPresenter_Factory create(
      Provider<CharterModule> mModuleProvider) {
    return new StatsCharterPresenter_Factory(mModuleProvider);
  }

  /**
   * Returns a presenter without a module.
   */
  public static StatsCharterPresenter newInstance() {
    return new StatsCharterPresenter();
  }
}

/*
 * Builds the StatsQuickPresenter that StatsQuickFragment receives. get() constructs it with no
 * arguments, injects a QuickModule from the stored provider, and returns it.
 */
package com.caltevan.driver.expand.quick.presenter;

import com.caltevan.driver.base.BaseMVPPresenter_MembersInjector;
import com.caltevan.driver.expand.quick.presenter.QuickModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StatsQuickPresenter_Factory implements Factory<StatsQuickPresenter> {
  private final Provider<QuickModule> mModuleProvider;

  public StatsQuickPresenter_Factory(Provider<QuickModule> mModuleProvider) {
    this.mModuleProvider = mModuleProvider;
  }

  @Override
  public StatsQuickPresenter get() {
    StatsQuickPresenter instance = newInstance();
    BaseMVPPresenter_MembersInjector.injectMModule(instance, mModuleProvider.get());
    return instance;
  }

  public static StatsQuickPresenter_Factory create(Provider<QuickModule> mModuleProvider) {
    return new StatsQuickPresenter_Factory(mModuleProvider);
  }

  /**
   * Gives a presenter whose module field this class has not set, so callers using it directly must
   * inject the module themselves, for example through StatsQuickPresenter_MembersInjector.
   */
  public static StatsQuickPresenter newInstance() {
    return new StatsQuickPresenter();
  }
}

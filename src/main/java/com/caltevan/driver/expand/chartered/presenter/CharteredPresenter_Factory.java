/*
 * Creates CharteredPresenter objects. get() builds one with the no-argument constructor, then sets
 * its module field, inherited from the base MVP presenter, to a CharteredModule from the stored
 * provider.
 */
package com.caltevan.driver.expand.chartered.presenter;

import com.caltevan.driver.base.BaseMVPPresenter_MembersInjector;
import com.caltevan.driver.expand.chartered.CharteredModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CharteredPresenter_Factory implements Factory<CharteredPresenter> {
  private final Provider<CharteredModule> mModuleProvider;

  public CharteredPresenter_Factory(Provider<CharteredModule> mModuleProvider) {
    this.mModuleProvider = mModuleProvider;
  }

  @Override
  public CharteredPresenter get() {
    // Each get() returns a new presenter. The modules are shared only if the module provider
    // reuses them.
    CharteredPresenter instance = newInstance();
    BaseMVPPresenter_MembersInjector.injectMModule(instance, mModuleProvider.get());
    return instance;
  }

  public static CharteredPresenter_Factory create(Provider<CharteredModule> mModuleProvider) {
    return new CharteredPresenter_Factory(mModuleProvider);
  }

  public static CharteredPresenter newInstance() {
    return new CharteredPresenter();
  }
}

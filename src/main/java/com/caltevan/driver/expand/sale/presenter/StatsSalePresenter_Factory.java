/*
 * Builds StatsSalePresenter objects. get() constructs one with newInstance(), then passes a
 * SaleModule from mModuleProvider to BaseMVPPresenter_MembersInjector.injectMModule before
 * returning it.
 */
package com.caltevan.driver.expand.sale.presenter;

import com.caltevan.driver.base.BaseMVPPresenter_MembersInjector;
import com.caltevan.driver.expand.sale.presenter.SaleModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StatsSalePresenter_Factory implements Factory<StatsSalePresenter> {
  /**
   * A provider is kept rather than a SaleModule itself, so the module is looked up once per get()
   * call instead of once per factory.
   */
  private final Provider<SaleModule> mModuleProvider;

  public StatsSalePresenter_Factory(Provider<SaleModule> mModuleProvider) {
    this.mModuleProvider = mModuleProvider;
  }

  @Override
  public StatsSalePresenter get() {
    StatsSalePresenter instance = newInstance();
    BaseMVPPresenter_MembersInjector.injectMModule(instance, mModuleProvider.get());
    return instance;
  }

  public static StatsSalePresenter_Factory create(Provider<SaleModule> mModuleProvider) {
    return new StatsSalePresenter_Factory(mModuleProvider);
  }

  public static StatsSalePresenter newInstance() {
    return new StatsSalePresenter();
  }
}

/*
 * Produces SalePayPresenter objects in two steps: construction through newInstance(), then a
 * SaleModule from mModuleProvider. Every presenter that get() returns has therefore already been
 * passed its module.
 */
package com.caltevan.driver.expand.sale.presenter;

import com.caltevan.driver.base.BaseMVPPresenter_MembersInjector;
import com.caltevan.driver.expand.sale.presenter.SaleModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SalePayPresenter_Factory implements Factory<SalePayPresenter> {
  private final Provider<SaleModule> mModuleProvider;

  public SalePayPresenter_Factory(Provider<SaleModule> mModuleProvider) {
    this.mModuleProvider = mModuleProvider;
  }

  @Override
  public SalePayPresenter get() {
    SalePayPresenter instance = newInstance();
    BaseMVPPresenter_MembersInjector.injectMModule(instance, mModuleProvider.get());
    return instance;
  }

  public static SalePayPresenter_Factory create(Provider<SaleModule> mModuleProvider) {
    return new SalePayPresenter_Factory(mModuleProvider);
  }

  /**
   * Plain construction with no module passed in; a caller that uses this directly must inject the
   * SaleModule itself.
   */
  public static SalePayPresenter newInstance() {
    return new SalePayPresenter();
  }
}

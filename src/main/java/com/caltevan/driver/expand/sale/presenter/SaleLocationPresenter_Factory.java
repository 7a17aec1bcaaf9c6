/*
 * Creates SaleLocationPresenter objects. get() calls newInstance() for a bare presenter, then
 * gives it a SaleModule from mModuleProvider through BaseMVPPresenter_MembersInjector before
 * returning it.
 */
package com.caltevan.driver.expand.sale.presenter;

import com.caltevan.driver.base.BaseMVPPresenter_MembersInjector;
import com.caltevan.driver.expand.sale.presenter.SaleModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaleLocationPresenter_Factory implements Factory<SaleLocationPresenter> {
  private final Provider<SaleModule> mModuleProvider;

  public SaleLocationPresenter_Factory(Provider<SaleModule> mModuleProvider) {
    this.mModuleProvider = mModuleProvider;
  }

  @Override
  public SaleLocationPresenter get() {
    SaleLocationPresenter instance = newInstance();
    BaseMVPPresenter_MembersInjector.injectMModule(instance, mModuleProvider.get());
    return instance;
  }

  /**
   * Only wraps the given provider; nothing is asked of it until get() runs.
   */
  public static SaleLocationPresenter_Factory create(Provider<SaleModule> mModuleProvider) {
    return new SaleLocationPresenter_Factory(mModuleProvider);
  }

  public static SaleLocationPresenter newInstance() {
    return new SaleLocationPresenter();
  }
}

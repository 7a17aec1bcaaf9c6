/*
 * Builds QuickSalePresenter objects for Dagger. get() creates a bare presenter with newInstance(),
 * then passes it a SaleModule drawn from the stored provider through
 * BaseMVPPresenter_MembersInjector.
 */
package com.caltevan.driver.expand.sale.presenter;

import com.caltevan.driver.base.BaseMVPPresenter_MembersInjector;
import com.caltevan.driver.expand.sale.presenter.SaleModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuickSalePresenter_Factory implements Factory<QuickSalePresenter> {
  private final Provider<SaleModule> mModuleProvider;

  public QuickSalePresenter_Factory(Provider<SaleModule> mModuleProvider) {
    this.mModuleProvider = mModuleProvider;
  }

  @Override
  public QuickSalePresenter get() {
    // Construction comes first, so the presenter's constructor runs before its module is passed in
    // and cannot use it.
    QuickSalePresenter instance = newInstance();
    BaseMVPPresenter_MembersInjector.injectMModule(instance, mModuleProvider.get());
    return instance;
  }

  public static QuickSalePresenter_Factory create(Provider<SaleModule> mModuleProvider) {
    return new QuickSalePresenter_Factory(mModuleProvider);
  }

  public static QuickSalePresenter newInstance() {
    return new QuickSalePresenter();
  }
}

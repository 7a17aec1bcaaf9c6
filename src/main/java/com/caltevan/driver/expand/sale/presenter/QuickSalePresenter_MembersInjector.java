/*
 * Supplies a SaleModule to a QuickSalePresenter that already exists. It uses the same
 * BaseMVPPresenter_MembersInjector step as the factory but never creates the presenter itself.
 */
package com.caltevan.driver.expand.sale.presenter;

import com.caltevan.driver.base.BaseMVPPresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuickSalePresenter_MembersInjector implements MembersInjector<QuickSalePresenter> {
  private final Provider<SaleModule> mModuleProvider;

  public QuickSalePresenter_MembersInjector(Provider<SaleModule> mModuleProvider) {
    this.mModuleProvider = mModuleProvider;
  }

  public static MembersInjector<QuickSalePresenter> create(
      Provider<SaleModule> mModuleProvider) {
    return new QuickSalePresenter_MembersInjector(mModuleProvider);
  }

  @Override
  public void injectMembers(QuickSalePresenter instance) {
    // The provider is asked again on every call; whether that yields a new SaleModule depends on
    // how it is bound.
    BaseMVPPresenter_MembersInjector.injectMModule(instance, mModuleProvider.get());
  }
}

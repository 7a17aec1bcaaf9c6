/*
 * Hands a SaleModule from the stored provider to a SaleLocationPresenter that was constructed
 * elsewhere. Unlike the factory, it never creates the presenter.
 */
package com.caltevan.driver.expand.sale.presenter;

import com.caltevan.driver.base.BaseMVPPresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SaleLocationPresenter_MembersInjector implements MembersInjector<SaleLocationPresenter> {
  private final Provider<SaleModule> mModuleProvider;

  public SaleLocationPresenter_MembersInjector(Provider<SaleModule> mModuleProvider) {
    this.mModuleProvider = mModuleProvider;
  }

  public static MembersInjector<SaleLocationPresenter> create(
      Provider<SaleModule> mModuleProvider) {
    return new SaleLocationPresenter_MembersInjector(mModuleProvider);
  }

  @Override
  public void injectMembers(SaleLocationPresenter instance) {
    // The module is fetched from the provider when injection happens, not when this injector is
    // created.
    BaseMVPPresenter_MembersInjector.injectMModule(instance, mModuleProvider.get());
  }
}

/*
 * Injects a SaleModule into an existing SalePayPresenter through BaseMVPPresenter_MembersInjector.
 * This is the same step SalePayPresenter_Factory performs after construction.
 */
package com.caltevan.driver.expand.sale.presenter;

import com.caltevan.driver.base.BaseMVPPresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SalePayPresenter_MembersInjector implements MembersInjector<SalePayPresenter> {
  private final Provider<SaleModule> mModuleProvider;

  public SalePayPresenter_MembersInjector(Provider<SaleModule> mModuleProvider) {
    this.mModuleProvider = mModuleProvider;
  }

  public static MembersInjector<SalePayPresenter> create(
      Provider<SaleModule> mModuleProvider) {
    return new SalePayPresenter_MembersInjector(mModuleProvider);
  }

  @Override
  public void injectMembers(SalePayPresenter instance) {
    // The provider lookup runs on each call, so a provider failure surfaces here rather than at
    // create().
    BaseMVPPresenter_MembersInjector.injectMModule(instance, mModuleProvider.get());
  }
}

/*
 * Supplies the SaleModule to a StatsSalePresenter that already exists. It reuses the injectMModule
 * step from BaseMVPPresenter_MembersInjector rather than having a setter of its own.
 */
package com.caltevan.driver.expand.sale.presenter;

import com.caltevan.driver.base.BaseMVPPresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StatsSalePresenter_MembersInjector implements MembersInjector<StatsSalePresenter> {
  private final Provider<SaleModule> mModuleProvider;

  public StatsSalePresenter_MembersInjector(Provider<SaleModule> mModuleProvider) {
    this.mModuleProvider = mModuleProvider;
  }

  /**
   * The result is typed as MembersInjector, so callers see only injectMembers.
   */
  public static MembersInjector<StatsSalePresenter> create(
      Provider<SaleModule> mModuleProvider) {
    return new StatsSalePresenter_MembersInjector(mModuleProvider);
  }

  @Override
  public void injectMembers(StatsSalePresenter instance) {
    BaseMVPPresenter_MembersInjector.injectMModule(instance, mModuleProvider.get());
  }
}

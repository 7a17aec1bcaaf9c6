/*
 * Injects a SaleCity screen with a BlankPresenter and an OrderModule, following the same two-step
 * pattern as the other screen injectors in this package. The providers are kept as final fields,
 * and injectMembers pulls one value from each and passes it to the shared
 * BaseActivity_MembersInjector helpers.
 */
package com.caltevan.driver.expand.sale;

import com.caltevan.driver.base.BlankPresenter;
import com.caltevan.driver.frame.module.OrderModule;
import com.caltevan.driver.frame.ui.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SaleCity_MembersInjector implements MembersInjector<SaleCity> {
  private final Provider<BlankPresenter> mPresenterProvider;

  private final Provider<OrderModule> orderModuleProvider;

  public SaleCity_MembersInjector(Provider<BlankPresenter> mPresenterProvider,
      Provider<OrderModule> orderModuleProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.orderModuleProvider = orderModuleProvider;
  }

  public static MembersInjector<SaleCity> create(Provider<BlankPresenter> mPresenterProvider,
      Provider<OrderModule> orderModuleProvider) {
    return new SaleCity_MembersInjector(mPresenterProvider, orderModuleProvider);
  }

  @Override
  public void injectMembers(SaleCity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectOrderModule(instance, orderModuleProvider.get());
  }
}

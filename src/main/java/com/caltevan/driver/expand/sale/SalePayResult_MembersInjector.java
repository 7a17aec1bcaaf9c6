/*
 * Injects a SalePayResult screen with a BlankPresenter and an OrderModule, the same presenter type
 * SaleCity receives. Providers are captured as final fields and queried only inside injectMembers,
 * which forwards the presenter and then the module to the base-activity helpers.
 */
package com.caltevan.driver.expand.sale;

import com.caltevan.driver.base.BlankPresenter;
import com.caltevan.driver.frame.module.OrderModule;
import com.caltevan.driver.frame.ui.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SalePayResult_MembersInjector implements MembersInjector<SalePayResult> {
  private final Provider<BlankPresenter> mPresenterProvider;

  private final Provider<OrderModule> orderModuleProvider;

  public SalePayResult_MembersInjector(Provider<BlankPresenter> mPresenterProvider,
      Provider<OrderModule> orderModuleProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.orderModuleProvider = orderModuleProvider;
  }

  public static MembersInjector<SalePayResult> create(
      Provider<BlankPresenter> mPresenterProvider,
      Provider<OrderModule> orderModuleProvider) {
    return new SalePayResult_MembersInjector(mPresenterProvider, orderModuleProvider);
  }

  @Override
  public void injectMembers(SalePayResult instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectOrderModule(instance, orderModuleProvider.get());
  }
}

/*
 * Injects a SaleSearch screen with a SaleLocationPresenter and an OrderModule, sharing its
 * presenter type with SaleLocationActivity's injector. The stored providers are read on each
 * injectMembers call, and the values go to BaseActivity_MembersInjector with the presenter first
 * and the order module second.
 */
package com.caltevan.driver.expand.sale;

import com.caltevan.driver.expand.sale.presenter.SaleLocationPresenter;
import com.caltevan.driver.frame.module.OrderModule;
import com.caltevan.driver.frame.ui.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SaleSearch_MembersInjector implements MembersInjector<SaleSearch> {
  private final Provider<SaleLocationPresenter> mPresenterProvider;

  private final Provider<OrderModule> orderModuleProvider;

  public SaleSearch_MembersInjector(Provider<SaleLocationPresenter> mPresenterProvider,
      Provider<OrderModule> orderModuleProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.orderModuleProvider = orderModuleProvider;
  }

  /**
   * Equivalent to calling the constructor; the argument order is the presenter provider first,
   * then the order-module provider.
   */
  public static MembersInjector<SaleSearch> create(
      Provider<SaleLocationPresenter> mPresenterProvider,
      Provider<OrderModule> orderModuleProvider) {
    return new SaleSearch_MembersInjector(mPresenterProvider, orderModuleProvider);
  }

  @Override
  public void injectMembers(SaleSearch instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectOrderModule(instance, orderModuleProvider.get());
  }
}

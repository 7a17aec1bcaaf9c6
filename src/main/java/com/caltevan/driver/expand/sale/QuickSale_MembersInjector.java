/*
 * Supplies a QuickSale screen with its QuickSalePresenter and OrderModule through Dagger's
 * MembersInjector. Providers are stored at construction and queried only when injectMembers runs,
 * so a provider that fails does so at injection time rather than when the injector is built.
 */
package com.caltevan.driver.expand.sale;

import com.caltevan.driver.expand.sale.presenter.QuickSalePresenter;
import com.caltevan.driver.frame.module.OrderModule;
import com.caltevan.driver.frame.ui.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuickSale_MembersInjector implements MembersInjector<QuickSale> {
  private final Provider<QuickSalePresenter> mPresenterProvider;

  private final Provider<OrderModule> orderModuleProvider;

  public QuickSale_MembersInjector(Provider<QuickSalePresenter> mPresenterProvider,
      Provider<OrderModule> orderModuleProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.orderModuleProvider = orderModuleProvider;
  }

  public static MembersInjector<QuickSale> create(
      Provider<QuickSalePresenter> mPresenterProvider,
      Provider<OrderModule> orderModuleProvider) {
    return new QuickSale_MembersInjector(mPresenterProvider, orderModuleProvider);
  }

  @Override
  public void injectMembers(QuickSale instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectOrderModule(instance, orderModuleProvider.get());
  }
}

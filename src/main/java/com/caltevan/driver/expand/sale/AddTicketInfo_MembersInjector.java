/*
 * Fills the presenter and order-module fields of an AddTicketInfo screen through Dagger's
 * MembersInjector contract. The two providers are stored once at construction. Each injectMembers
 * call asks both providers for a value and forwards the values to BaseActivity_MembersInjector,
 * presenter first and order module second.
 */
package com.caltevan.driver.expand.sale;

import com.caltevan.driver.expand.sale.presenter.QuickSalePresenter;
import com.caltevan.driver.frame.module.OrderModule;
import com.caltevan.driver.frame.ui.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddTicketInfo_MembersInjector implements MembersInjector<AddTicketInfo> {
  private final Provider<QuickSalePresenter> mPresenterProvider;

  private final Provider<OrderModule> orderModuleProvider;

  public AddTicketInfo_MembersInjector(Provider<QuickSalePresenter> mPresenterProvider,
      Provider<OrderModule> orderModuleProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.orderModuleProvider = orderModuleProvider;
  }

  /**
   * Static entry point equivalent to the constructor, taking the two providers in the same order;
   * the QuickSalePresenter type here is the same one QuickSale's injector uses.
   */
  public static MembersInjector<AddTicketInfo> create(
      Provider<QuickSalePresenter> mPresenterProvider,
      Provider<OrderModule> orderModuleProvider) {
    return new AddTicketInfo_MembersInjector(mPresenterProvider, orderModuleProvider);
  }

  @Override
  public void injectMembers(AddTicketInfo instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectOrderModule(instance, orderModuleProvider.get());
  }
}

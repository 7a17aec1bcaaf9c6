/*
 * Injects a SalePayQr screen with a SalePayPresenter and an OrderModule. Each injectMembers call
 * reads one value from each stored provider and passes them on to BaseActivity_MembersInjector,
 * presenter first. Nothing is cached here, so each injection asks the providers afresh.
 */
package com.caltevan.driver.expand.sale;

import com.caltevan.driver.expand.sale.presenter.SalePayPresenter;
import com.caltevan.driver.frame.module.OrderModule;
import com.caltevan.driver.frame.ui.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SalePayQr_MembersInjector implements MembersInjector<SalePayQr> {
  private final Provider<SalePayPresenter> mPresenterProvider;

  private final Provider<OrderModule> orderModuleProvider;

  public SalePayQr_MembersInjector(Provider<SalePayPresenter> mPresenterProvider,
      Provider<OrderModule> orderModuleProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.orderModuleProvider = orderModuleProvider;
  }

  /**
   * Static alternative to the constructor that takes the same two providers in the same order.
   */
  public static MembersInjector<SalePayQr> create(Provider<SalePayPresenter> mPresenterProvider,
      Provider<OrderModule> orderModuleProvider) {
    return new SalePayQr_MembersInjector(mPresenterProvider, orderModuleProvider);
  }

  @Override
  public void injectMembers(SalePayQr instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectOrderModule(instance, orderModuleProvider.get());
  }
}

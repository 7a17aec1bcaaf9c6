/*
 * Fills a HailingFixedPay screen's dependencies through Dagger's MembersInjector contract. Two
 * providers are stored once at construction. Each injectMembers call then pulls one presenter and
 * one OrderModule and hands them to the shared BaseActivity injection helpers.
 */
package com.caltevan.driver.expand.online;

import com.caltevan.driver.expand.online.presenter.HailingPayFixedPresenter;
import com.caltevan.driver.frame.module.OrderModule;
import com.caltevan.driver.frame.ui.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HailingFixedPay_MembersInjector implements MembersInjector<HailingFixedPay> {
  private final Provider<HailingPayFixedPresenter> mPresenterProvider;

  private final Provider<OrderModule> orderModuleProvider;

  public HailingFixedPay_MembersInjector(Provider<HailingPayFixedPresenter> mPresenterProvider,
      Provider<OrderModule> orderModuleProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.orderModuleProvider = orderModuleProvider;
  }

  public static MembersInjector<HailingFixedPay> create(
      Provider<HailingPayFixedPresenter> mPresenterProvider,
      Provider<OrderModule> orderModuleProvider) {
    return new HailingFixedPay_MembersInjector(mPresenterProvider, orderModuleProvider);
  }

  @Override
  public void injectMembers(HailingFixedPay instance) {
    // The presenter is fetched before the order module. If the presenter provider throws, the
    // order module is never requested and the instance is left partly filled.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectOrderModule(instance, orderModuleProvider.get());
  }
}

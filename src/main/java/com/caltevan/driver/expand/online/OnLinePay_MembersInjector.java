/*
 * Wires an OnLinePay screen with an OnLinePayPresenter and an OrderModule via Dagger's
 * MembersInjector contract. The providers stay unresolved until injectMembers runs, which then
 * delegates the assignment to BaseActivity_MembersInjector.
 */
package com.caltevan.driver.expand.online;

import com.caltevan.driver.expand.online.presenter.OnLinePayPresenter;
import com.caltevan.driver.frame.module.OrderModule;
import com.caltevan.driver.frame.ui.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnLinePay_MembersInjector implements MembersInjector<OnLinePay> {
  private final Provider<OnLinePayPresenter> mPresenterProvider;

  private final Provider<OrderModule> orderModuleProvider;

  public OnLinePay_MembersInjector(Provider<OnLinePayPresenter> mPresenterProvider,
      Provider<OrderModule> orderModuleProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.orderModuleProvider = orderModuleProvider;
  }

  /**
   * Same as the constructor, returned as the interface type.
   */
  public static MembersInjector<OnLinePay> create(
      Provider<OnLinePayPresenter> mPresenterProvider,
      Provider<OrderModule> orderModuleProvider) {
    return new OnLinePay_MembersInjector(mPresenterProvider, orderModuleProvider);
  }

  @Override
  public void injectMembers(OnLinePay instance) {
    // The order matters only on failure. If the presenter provider throws, the OrderModule is
    // never requested for this instance.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectOrderModule(instance, orderModuleProvider.get());
  }
}

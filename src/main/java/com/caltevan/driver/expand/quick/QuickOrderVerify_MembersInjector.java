/*
 * Injects a QuickOrderVerify activity with a QuickOrderPresenter and an OrderModule, both set
 * through the base-activity setters. It takes the same presenter type as
 * QuickOrder_MembersInjector, so both screens receive their presenter from providers of one type.
 */
package com.caltevan.driver.expand.quick;

import com.caltevan.driver.expand.quick.presenter.QuickOrderPresenter;
import com.caltevan.driver.frame.module.OrderModule;
import com.caltevan.driver.frame.ui.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuickOrderVerify_MembersInjector implements MembersInjector<QuickOrderVerify> {
  private final Provider<QuickOrderPresenter> mPresenterProvider;

  private final Provider<OrderModule> orderModuleProvider;

  public QuickOrderVerify_MembersInjector(Provider<QuickOrderPresenter> mPresenterProvider,
      Provider<OrderModule> orderModuleProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.orderModuleProvider = orderModuleProvider;
  }

  public static MembersInjector<QuickOrderVerify> create(
      Provider<QuickOrderPresenter> mPresenterProvider,
      Provider<OrderModule> orderModuleProvider) {
    return new QuickOrderVerify_MembersInjector(mPresenterProvider, orderModuleProvider);
  }

  @Override
  public void injectMembers(QuickOrderVerify instance) {
    // One value is drawn from each provider per call, presenter first, so a failing order-module
    // provider leaves only the presenter set.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectOrderModule(instance, orderModuleProvider.get());
  }
}

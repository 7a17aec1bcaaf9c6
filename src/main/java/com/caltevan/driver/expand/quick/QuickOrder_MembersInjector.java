/*
 * Hands a QuickOrder activity its QuickOrderPresenter and OrderModule through the setters of its
 * base activity. The providers are stored once and queried on each injectMembers call.
 */
package com.caltevan.driver.expand.quick;

import com.caltevan.driver.expand.quick.presenter.QuickOrderPresenter;
import com.caltevan.driver.frame.module.OrderModule;
import com.caltevan.driver.frame.ui.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuickOrder_MembersInjector implements MembersInjector<QuickOrder> {
  private final Provider<QuickOrderPresenter> mPresenterProvider;

  private final Provider<OrderModule> orderModuleProvider;

  public QuickOrder_MembersInjector(Provider<QuickOrderPresenter> mPresenterProvider,
      Provider<OrderModule> orderModuleProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.orderModuleProvider = orderModuleProvider;
  }

  public static MembersInjector<QuickOrder> create(
      Provider<QuickOrderPresenter> mPresenterProvider,
      Provider<OrderModule> orderModuleProvider) {
    return new QuickOrder_MembersInjector(mPresenterProvider, orderModuleProvider);
  }

  @Override
  public void injectMembers(QuickOrder instance) {
    // Order matters only on failure: the presenter is assigned first, so if the OrderModule
    // provider throws, the activity keeps the new presenter and whatever order module value it
    // held before.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectOrderModule(instance, orderModuleProvider.get());
  }
}

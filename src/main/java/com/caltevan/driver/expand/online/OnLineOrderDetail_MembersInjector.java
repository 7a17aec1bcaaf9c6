/*
 * Injects an OnLineOrderDetail with an OnLineDetailPresenter and an OrderModule through Dagger's
 * MembersInjector contract. It holds only the two providers and defers the assignment to the
 * shared BaseActivity helpers.
 */
package com.caltevan.driver.expand.online;

import com.caltevan.driver.expand.online.presenter.OnLineDetailPresenter;
import com.caltevan.driver.frame.module.OrderModule;
import com.caltevan.driver.frame.ui.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnLineOrderDetail_MembersInjector implements MembersInjector<OnLineOrderDetail> {
  private final Provider<OnLineDetailPresenter> mPresenterProvider;

  private final Provider<OrderModule> orderModuleProvider;

  public OnLineOrderDetail_MembersInjector(Provider<OnLineDetailPresenter> mPresenterProvider,
      Provider<OrderModule> orderModuleProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.orderModuleProvider = orderModuleProvider;
  }

  /**
   * Equivalent to the constructor, returned as the MembersInjector interface type.
   */
  public static MembersInjector<OnLineOrderDetail> create(
      Provider<OnLineDetailPresenter> mPresenterProvider,
      Provider<OrderModule> orderModuleProvider) {
    return new OnLineOrderDetail_MembersInjector(mPresenterProvider, orderModuleProvider);
  }

  @Override
  public void injectMembers(OnLineOrderDetail instance) {
    // Both providers are read on each call, presenter before module, so a throw from the first
    // leaves the order module uninjected.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectOrderModule(instance, orderModuleProvider.get());
  }
}

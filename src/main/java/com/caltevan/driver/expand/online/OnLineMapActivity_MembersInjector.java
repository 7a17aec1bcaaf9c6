/*
 * Injects an OnLineMapActivity with an OnLineMapPresenter and an OrderModule through Dagger's
 * MembersInjector contract. It reuses the same BaseActivity injection helpers that the other
 * activity injectors in this package call.
 */
package com.caltevan.driver.expand.online;

import com.caltevan.driver.expand.online.presenter.OnLineMapPresenter;
import com.caltevan.driver.frame.module.OrderModule;
import com.caltevan.driver.frame.ui.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnLineMapActivity_MembersInjector implements MembersInjector<OnLineMapActivity> {
  private final Provider<OnLineMapPresenter> mPresenterProvider;

  private final Provider<OrderModule> orderModuleProvider;

  public OnLineMapActivity_MembersInjector(Provider<OnLineMapPresenter> mPresenterProvider,
      Provider<OrderModule> orderModuleProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.orderModuleProvider = orderModuleProvider;
  }

  public static MembersInjector<OnLineMapActivity> create(
      Provider<OnLineMapPresenter> mPresenterProvider,
      Provider<OrderModule> orderModuleProvider) {
    return new OnLineMapActivity_MembersInjector(mPresenterProvider, orderModuleProvider);
  }

  @Override
  public void injectMembers(OnLineMapActivity instance) {
    // The two get() calls run in this order on every injection. An exception from the presenter
    // provider aborts before the OrderModule is fetched.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectOrderModule(instance, orderModuleProvider.get());
  }
}

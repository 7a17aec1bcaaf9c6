/*
 * Injects an OnLineSet screen with an OnLineSetPresenter and an OrderModule through Dagger's
 * MembersInjector contract. It stores two providers and calls the shared BaseActivity helpers once
 * per injection.
 */
package com.caltevan.driver.expand.online;

import com.caltevan.driver.expand.online.presenter.OnLineSetPresenter;
import com.caltevan.driver.frame.module.OrderModule;
import com.caltevan.driver.frame.ui.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnLineSet_MembersInjector implements MembersInjector<OnLineSet> {
  private final Provider<OnLineSetPresenter> mPresenterProvider;

  private final Provider<OrderModule> orderModuleProvider;

  public OnLineSet_MembersInjector(Provider<OnLineSetPresenter> mPresenterProvider,
      Provider<OrderModule> orderModuleProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.orderModuleProvider = orderModuleProvider;
  }

  public static MembersInjector<OnLineSet> create(
      Provider<OnLineSetPresenter> mPresenterProvider,
      Provider<OrderModule> orderModuleProvider) {
    return new OnLineSet_MembersInjector(mPresenterProvider, orderModuleProvider);
  }

  @Override
  public void injectMembers(OnLineSet instance) {
    // Both values are obtained on every call rather than cached here, so repeated injection asks
    // the providers again. The presenter is fetched before the module.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectOrderModule(instance, orderModuleProvider.get());
  }
}

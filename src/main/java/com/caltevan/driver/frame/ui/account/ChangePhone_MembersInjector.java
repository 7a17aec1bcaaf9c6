/*
 * Injects a ChangePhone screen with a ChangePhonePresenter and an OrderModule. The injector only
 * stores the two providers, and nothing is fetched until injectMembers runs. Both values then go
 * through BaseActivity_MembersInjector, so the assignments stay in one place.
 */
package com.caltevan.driver.frame.ui.account;

import com.caltevan.driver.frame.module.OrderModule;
import com.caltevan.driver.frame.presenter.ChangePhonePresenter;
import com.caltevan.driver.frame.ui.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePhone_MembersInjector implements MembersInjector<ChangePhone> {
  private final Provider<ChangePhonePresenter> mPresenterProvider;

  private final Provider<OrderModule> orderModuleProvider;

  public ChangePhone_MembersInjector(
      Provider<ChangePhonePresenter> mPresenterProvider,
      Provider<OrderModule> orderModuleProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.orderModuleProvider = orderModuleProvider;
  }

  public static MembersInjector<ChangePhone> create(
      Provider<ChangePhonePresenter> mPresenterProvider,
      Provider<OrderModule> orderModuleProvider) {
    return new ChangePhone_MembersInjector(
        mPresenterProvider, orderModuleProvider);
  }

  @Override
  public void injectMembers(ChangePhone instance) {
    // The presenter is written first, so if fetching the order module throws, the screen keeps a
    // presenter but has no order module.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectOrderModule(instance, orderModuleProvider.get());
  }
}

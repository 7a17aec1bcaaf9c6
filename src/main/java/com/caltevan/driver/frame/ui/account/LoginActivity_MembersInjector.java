/*
 * Injects a LoginActivity with a BlankPresenter and an OrderModule, reusing the static setters of
 * BaseActivity_MembersInjector for both. Even with the blank presenter type, the activity receives
 * its presenter object through the same path as the other screens.
 */
package com.caltevan.driver.frame.ui.account;

import com.caltevan.driver.base.BlankPresenter;
import com.caltevan.driver.frame.module.OrderModule;
import com.caltevan.driver.frame.ui.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<BlankPresenter> mPresenterProvider;

  private final Provider<OrderModule> orderModuleProvider;

  public LoginActivity_MembersInjector(
      Provider<BlankPresenter> mPresenterProvider,
      Provider<OrderModule> orderModuleProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.orderModuleProvider = orderModuleProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<BlankPresenter> mPresenterProvider,
      Provider<OrderModule> orderModuleProvider) {
    return new LoginActivity_MembersInjector(
        mPresenterProvider, orderModuleProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // Both providers are asked for a value on every call, the presenter first and then the order
    // module.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectOrderModule(instance, orderModuleProvider.get());
  }
}

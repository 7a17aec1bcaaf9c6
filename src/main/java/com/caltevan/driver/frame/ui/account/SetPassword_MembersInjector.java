/*
 * Injects a SetPassword screen with a SetPwdPresenter and an OrderModule. It holds the two
 * providers, and on each injectMembers call it fetches one value from each. It then hands both to
 * the base activity's static writers, presenter before order module.
 */
package com.caltevan.driver.frame.ui.account;

import com.caltevan.driver.frame.module.OrderModule;
import com.caltevan.driver.frame.presenter.SetPwdPresenter;
import com.caltevan.driver.frame.ui.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetPassword_MembersInjector implements MembersInjector<SetPassword> {
  private final Provider<SetPwdPresenter> mPresenterProvider;

  private final Provider<OrderModule> orderModuleProvider;

  public SetPassword_MembersInjector(
      Provider<SetPwdPresenter> mPresenterProvider,
      Provider<OrderModule> orderModuleProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.orderModuleProvider = orderModuleProvider;
  }

  public static MembersInjector<SetPassword> create(
      Provider<SetPwdPresenter> mPresenterProvider,
      Provider<OrderModule> orderModuleProvider) {
    return new SetPassword_MembersInjector(
        mPresenterProvider, orderModuleProvider);
  }

  @Override
  public void injectMembers(SetPassword instance) {
    // A null instance is not checked here; the base writer dereferences it and throws
    // NullPointerException before the order module is fetched.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectOrderModule(instance, orderModuleProvider.get());
  }
}

/*
 * Sets the ChangePwdPresenter and OrderModule on a ChangePassword screen from two providers.
 * Although this class sits in the account package, it calls the static writers in the ui package,
 * so the base activity's fields only need to be reachable from there. create builds the injector,
 * and injectMembers performs both writes for each instance.
 */
package com.caltevan.driver.frame.ui.account;

import com.caltevan.driver.frame.module.OrderModule;
import com.caltevan.driver.frame.presenter.ChangePwdPresenter;
import com.caltevan.driver.frame.ui.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePassword_MembersInjector implements MembersInjector<ChangePassword> {
  private final Provider<ChangePwdPresenter> mPresenterProvider;

  private final Provider<OrderModule> orderModuleProvider;

  public ChangePassword_MembersInjector(
      Provider<ChangePwdPresenter> mPresenterProvider,
      Provider<OrderModule> orderModuleProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.orderModuleProvider = orderModuleProvider;
  }

  public static MembersInjector<ChangePassword> create(
      Provider<ChangePwdPresenter> mPresenterProvider,
      Provider<OrderModule> orderModuleProvider) {
    return new ChangePassword_MembersInjector(
        mPresenterProvider, orderModuleProvider);
  }

  @Override
  public void injectMembers(ChangePassword instance) {
    // Each call asks both providers again; whether they hand back the same objects depends on how
    // they were bound.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectOrderModule(instance, orderModuleProvider.get());
  }
}

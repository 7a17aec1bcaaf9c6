/*
 * Wires a FindPassword screen with a FindPwdPresenter and an OrderModule drawn from two providers,
 * and hands both field writes to the base activity's injector. One injector built by create can
 * serve any number of FindPassword instances, because it holds only the providers and no
 * per-instance state.
 */
package com.caltevan.driver.frame.ui.account;

import com.caltevan.driver.frame.module.OrderModule;
import com.caltevan.driver.frame.presenter.FindPwdPresenter;
import com.caltevan.driver.frame.ui.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindPassword_MembersInjector implements MembersInjector<FindPassword> {
  private final Provider<FindPwdPresenter> mPresenterProvider;

  private final Provider<OrderModule> orderModuleProvider;

  public FindPassword_MembersInjector(
      Provider<FindPwdPresenter> mPresenterProvider,
      Provider<OrderModule> orderModuleProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.orderModuleProvider = orderModuleProvider;
  }

  public static MembersInjector<FindPassword> create(
      Provider<FindPwdPresenter> mPresenterProvider,
      Provider<OrderModule> orderModuleProvider) {
    return new FindPassword_MembersInjector(
        mPresenterProvider, orderModuleProvider);
  }

  @Override
  public void injectMembers(FindPassword instance) {
    // Neither value is checked, so a null from a provider is stored in the field as it is.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectOrderModule(instance, orderModuleProvider.get());
  }
}

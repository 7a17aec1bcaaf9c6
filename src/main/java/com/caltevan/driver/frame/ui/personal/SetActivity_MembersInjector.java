/*
 * Gives a SetActivity its SetPresenter and OrderModule. The two Providers are captured at
 * construction and asked for values only inside injectMembers, which hands each result to the
 * matching BaseActivity setter, presenter first, then module.
 */
package com.caltevan.driver.frame.ui.personal;

import com.caltevan.driver.frame.module.OrderModule;
import com.caltevan.driver.frame.presenter.SetPresenter;
import com.caltevan.driver.frame.ui.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetActivity_MembersInjector implements MembersInjector<SetActivity> {
  private final Provider<SetPresenter> mPresenterProvider;

  private final Provider<OrderModule> orderModuleProvider;

  public SetActivity_MembersInjector(Provider<SetPresenter> mPresenterProvider,
      Provider<OrderModule> orderModuleProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.orderModuleProvider = orderModuleProvider;
  }

  public static MembersInjector<SetActivity> create(Provider<SetPresenter> mPresenterProvider,
      Provider<OrderModule> orderModuleProvider) {
    return new SetActivity_MembersInjector(mPresenterProvider, orderModuleProvider);
  }

  @Override
  public void injectMembers(SetActivity instance) {
    // If the Provider returns null, null is passed straight to the setter; nothing here checks for
    // it.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectOrderModule(instance, orderModuleProvider.get());
  }
}

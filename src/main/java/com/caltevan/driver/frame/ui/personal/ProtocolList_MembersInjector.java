/*
 * Injects a ProtocolList with a ProtocolPresenter and an OrderModule taken from two Providers,
 * storing both through the static BaseActivity setters. Holding Providers instead of values lets
 * each injectMembers call get fresh or shared instances, as the Providers decide.
 */
package com.caltevan.driver.frame.ui.personal;

import com.caltevan.driver.frame.module.OrderModule;
import com.caltevan.driver.frame.presenter.ProtocolPresenter;
import com.caltevan.driver.frame.ui.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProtocolList_MembersInjector implements MembersInjector<ProtocolList> {
  private final Provider<ProtocolPresenter> mPresenterProvider;

  private final Provider<OrderModule> orderModuleProvider;

  public ProtocolList_MembersInjector(Provider<ProtocolPresenter> mPresenterProvider,
      Provider<OrderModule> orderModuleProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.orderModuleProvider = orderModuleProvider;
  }

  /**
   * Adds nothing beyond the constructor except a result typed as MembersInjector.
   */
  public static MembersInjector<ProtocolList> create(
      Provider<ProtocolPresenter> mPresenterProvider, Provider<OrderModule> orderModuleProvider) {
    return new ProtocolList_MembersInjector(mPresenterProvider, orderModuleProvider);
  }

  @Override
  public void injectMembers(ProtocolList instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    // Second step, after the presenter is in place; a failure here leaves the presenter already
    // set.
    BaseActivity_MembersInjector.injectOrderModule(instance, orderModuleProvider.get());
  }
}

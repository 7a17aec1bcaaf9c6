/*
 * Fills a ProtocolDetail with a ProtocolPresenter and an OrderModule. It mirrors the ProtocolList
 * injector, which uses the same two Provider types, so both classes receive the same presenter
 * type from whatever Providers their callers pass in.
 */
package com.caltevan.driver.frame.ui.personal;

import com.caltevan.driver.frame.module.OrderModule;
import com.caltevan.driver.frame.presenter.ProtocolPresenter;
import com.caltevan.driver.frame.ui.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProtocolDetail_MembersInjector implements MembersInjector<ProtocolDetail> {
  private final Provider<ProtocolPresenter> mPresenterProvider;

  private final Provider<OrderModule> orderModuleProvider;

  public ProtocolDetail_MembersInjector(Provider<ProtocolPresenter> mPresenterProvider,
      Provider<OrderModule> orderModuleProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.orderModuleProvider = orderModuleProvider;
  }

  public static MembersInjector<ProtocolDetail> create(
      Provider<ProtocolPresenter> mPresenterProvider, Provider<OrderModule> orderModuleProvider) {
    return new ProtocolDetail_MembersInjector(mPresenterProvider, orderModuleProvider);
  }

  @Override
  public void injectMembers(ProtocolDetail instance) {
    // The presenter is set before the order module. Neither value is cached here, so each
    // injection asks both Providers anew.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectOrderModule(instance, orderModuleProvider.get());
  }
}

/*
 * Wires an OnLineCancelActivity with an OnLineCancelPresenter and an OrderModule under Dagger's
 * MembersInjector contract. The providers are stored once, and each injectMembers call reads them
 * afresh and delegates the assignment to BaseActivity_MembersInjector.
 */
package com.caltevan.driver.expand.online;

import com.caltevan.driver.expand.online.presenter.OnLineCancelPresenter;
import com.caltevan.driver.frame.module.OrderModule;
import com.caltevan.driver.frame.ui.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnLineCancelActivity_MembersInjector implements MembersInjector<OnLineCancelActivity> {
  private final Provider<OnLineCancelPresenter> mPresenterProvider;

  private final Provider<OrderModule> orderModuleProvider;

  public OnLineCancelActivity_MembersInjector(Provider<OnLineCancelPresenter> mPresenterProvider,
      Provider<OrderModule> orderModuleProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.orderModuleProvider = orderModuleProvider;
  }

  /**
   * Static factory equivalent to the constructor. It keeps the providers unresolved, so nothing is
   * obtained until injectMembers runs.
   */
  public static MembersInjector<OnLineCancelActivity> create(
      Provider<OnLineCancelPresenter> mPresenterProvider,
      Provider<OrderModule> orderModuleProvider) {
    return new OnLineCancelActivity_MembersInjector(mPresenterProvider, orderModuleProvider);
  }

  @Override
  public void injectMembers(OnLineCancelActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectOrderModule(instance, orderModuleProvider.get());
  }
}

/*
 * Injects a DriverCommentActivity with a DriverCommentPresenter and an OrderModule taken from
 * providers. It adds no logic of its own: both writes go through BaseActivity_MembersInjector,
 * which owns the assignments for fields declared on the base activity.
 */
package com.caltevan.driver.frame.ui;

import com.caltevan.driver.frame.module.OrderModule;
import com.caltevan.driver.frame.presenter.DriverCommentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DriverCommentActivity_MembersInjector
    implements MembersInjector<DriverCommentActivity> {
  private final Provider<DriverCommentPresenter> mPresenterProvider;

  private final Provider<OrderModule> orderModuleProvider;

  public DriverCommentActivity_MembersInjector(
      Provider<DriverCommentPresenter> mPresenterProvider,
      Provider<OrderModule> orderModuleProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.orderModuleProvider = orderModuleProvider;
  }

  public static MembersInjector<DriverCommentActivity> create(
      Provider<DriverCommentPresenter> mPresenterProvider,
      Provider<OrderModule> orderModuleProvider) {
    return new DriverCommentActivity_MembersInjector(
        mPresenterProvider, orderModuleProvider);
  }

  @Override
  public void injectMembers(DriverCommentActivity instance) {
    // These generic calls compile only while DriverCommentActivity is a BaseActivity whose
    // presenter type accepts a DriverCommentPresenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectOrderModule(instance, orderModuleProvider.get());
  }
}

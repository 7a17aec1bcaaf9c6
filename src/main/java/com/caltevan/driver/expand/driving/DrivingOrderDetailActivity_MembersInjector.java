/*
 * Sets an OrderDetailPresenter and an OrderModule on an existing DrivingOrderDetailActivity as a
 * Dagger MembersInjector. The constructor, or create, keeps the two providers. Each injectMembers
 * call fetches one value from each and forwards it with the activity to the
 * BaseActivity_MembersInjector helpers.
 */
package com.caltevan.driver.expand.driving;

import com.caltevan.driver.expand.driving.presenter.OrderDetailPresenter;
import com.caltevan.driver.frame.module.OrderModule;
import com.caltevan.driver.frame.ui.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DrivingOrderDetailActivity_MembersInjector
    implements MembersInjector<DrivingOrderDetailActivity> {
  private final Provider<OrderDetailPresenter> mPresenterProvider;

  private final Provider<OrderModule> orderModuleProvider;

  public DrivingOrderDetailActivity_MembersInjector(
      Provider<OrderDetailPresenter> mPresenterProvider,
      Provider<OrderModule> orderModuleProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.orderModuleProvider = orderModuleProvider;
  }

  public static MembersInjector<DrivingOrderDetailActivity> create(
      Provider<OrderDetailPresenter> mPresenterProvider,
      Provider<OrderModule> orderModuleProvider) {
    return new DrivingOrderDetailActivity_MembersInjector(mPresenterProvider, orderModuleProvider);
  }

  @Override
  public void injectMembers(DrivingOrderDetailActivity instance) {
    // Both providers are asked again on every call, so a second injection queries them anew rather
    // than reusing earlier results.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectOrderModule(instance, orderModuleProvider.get());
  }
}

/*
 * Supplies an existing DrivingOrderPayActivity with an OrderPayPresenter and an OrderModule
 * through Dagger's MembersInjector interface. Both providers are stored when the injector is made.
 * injectMembers pulls one value from each and hands it with the activity to the
 * BaseActivity_MembersInjector helpers.
 */
package com.caltevan.driver.expand.driving;

import com.caltevan.driver.expand.driving.presenter.OrderPayPresenter;
import com.caltevan.driver.frame.module.OrderModule;
import com.caltevan.driver.frame.ui.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DrivingOrderPayActivity_MembersInjector
    implements MembersInjector<DrivingOrderPayActivity> {
  private final Provider<OrderPayPresenter> mPresenterProvider;

  private final Provider<OrderModule> orderModuleProvider;

  public DrivingOrderPayActivity_MembersInjector(
      Provider<OrderPayPresenter> mPresenterProvider,
      Provider<OrderModule> orderModuleProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.orderModuleProvider = orderModuleProvider;
  }

  /**
   * Wraps the same two providers the constructor takes.
   */
  public static MembersInjector<DrivingOrderPayActivity> create(
      Provider<OrderPayPresenter> mPresenterProvider,
      Provider<OrderModule> orderModuleProvider) {
    return new DrivingOrderPayActivity_MembersInjector(mPresenterProvider, orderModuleProvider);
  }

  @Override
  public void injectMembers(DrivingOrderPayActivity instance) {
    // On each call the presenter is set before the order module.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectOrderModule(instance, orderModuleProvider.get());
  }
}

/*
 * Supplies an existing DrivingNewOrderActivity with a GrabOrderPresenter and an OrderModule using
 * Dagger's MembersInjector interface. The two providers are stored on construction. Each
 * injectMembers call draws one value from each and hands it, with the activity, to the
 * BaseActivity_MembersInjector helpers.
 */
package com.caltevan.driver.expand.driving;

import com.caltevan.driver.expand.driving.presenter.GrabOrderPresenter;
import com.caltevan.driver.frame.module.OrderModule;
import com.caltevan.driver.frame.ui.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DrivingNewOrderActivity_MembersInjector
    implements MembersInjector<DrivingNewOrderActivity> {
  private final Provider<GrabOrderPresenter> mPresenterProvider;

  private final Provider<OrderModule> orderModuleProvider;

  public DrivingNewOrderActivity_MembersInjector(
      Provider<GrabOrderPresenter> mPresenterProvider,
      Provider<OrderModule> orderModuleProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.orderModuleProvider = orderModuleProvider;
  }

  /**
   * Static factory equivalent to the constructor.
   */
  public static MembersInjector<DrivingNewOrderActivity> create(
      Provider<GrabOrderPresenter> mPresenterProvider,
      Provider<OrderModule> orderModuleProvider) {
    return new DrivingNewOrderActivity_MembersInjector(mPresenterProvider, orderModuleProvider);
  }

  @Override
  public void injectMembers(DrivingNewOrderActivity instance) {
    // Both providers are queried on every call, the presenter before the order module.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectOrderModule(instance, orderModuleProvider.get());
  }
}

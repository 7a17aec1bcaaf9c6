/*
 * Supplies an existing DrivingPlaceOrderActivity with a PlaceOrderPresenter and an OrderModule
 * through Dagger's MembersInjector interface. The two providers are held from construction. Each
 * injectMembers call takes one value from each and passes it, along with the activity, to the
 * BaseActivity_MembersInjector helpers.
 */
package com.caltevan.driver.expand.driving;

import com.caltevan.driver.expand.driving.presenter.PlaceOrderPresenter;
import com.caltevan.driver.frame.module.OrderModule;
import com.caltevan.driver.frame.ui.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DrivingPlaceOrderActivity_MembersInjector implements MembersInjector<DrivingPlaceOrderActivity> {
  private final Provider<PlaceOrderPresenter> mPresenterProvider;

  private final Provider<OrderModule> orderModuleProvider;

  public DrivingPlaceOrderActivity_MembersInjector(
      Provider<PlaceOrderPresenter> mPresenterProvider,
      Provider<OrderModule> orderModuleProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.orderModuleProvider = orderModuleProvider;
  }

  /**
   * Static counterpart of the constructor; it adds no checks of its own.
   */
  public static MembersInjector<DrivingPlaceOrderActivity> create(
      Provider<PlaceOrderPresenter> mPresenterProvider,
      Provider<OrderModule> orderModuleProvider) {
    return new DrivingPlaceOrderActivity_MembersInjector(mPresenterProvider, orderModuleProvider);
  }

  @Override
  public void injectMembers(DrivingPlaceOrderActivity instance) {
    // Both providers are queried on every call.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectOrderModule(instance, orderModuleProvider.get());
  }
}

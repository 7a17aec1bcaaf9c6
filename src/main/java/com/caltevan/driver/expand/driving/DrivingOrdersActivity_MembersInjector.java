/*
 * Gives an existing DrivingOrdersActivity an OrdersPresenter and an OrderModule as a Dagger
 * MembersInjector. The providers are kept from construction. Each injectMembers call takes one
 * value from each and passes it, with the activity, to the BaseActivity_MembersInjector helpers.
 */
package com.caltevan.driver.expand.driving;

import com.caltevan.driver.expand.driving.presenter.OrdersPresenter;
import com.caltevan.driver.frame.module.OrderModule;
import com.caltevan.driver.frame.ui.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DrivingOrdersActivity_MembersInjector
    implements MembersInjector<DrivingOrdersActivity> {
  private final Provider<OrdersPresenter> mPresenterProvider;

  private final Provider<OrderModule> orderModuleProvider;

  public DrivingOrdersActivity_MembersInjector(
      Provider<OrdersPresenter> mPresenterProvider,
      Provider<OrderModule> orderModuleProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.orderModuleProvider = orderModuleProvider;
  }

  /**
   * Gives the same result as the constructor.
   */
  public static MembersInjector<DrivingOrdersActivity> create(
      Provider<OrdersPresenter> mPresenterProvider,
      Provider<OrderModule> orderModuleProvider) {
    return new DrivingOrdersActivity_MembersInjector(mPresenterProvider, orderModuleProvider);
  }

  @Override
  public void injectMembers(DrivingOrdersActivity instance) {
    // Every injection queries both providers anew; this class caches nothing from an earlier call.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectOrderModule(instance, orderModuleProvider.get());
  }
}

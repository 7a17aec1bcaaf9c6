/*
 * Fills an existing DrivingPreOrderActivity with a PreOrderPresenter and an OrderModule as a
 * Dagger MembersInjector. Construction stores both providers. Each injectMembers call draws one
 * value from each and hands it with the activity to the BaseActivity_MembersInjector helpers.
 */
package com.caltevan.driver.expand.driving;

import com.caltevan.driver.expand.driving.presenter.PreOrderPresenter;
import com.caltevan.driver.frame.module.OrderModule;
import com.caltevan.driver.frame.ui.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DrivingPreOrderActivity_MembersInjector implements MembersInjector<DrivingPreOrderActivity> {
  private final Provider<PreOrderPresenter> mPresenterProvider;

  private final Provider<OrderModule> orderModuleProvider;

  public DrivingPreOrderActivity_MembersInjector(
      Provider<PreOrderPresenter> mPresenterProvider,
      Provider<OrderModule> orderModuleProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.orderModuleProvider = orderModuleProvider;
  }

  /**
   * Equivalent to calling the constructor with the same providers.
   */
  public static MembersInjector<DrivingPreOrderActivity> create(
      Provider<PreOrderPresenter> mPresenterProvider,
      Provider<OrderModule> orderModuleProvider) {
    return new DrivingPreOrderActivity_MembersInjector(mPresenterProvider, orderModuleProvider);
  }

  @Override
  public void injectMembers(DrivingPreOrderActivity instance) {
    // The presenter is set first, then the order module, with a new get on each provider per call.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectOrderModule(instance, orderModuleProvider.get());
  }
}

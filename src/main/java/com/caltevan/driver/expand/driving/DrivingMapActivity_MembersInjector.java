/*
 * Supplies an existing DrivingMapActivity with a DrivingMapPresenter and an OrderModule through
 * Dagger's MembersInjector interface. Both providers are held from construction onward. Each
 * injectMembers call draws one value from each and passes it, with the activity, to the
 * BaseActivity_MembersInjector helpers.
 */
package com.caltevan.driver.expand.driving;

import com.caltevan.driver.expand.driving.presenter.DrivingMapPresenter;
import com.caltevan.driver.frame.module.OrderModule;
import com.caltevan.driver.frame.ui.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DrivingMapActivity_MembersInjector implements MembersInjector<DrivingMapActivity> {
  private final Provider<DrivingMapPresenter> mPresenterProvider;

  private final Provider<OrderModule> orderModuleProvider;

  public DrivingMapActivity_MembersInjector(
      Provider<DrivingMapPresenter> mPresenterProvider,
      Provider<OrderModule> orderModuleProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.orderModuleProvider = orderModuleProvider;
  }

  /**
   * Gives the same result as calling the constructor with the two providers.
   */
  public static MembersInjector<DrivingMapActivity> create(
      Provider<DrivingMapPresenter> mPresenterProvider,
      Provider<OrderModule> orderModuleProvider) {
    return new DrivingMapActivity_MembersInjector(mPresenterProvider, orderModuleProvider);
  }

  @Override
  public void injectMembers(DrivingMapActivity instance) {
    // Each injection pulls from the providers afresh, and the presenter is assigned before the
    // order module.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectOrderModule(instance, orderModuleProvider.get());
  }
}

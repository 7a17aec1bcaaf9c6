/*
 * Puts an OrderCancelPresenter and an OrderModule into an already created
 * DrivingOrderCancelActivity, following Dagger's MembersInjector contract. Construction keeps both
 * providers. injectMembers then fetches one value from each and passes it with the activity to the
 * BaseActivity_MembersInjector helpers, which the other activity injectors in this package also
 * use.
 */
package com.caltevan.driver.expand.driving;

import com.caltevan.driver.expand.driving.presenter.OrderCancelPresenter;
import com.caltevan.driver.frame.module.OrderModule;
import com.caltevan.driver.frame.ui.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DrivingOrderCancelActivity_MembersInjector
    implements MembersInjector<DrivingOrderCancelActivity> {
  private final Provider<OrderCancelPresenter> mPresenterProvider;

  private final Provider<OrderModule> orderModuleProvider;

  public DrivingOrderCancelActivity_MembersInjector(
      Provider<OrderCancelPresenter> mPresenterProvider,
      Provider<OrderModule> orderModuleProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.orderModuleProvider = orderModuleProvider;
  }

  public static MembersInjector<DrivingOrderCancelActivity> create(
      Provider<OrderCancelPresenter> mPresenterProvider,
      Provider<OrderModule> orderModuleProvider) {
    return new DrivingOrderCancelActivity_MembersInjector(mPresenterProvider, orderModuleProvider);
  }

  @Override
  public void injectMembers(DrivingOrderCancelActivity instance) {
    // Each provider gets a fresh get per injection, and the activity itself is not created here.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectOrderModule(instance, orderModuleProvider.get());
  }
}

/*
 * Fills a CalendarActivity's presenter and order module from two providers. Both fields belong to
 * the base activity, so the writes go through the static methods of BaseActivity_MembersInjector.
 * create wraps the providers, and injectMembers then runs once for each activity instance.
 */
package com.caltevan.driver.frame.ui;

import com.caltevan.driver.frame.module.OrderModule;
import com.caltevan.driver.frame.presenter.CalendarPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CalendarActivity_MembersInjector
    implements MembersInjector<CalendarActivity> {
  private final Provider<CalendarPresenter> mPresenterProvider;

  private final Provider<OrderModule> orderModuleProvider;

  public CalendarActivity_MembersInjector(
      Provider<CalendarPresenter> mPresenterProvider,
      Provider<OrderModule> orderModuleProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.orderModuleProvider = orderModuleProvider;
  }

  public static MembersInjector<CalendarActivity> create(
      Provider<CalendarPresenter> mPresenterProvider,
      Provider<OrderModule> orderModuleProvider) {
    return new CalendarActivity_MembersInjector(
        mPresenterProvider, orderModuleProvider);
  }

  @Override
  public void injectMembers(CalendarActivity instance) {
    // Each call asks both providers again, and the presenter is written first, so a failure
    // fetching the order module leaves only the presenter set.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectOrderModule(instance, orderModuleProvider.get());
  }
}

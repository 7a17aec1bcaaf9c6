/*
 * Injects a CarActivity with a CarPresenter and an OrderModule, both drawn from Providers kept in
 * final fields. Both values are stored through the BaseActivity setters, so the activity's
 * base-class fields are filled the same way as in the other injectors in this package.
 */
package com.caltevan.driver.frame.ui.personal;

import com.caltevan.driver.frame.module.OrderModule;
import com.caltevan.driver.frame.presenter.CarPresenter;
import com.caltevan.driver.frame.ui.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarActivity_MembersInjector implements MembersInjector<CarActivity> {
  private final Provider<CarPresenter> mPresenterProvider;

  private final Provider<OrderModule> orderModuleProvider;

  public CarActivity_MembersInjector(Provider<CarPresenter> mPresenterProvider,
      Provider<OrderModule> orderModuleProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.orderModuleProvider = orderModuleProvider;
  }

  public static MembersInjector<CarActivity> create(Provider<CarPresenter> mPresenterProvider,
      Provider<OrderModule> orderModuleProvider) {
    return new CarActivity_MembersInjector(mPresenterProvider, orderModuleProvider);
  }

  @Override
  public void injectMembers(CarActivity instance) {
    // get() runs per injection, so injecting a second CarActivity asks the Providers again rather
    // than reusing the first values.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectOrderModule(instance, orderModuleProvider.get());
  }
}

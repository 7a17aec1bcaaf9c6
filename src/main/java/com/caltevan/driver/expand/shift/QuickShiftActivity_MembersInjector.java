/*
 * Fills two dependencies of an already created QuickShiftActivity through
 * BaseActivity_MembersInjector: a QuickShiftPresenter and an OrderModule. Each is taken from its
 * own provider at injection time, and the activity itself is never constructed here.
 */
package com.caltevan.driver.expand.shift;

import com.caltevan.driver.expand.shift.presenter.QuickShiftPresenter;
import com.caltevan.driver.frame.module.OrderModule;
import com.caltevan.driver.frame.ui.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuickShiftActivity_MembersInjector implements MembersInjector<QuickShiftActivity> {
  private final Provider<QuickShiftPresenter> mPresenterProvider;

  private final Provider<OrderModule> orderModuleProvider;

  public QuickShiftActivity_MembersInjector(Provider<QuickShiftPresenter> mPresenterProvider,
      Provider<OrderModule> orderModuleProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.orderModuleProvider = orderModuleProvider;
  }

  public static MembersInjector<QuickShiftActivity> create(
      Provider<QuickShiftPresenter> mPresenterProvider,
      Provider<OrderModule> orderModuleProvider) {
    return new QuickShiftActivity_MembersInjector(mPresenterProvider, orderModuleProvider);
  }

  @Override
  public void injectMembers(QuickShiftActivity instance) {
    // The presenter is passed in before the order module, and each provider is asked once per
    // injectMembers call. If the presenter provider throws, the order module provider is never
    // asked.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectOrderModule(instance, orderModuleProvider.get());
  }
}

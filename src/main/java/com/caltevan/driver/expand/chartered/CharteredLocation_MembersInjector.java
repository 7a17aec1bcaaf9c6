/*
 * Sets two inherited fields of a CharteredLocation, a BlankPresenter and an OrderModule. Each
 * value comes from its own Provider when injectMembers runs and is written through
 * BaseActivity_MembersInjector's static helpers.
 */
package com.caltevan.driver.expand.chartered;

import com.caltevan.driver.base.BlankPresenter;
import com.caltevan.driver.frame.module.OrderModule;
import com.caltevan.driver.frame.ui.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CharteredLocation_MembersInjector
    implements MembersInjector<CharteredLocation> {
  private final Provider<BlankPresenter> mPresenterProvider;

  private final Provider<OrderModule> orderModuleProvider;

  public CharteredLocation_MembersInjector(
      Provider<BlankPresenter> mPresenterProvider,
      Provider<OrderModule> orderModuleProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.orderModuleProvider = orderModuleProvider;
  }

  public static MembersInjector<CharteredLocation> create(
      Provider<BlankPresenter> mPresenterProvider,
      Provider<OrderModule> orderModuleProvider) {
    return new CharteredLocation_MembersInjector(mPresenterProvider, orderModuleProvider);
  }

  @Override
  public void injectMembers(CharteredLocation instance) {
    // The presenter is written before the order module. If the first get() throws, the call stops
    // before the order module is touched. Each provider is asked once per injection.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectOrderModule(instance, orderModuleProvider.get());
  }
}

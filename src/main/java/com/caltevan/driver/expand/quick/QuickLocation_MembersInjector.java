/*
 * Fills the two fields a QuickLocation activity inherits from its base activity: a
 * QuickLocationPresenter and an OrderModule. The providers are stored at construction and read
 * only when injectMembers runs, once per provider per call.
 */
package com.caltevan.driver.expand.quick;

import com.caltevan.driver.expand.quick.presenter.QuickLocationPresenter;
import com.caltevan.driver.frame.module.OrderModule;
import com.caltevan.driver.frame.ui.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuickLocation_MembersInjector implements MembersInjector<QuickLocation> {
  private final Provider<QuickLocationPresenter> mPresenterProvider;

  private final Provider<OrderModule> orderModuleProvider;

  public QuickLocation_MembersInjector(Provider<QuickLocationPresenter> mPresenterProvider,
      Provider<OrderModule> orderModuleProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.orderModuleProvider = orderModuleProvider;
  }

  public static MembersInjector<QuickLocation> create(
      Provider<QuickLocationPresenter> mPresenterProvider,
      Provider<OrderModule> orderModuleProvider) {
    return new QuickLocation_MembersInjector(mPresenterProvider, orderModuleProvider);
  }

  @Override
  public void injectMembers(QuickLocation instance) {
    // The presenter is set before the order module, so if the second provider's get() throws, the
    // instance keeps the new presenter but gets no new order module.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectOrderModule(instance, orderModuleProvider.get());
  }
}

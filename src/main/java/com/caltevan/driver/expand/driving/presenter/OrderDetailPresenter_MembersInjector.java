/*
 * Fills in the module on an existing OrderDetailPresenter, passing the base presenter injector a
 * module from the stored provider.
 */
package com.caltevan.driver.expand.driving.presenter;

import com.caltevan.driver.base.BaseMVPPresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderDetailPresenter_MembersInjector implements MembersInjector<OrderDetailPresenter> {
  private final Provider<DrivingModule> mModuleProvider;

  public OrderDetailPresenter_MembersInjector(Provider<DrivingModule> mModuleProvider) {
    this.mModuleProvider = mModuleProvider;
  }

  public static MembersInjector<OrderDetailPresenter> create(Provider<DrivingModule> mModuleProvider) {
    return new OrderDetailPresenter_MembersInjector(mModuleProvider);
  }

  /**
   * Asks the provider each time, so repeated injection may hand over a different module object.
   */
  @Override
  public void injectMembers(OrderDetailPresenter instance) {
    BaseMVPPresenter_MembersInjector.injectMModule(instance, mModuleProvider.get());
  }
}

/*
 * Sets the module on an OrderPayPresenter that already exists, using the base presenter injector
 * and a module from the stored provider.
 */
package com.caltevan.driver.expand.driving.presenter;

import com.caltevan.driver.base.BaseMVPPresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderPayPresenter_MembersInjector implements MembersInjector<OrderPayPresenter> {
  private final Provider<DrivingModule> mModuleProvider;

  public OrderPayPresenter_MembersInjector(Provider<DrivingModule> mModuleProvider) {
    this.mModuleProvider = mModuleProvider;
  }

  public static MembersInjector<OrderPayPresenter> create(Provider<DrivingModule> mModuleProvider) {
    return new OrderPayPresenter_MembersInjector(mModuleProvider);
  }

  /**
   * Fetches a module anew on each call, so injecting twice may assign a different module object.
   */
  @Override
  public void injectMembers(OrderPayPresenter instance) {
    BaseMVPPresenter_MembersInjector.injectMModule(instance, mModuleProvider.get());
  }
}

/*
 * Assigns the module to an OrderCancelPresenter that already exists, via the base presenter
 * injector and a module from the stored provider.
 */
package com.caltevan.driver.expand.driving.presenter;

import com.caltevan.driver.base.BaseMVPPresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderCancelPresenter_MembersInjector implements MembersInjector<OrderCancelPresenter> {
  private final Provider<DrivingModule> mModuleProvider;

  public OrderCancelPresenter_MembersInjector(Provider<DrivingModule> mModuleProvider) {
    this.mModuleProvider = mModuleProvider;
  }

  public static MembersInjector<OrderCancelPresenter> create(Provider<DrivingModule> mModuleProvider) {
    return new OrderCancelPresenter_MembersInjector(mModuleProvider);
  }

  /**
   * Requests a module on each call, so injecting one presenter twice may swap its module object.
   */
  @Override
  public void injectMembers(OrderCancelPresenter instance) {
    BaseMVPPresenter_MembersInjector.injectMModule(instance, mModuleProvider.get());
  }
}

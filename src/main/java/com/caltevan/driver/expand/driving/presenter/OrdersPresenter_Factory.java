/*
 * Produces OrdersPresenter objects: get() constructs one with no arguments, then injects a module
 * drawn from the stored provider.
 */
package com.caltevan.driver.expand.driving.presenter;

import com.caltevan.driver.base.BaseMVPPresenter_MembersInjector;
import com.caltevan.driver.expand.driving.presenter.DrivingModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrdersPresenter_Factory implements Factory<OrdersPresenter> {
  private final Provider<DrivingModule> mModuleProvider;

  public OrdersPresenter_Factory(Provider<DrivingModule> mModuleProvider) {
    this.mModuleProvider = mModuleProvider;
  }

  /**
   * Returns a new presenter per call; no instance is cached.
   */
  @Override
  public OrdersPresenter get() {
    OrdersPresenter instance = newInstance();
    // The module is set only after the constructor returns, so the constructor cannot depend on
    // it.
    BaseMVPPresenter_MembersInjector.injectMModule(instance, mModuleProvider.get());
    return instance;
  }

  public static OrdersPresenter_Factory create(Provider<DrivingModule> mModuleProvider) {
    return new OrdersPresenter_Factory(mModuleProvider);
  }

  /**
   * Constructs only, leaving the module step to get() or the caller.
   */
  public static OrdersPresenter newInstance() {
    return new OrdersPresenter();
  }
}

/*
 * Produces OrderCancelPresenter objects: get() constructs one with no arguments, then injects a
 * module fetched from the provider kept since construction.
 */
package com.caltevan.driver.expand.driving.presenter;

import com.caltevan.driver.base.BaseMVPPresenter_MembersInjector;
import com.caltevan.driver.expand.driving.presenter.DrivingModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderCancelPresenter_Factory implements Factory<OrderCancelPresenter> {
  private final Provider<DrivingModule> mModuleProvider;

  public OrderCancelPresenter_Factory(Provider<DrivingModule> mModuleProvider) {
    this.mModuleProvider = mModuleProvider;
  }

  /**
   * Returns a new presenter per call; no instance is cached in this class.
   */
  @Override
  public OrderCancelPresenter get() {
    OrderCancelPresenter instance = newInstance();
    // The module is assigned only after the constructor has run, so the constructor cannot use it.
    BaseMVPPresenter_MembersInjector.injectMModule(instance, mModuleProvider.get());
    return instance;
  }

  public static OrderCancelPresenter_Factory create(Provider<DrivingModule> mModuleProvider) {
    return new OrderCancelPresenter_Factory(mModuleProvider);
  }

  /**
   * Constructs without the module step, which get() or the caller must perform.
   */
  public static OrderCancelPresenter newInstance() {
    return new OrderCancelPresenter();
  }
}

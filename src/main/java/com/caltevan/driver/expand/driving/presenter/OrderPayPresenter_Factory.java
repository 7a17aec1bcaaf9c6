/*
 * Supplies OrderPayPresenter objects: get() creates one with the no-argument constructor, then
 * gives it a module fetched from the stored provider.
 */
package com.caltevan.driver.expand.driving.presenter;

import com.caltevan.driver.base.BaseMVPPresenter_MembersInjector;
import com.caltevan.driver.expand.driving.presenter.DrivingModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderPayPresenter_Factory implements Factory<OrderPayPresenter> {
  private final Provider<DrivingModule> mModuleProvider;

  public OrderPayPresenter_Factory(Provider<DrivingModule> mModuleProvider) {
    this.mModuleProvider = mModuleProvider;
  }

  /**
   * Every call builds a new presenter, since this class keeps no instance.
   */
  @Override
  public OrderPayPresenter get() {
    OrderPayPresenter instance = newInstance();
    // Injection comes after construction, so the constructor runs with no module assigned.
    BaseMVPPresenter_MembersInjector.injectMModule(instance, mModuleProvider.get());
    return instance;
  }

  public static OrderPayPresenter_Factory create(Provider<DrivingModule> mModuleProvider) {
    return new OrderPayPresenter_Factory(mModuleProvider);
  }

  /**
   * Skips the module injection that get() performs.
   */
  public static OrderPayPresenter newInstance() {
    return new OrderPayPresenter();
  }
}

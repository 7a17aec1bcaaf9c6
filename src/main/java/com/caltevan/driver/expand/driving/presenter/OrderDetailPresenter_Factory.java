/*
 * Creates OrderDetailPresenter objects: each get() call builds a presenter with no arguments and
 * then injects a module obtained from the stored provider.
 */
package com.caltevan.driver.expand.driving.presenter;

import com.caltevan.driver.base.BaseMVPPresenter_MembersInjector;
import com.caltevan.driver.expand.driving.presenter.DrivingModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderDetailPresenter_Factory implements Factory<OrderDetailPresenter> {
  private final Provider<DrivingModule> mModuleProvider;

  public OrderDetailPresenter_Factory(Provider<DrivingModule> mModuleProvider) {
    this.mModuleProvider = mModuleProvider;
  }

  /**
   * Hands out a separate presenter on every call, because nothing is cached here.
   */
  @Override
  public OrderDetailPresenter get() {
    OrderDetailPresenter instance = newInstance();
    // Runs after construction, so the module is still unset while the constructor executes.
    BaseMVPPresenter_MembersInjector.injectMModule(instance, mModuleProvider.get());
    return instance;
  }

  public static OrderDetailPresenter_Factory create(Provider<DrivingModule> mModuleProvider) {
    return new OrderDetailPresenter_Factory(mModuleProvider);
  }

  /**
   * Plain construction; the module injection is left to get() or another caller.
   */
  public static OrderDetailPresenter newInstance() {
    return new OrderDetailPresenter();
  }
}

/*
 * Creates PlaceOrderPresenter objects: each get() call builds a presenter with the no-argument
 * constructor and then injects a module from the stored provider.
 */
package com.caltevan.driver.expand.driving.presenter;

import com.caltevan.driver.base.BaseMVPPresenter_MembersInjector;
import com.caltevan.driver.expand.driving.presenter.DrivingModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlaceOrderPresenter_Factory implements Factory<PlaceOrderPresenter> {
  private final Provider<DrivingModule> mModuleProvider;

  public PlaceOrderPresenter_Factory(Provider<DrivingModule> mModuleProvider) {
    this.mModuleProvider = mModuleProvider;
  }

  /**
   * Yields a separate presenter for every call, because this class holds no instance.
   */
  @Override
  public PlaceOrderPresenter get() {
    PlaceOrderPresenter instance = newInstance();
    // Runs after construction, so the constructor executes before the module is assigned.
    BaseMVPPresenter_MembersInjector.injectMModule(instance, mModuleProvider.get());
    return instance;
  }

  public static PlaceOrderPresenter_Factory create(Provider<DrivingModule> mModuleProvider) {
    return new PlaceOrderPresenter_Factory(mModuleProvider);
  }

  /**
   * Builds the presenter without the module injection that get() adds.
   */
  public static PlaceOrderPresenter newInstance() {
    return new PlaceOrderPresenter();
  }
}

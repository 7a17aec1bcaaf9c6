/*
 * Produces DrivingMapPresenter objects: get() constructs one with no arguments, then injects a
 * module obtained from the provider held since construction.
 */
package com.caltevan.driver.expand.driving.presenter;

import com.caltevan.driver.base.BaseMVPPresenter_MembersInjector;
import com.caltevan.driver.expand.driving.presenter.DrivingModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DrivingMapPresenter_Factory implements Factory<DrivingMapPresenter> {
  private final Provider<DrivingModule> mModuleProvider;

  public DrivingMapPresenter_Factory(Provider<DrivingModule> mModuleProvider) {
    this.mModuleProvider = mModuleProvider;
  }

  /**
   * Builds a new presenter per call; no instance is cached here.
   */
  @Override
  public DrivingMapPresenter get() {
    DrivingMapPresenter instance = newInstance();
    // The module is set only after the constructor returns, so the presenter's constructor cannot
    // rely on it.
    BaseMVPPresenter_MembersInjector.injectMModule(instance, mModuleProvider.get());
    return instance;
  }

  public static DrivingMapPresenter_Factory create(Provider<DrivingModule> mModuleProvider) {
    return new DrivingMapPresenter_Factory(mModuleProvider);
  }

  /**
   * Plain construction without the module injection that get() adds.
   */
  public static DrivingMapPresenter newInstance() {
    return new DrivingMapPresenter();
  }
}

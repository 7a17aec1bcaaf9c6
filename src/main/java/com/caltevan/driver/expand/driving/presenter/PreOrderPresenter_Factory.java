/*
 * Supplies PreOrderPresenter objects: get() creates one with no arguments, then gives it a module
 * fetched from the provider kept since construction.
 */
package com.caltevan.driver.expand.driving.presenter;

import com.caltevan.driver.base.BaseMVPPresenter_MembersInjector;
import com.caltevan.driver.expand.driving.presenter.DrivingModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreOrderPresenter_Factory implements Factory<PreOrderPresenter> {
  private final Provider<DrivingModule> mModuleProvider;

  public PreOrderPresenter_Factory(Provider<DrivingModule> mModuleProvider) {
    this.mModuleProvider = mModuleProvider;
  }

  /**
   * Every call returns a new presenter; nothing is cached in this class.
   */
  @Override
  public PreOrderPresenter get() {
    PreOrderPresenter instance = newInstance();
    // Injection follows construction, so the module is not yet set while the constructor runs.
    BaseMVPPresenter_MembersInjector.injectMModule(instance, mModuleProvider.get());
    return instance;
  }

  public static PreOrderPresenter_Factory create(Provider<DrivingModule> mModuleProvider) {
    return new PreOrderPresenter_Factory(mModuleProvider);
  }

  /**
   * Plain construction; the module step is left to get() or another caller.
   */
  public static PreOrderPresenter newInstance() {
    return new PreOrderPresenter();
  }
}

/*
 * Supplies new AddrSearchPresenter objects: get() builds one with the no-argument constructor,
 * then gives it a module fetched from the stored provider.
 */
package com.caltevan.driver.expand.driving.presenter;

import com.caltevan.driver.base.BaseMVPPresenter_MembersInjector;
import com.caltevan.driver.expand.driving.DrivingModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddrSearchPresenter_Factory implements Factory<AddrSearchPresenter> {
  private final Provider<DrivingModule> mModuleProvider;

  public AddrSearchPresenter_Factory(Provider<DrivingModule> mModuleProvider) {
    this.mModuleProvider = mModuleProvider;
  }

  /**
   * Returns a new presenter on every call, since this class keeps no instance.
   */
  @Override
  public AddrSearchPresenter get() {
    AddrSearchPresenter instance = newInstance();
    // Injection comes after construction, so the presenter's constructor runs before its module is
    // assigned.
    BaseMVPPresenter_MembersInjector.injectMModule(instance, mModuleProvider.get());
    return instance;
  }

  public static AddrSearchPresenter_Factory create(Provider<DrivingModule> mModuleProvider) {
    return new AddrSearchPresenter_Factory(mModuleProvider);
  }

  /**
   * Skips the module step, leaving injection to the caller.
   */
  public static AddrSearchPresenter newInstance() {
    return new AddrSearchPresenter();
  }
}

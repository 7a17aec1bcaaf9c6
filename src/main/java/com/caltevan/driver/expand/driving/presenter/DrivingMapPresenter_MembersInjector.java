/*
 * Assigns the module to an existing DrivingMapPresenter through the base presenter injector,
 * taking the module from the stored provider.
 */
package com.caltevan.driver.expand.driving.presenter;

import com.caltevan.driver.base.BaseMVPPresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DrivingMapPresenter_MembersInjector implements MembersInjector<DrivingMapPresenter> {
  private final Provider<DrivingModule> mModuleProvider;

  public DrivingMapPresenter_MembersInjector(Provider<DrivingModule> mModuleProvider) {
    this.mModuleProvider = mModuleProvider;
  }

  public static MembersInjector<DrivingMapPresenter> create(Provider<DrivingModule> mModuleProvider) {
    return new DrivingMapPresenter_MembersInjector(mModuleProvider);
  }

  /**
   * Asks the provider for a module each time, so repeated calls may hand over different module
   * objects.
   */
  @Override
  public void injectMembers(DrivingMapPresenter instance) {
    BaseMVPPresenter_MembersInjector.injectMModule(instance, mModuleProvider.get());
  }
}

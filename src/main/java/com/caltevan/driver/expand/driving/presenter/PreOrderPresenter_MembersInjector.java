/*
 * Sets the module on a PreOrderPresenter that already exists, passing the base presenter injector
 * a module taken from the stored provider.
 */
package com.caltevan.driver.expand.driving.presenter;

import com.caltevan.driver.base.BaseMVPPresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PreOrderPresenter_MembersInjector implements MembersInjector<PreOrderPresenter> {
  private final Provider<DrivingModule> mModuleProvider;

  public PreOrderPresenter_MembersInjector(Provider<DrivingModule> mModuleProvider) {
    this.mModuleProvider = mModuleProvider;
  }

  public static MembersInjector<PreOrderPresenter> create(Provider<DrivingModule> mModuleProvider) {
    return new PreOrderPresenter_MembersInjector(mModuleProvider);
  }

  /**
   * Calls the provider anew on each call, so repeated injection may assign a different module
   * object.
   */
  @Override
  public void injectMembers(PreOrderPresenter instance) {
    BaseMVPPresenter_MembersInjector.injectMModule(instance, mModuleProvider.get());
  }
}

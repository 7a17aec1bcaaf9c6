/*
 * Sets the module on an AddrSearchPresenter that already exists, passing the base presenter
 * injector a module fetched from the stored provider.
 */
package com.caltevan.driver.expand.driving.presenter;

import com.caltevan.driver.base.BaseMVPPresenter_MembersInjector;
import com.caltevan.driver.expand.driving.DrivingModule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddrSearchPresenter_MembersInjector implements MembersInjector<AddrSearchPresenter> {
  private final Provider<DrivingModule> mModuleProvider;

  public AddrSearchPresenter_MembersInjector(Provider<DrivingModule> mModuleProvider) {
    this.mModuleProvider = mModuleProvider;
  }

  public static MembersInjector<AddrSearchPresenter> create(Provider<DrivingModule> mModuleProvider) {
    return new AddrSearchPresenter_MembersInjector(mModuleProvider);
  }

  /**
   * Queries the provider anew on each call, so injecting the same presenter twice may assign a
   * different module object.
   */
  @Override
  public void injectMembers(AddrSearchPresenter instance) {
    BaseMVPPresenter_MembersInjector.injectMModule(instance, mModuleProvider.get());
  }
}

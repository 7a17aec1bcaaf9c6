/*
 * Sets the AccountModule on an existing ProfilePresenter and leaves creation to the caller;
 * create() merely wraps the provider in a new injector.
 */
package com.caltevan.driver.frame.presenter;

import com.caltevan.driver.base.BaseMVPPresenter_MembersInjector;
import com.caltevan.driver.frame.module.AccountModule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfilePresenter_MembersInjector implements MembersInjector<ProfilePresenter> {
  private final Provider<AccountModule> mModuleProvider;

  public ProfilePresenter_MembersInjector(Provider<AccountModule> mModuleProvider) {
    this.mModuleProvider = mModuleProvider;
  }

  @Override
  public void injectMembers(ProfilePresenter instance) {
    // Delegating to the base helper makes this path and the factory's get() set the module in the
    // same way.
    BaseMVPPresenter_MembersInjector.injectMModule(instance, mModuleProvider.get());
  }

  public static MembersInjector<ProfilePresenter> create(Provider<AccountModule> mModuleProvider) {
    return new ProfilePresenter_MembersInjector(mModuleProvider);
  }
}

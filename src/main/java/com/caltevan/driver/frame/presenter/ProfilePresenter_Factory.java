/*
 * Produces ProfilePresenter objects: get() creates one through the no-argument constructor via
 * newInstance(), then injects an AccountModule from the provider the factory has held since it was
 * built.
 */
package com.caltevan.driver.frame.presenter;

import com.caltevan.driver.base.BaseMVPPresenter_MembersInjector;
import com.caltevan.driver.frame.module.AccountModule;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ProfilePresenter_Factory implements Factory<ProfilePresenter> {
  private final Provider<AccountModule> mModuleProvider;

  public ProfilePresenter_Factory(Provider<AccountModule> mModuleProvider) {
    this.mModuleProvider = mModuleProvider;
  }

  @Override
  public ProfilePresenter get() {
    ProfilePresenter instance = newInstance();
    // Injection must follow construction, so the presenter has no module while its constructor
    // runs; a new presenter is built on each get().
    BaseMVPPresenter_MembersInjector.injectMModule(instance, mModuleProvider.get());
    return instance;
  }

  public static ProfilePresenter_Factory create(Provider<AccountModule> mModuleProvider) {
    return new ProfilePresenter_Factory(mModuleProvider);
  }

  /** Proxies {@link ProfilePresenter#ProfilePresenter()}. */
  public static ProfilePresenter newInstance() {
    return new ProfilePresenter();
  }
}

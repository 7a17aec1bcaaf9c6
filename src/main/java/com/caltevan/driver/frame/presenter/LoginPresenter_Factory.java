/*
 * Builds LoginPresenter objects for Dagger: get() calls the no-argument constructor through
 * newInstance(), then hands the presenter an AccountModule taken from the stored provider.
 */
package com.caltevan.driver.frame.presenter;

import com.caltevan.driver.base.BaseMVPPresenter_MembersInjector;
import com.caltevan.driver.frame.module.AccountModule;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final Provider<AccountModule> mModuleProvider;

  public LoginPresenter_Factory(Provider<AccountModule> mModuleProvider) {
    this.mModuleProvider = mModuleProvider;
  }

  @Override
  public LoginPresenter get() {
    // A new presenter is made on each call, and the module is passed in only after the constructor
    // has returned, so the constructor cannot rely on it.
    LoginPresenter instance = newInstance();
    BaseMVPPresenter_MembersInjector.injectMModule(instance, mModuleProvider.get());
    return instance;
  }

  public static LoginPresenter_Factory create(Provider<AccountModule> mModuleProvider) {
    return new LoginPresenter_Factory(mModuleProvider);
  }

  /** Proxies {@link LoginPresenter#LoginPresenter()}. */
  public static LoginPresenter newInstance() {
    return new LoginPresenter();
  }
}

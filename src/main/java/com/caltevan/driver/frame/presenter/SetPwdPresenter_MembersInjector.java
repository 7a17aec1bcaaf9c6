/*
 * Injects an AccountModule into an existing SetPwdPresenter via the base-class helper. This
 * mirrors the injection step inside SetPwdPresenter_Factory.get(), but without construction.
 */
package com.caltevan.driver.frame.presenter;

import com.caltevan.driver.base.BaseMVPPresenter_MembersInjector;
import com.caltevan.driver.frame.module.AccountModule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetPwdPresenter_MembersInjector implements MembersInjector<SetPwdPresenter> {
  private final Provider<AccountModule> mModuleProvider;

  public SetPwdPresenter_MembersInjector(Provider<AccountModule> mModuleProvider) {
    this.mModuleProvider = mModuleProvider;
  }

  @Override
  public void injectMembers(SetPwdPresenter instance) {
    // The provider is asked for a module on every call; create() just wraps it in a new injector.
    BaseMVPPresenter_MembersInjector.injectMModule(instance, mModuleProvider.get());
  }

  public static MembersInjector<SetPwdPresenter> create(Provider<AccountModule> mModuleProvider) {
    return new SetPwdPresenter_MembersInjector(mModuleProvider);
  }
}

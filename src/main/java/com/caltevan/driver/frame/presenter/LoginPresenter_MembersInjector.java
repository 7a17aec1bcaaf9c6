/*
 * Supplies an AccountModule to a LoginPresenter that already exists, instead of building one. It
 * uses the same static helper as the factory, so both paths set the module the same way.
 */
package com.caltevan.driver.frame.presenter;

import com.caltevan.driver.base.BaseMVPPresenter_MembersInjector;
import com.caltevan.driver.frame.module.AccountModule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginPresenter_MembersInjector implements MembersInjector<LoginPresenter> {
  private final Provider<AccountModule> mModuleProvider;

  public LoginPresenter_MembersInjector(Provider<AccountModule> mModuleProvider) {
    this.mModuleProvider = mModuleProvider;
  }

  @Override
  public void injectMembers(LoginPresenter instance) {
    // Each call asks the provider anew before handing its module to the presenter.
    BaseMVPPresenter_MembersInjector.injectMModule(instance, mModuleProvider.get());
  }

  public static MembersInjector<LoginPresenter> create(Provider<AccountModule> mModuleProvider) {
    return new LoginPresenter_MembersInjector(mModuleProvider);
  }
}

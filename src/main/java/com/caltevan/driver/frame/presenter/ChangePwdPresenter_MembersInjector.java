/*
 * Fills the module field of an existing ChangePwdPresenter with an AccountModule from the stored
 * provider, through the same BaseMVPPresenter_MembersInjector setter used by
 * ChangePwdPresenter_Factory. Each injectMembers call resolves the provider once more and replaces
 * the earlier value.
 */
package com.caltevan.driver.frame.presenter;

import com.caltevan.driver.base.BaseMVPPresenter_MembersInjector;
import com.caltevan.driver.frame.module.AccountModule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePwdPresenter_MembersInjector implements MembersInjector<ChangePwdPresenter> {
  private final Provider<AccountModule> mModuleProvider;

  public ChangePwdPresenter_MembersInjector(Provider<AccountModule> mModuleProvider) {
    this.mModuleProvider = mModuleProvider;
  }

  public static MembersInjector<ChangePwdPresenter> create(
      Provider<AccountModule> mModuleProvider) {
    return new ChangePwdPresenter_MembersInjector(mModuleProvider);
  }

  @Override
  public void injectMembers(ChangePwdPresenter instance) {
    BaseMVPPresenter_MembersInjector.injectMModule(instance, mModuleProvider.get());
  }
}

/*
 * Injects an AccountModule into the module field of an already constructed FindPwdPresenter,
 * through the same BaseMVPPresenter_MembersInjector setter as FindPwdPresenter_Factory. Each
 * injectMembers call asks the stored provider again and overwrites any module set earlier.
 */
package com.caltevan.driver.frame.presenter;

import com.caltevan.driver.base.BaseMVPPresenter_MembersInjector;
import com.caltevan.driver.frame.module.AccountModule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindPwdPresenter_MembersInjector implements MembersInjector<FindPwdPresenter> {
  private final Provider<AccountModule> mModuleProvider;

  public FindPwdPresenter_MembersInjector(Provider<AccountModule> mModuleProvider) {
    this.mModuleProvider = mModuleProvider;
  }

  public static MembersInjector<FindPwdPresenter> create(
      Provider<AccountModule> mModuleProvider) {
    return new FindPwdPresenter_MembersInjector(mModuleProvider);
  }

  @Override
  public void injectMembers(FindPwdPresenter instance) {
    BaseMVPPresenter_MembersInjector.injectMModule(instance, mModuleProvider.get());
  }
}

/*
 * Puts an AccountModule into the module field of a ChangePhonePresenter that already exists,
 * through the BaseMVPPresenter_MembersInjector setter shared with ChangePhonePresenter_Factory.
 * The provider is stored at construction and resolved again on every injectMembers call, which
 * overwrites any module set before.
 */
package com.caltevan.driver.frame.presenter;

import com.caltevan.driver.base.BaseMVPPresenter_MembersInjector;
import com.caltevan.driver.frame.module.AccountModule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePhonePresenter_MembersInjector implements MembersInjector<ChangePhonePresenter> {
  private final Provider<AccountModule> mModuleProvider;

  public ChangePhonePresenter_MembersInjector(Provider<AccountModule> mModuleProvider) {
    this.mModuleProvider = mModuleProvider;
  }

  public static MembersInjector<ChangePhonePresenter> create(
      Provider<AccountModule> mModuleProvider) {
    return new ChangePhonePresenter_MembersInjector(mModuleProvider);
  }

  @Override
  public void injectMembers(ChangePhonePresenter instance) {
    BaseMVPPresenter_MembersInjector.injectMModule(instance, mModuleProvider.get());
  }
}

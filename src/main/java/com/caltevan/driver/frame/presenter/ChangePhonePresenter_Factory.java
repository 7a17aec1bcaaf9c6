/*
 * Creates ChangePhonePresenter objects whose module field holds an AccountModule rather than a
 * PersonalModule. get() constructs the presenter with newInstance(), then resolves the stored
 * provider and passes its result to BaseMVPPresenter_MembersInjector.injectMModule.
 */
package com.caltevan.driver.frame.presenter;

import com.caltevan.driver.base.BaseMVPPresenter_MembersInjector;
import com.caltevan.driver.frame.module.AccountModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangePhonePresenter_Factory implements Factory<ChangePhonePresenter> {
  private final Provider<AccountModule> mModuleProvider;

  public ChangePhonePresenter_Factory(Provider<AccountModule> mModuleProvider) {
    this.mModuleProvider = mModuleProvider;
  }

  /**
   * Each call fetches a fresh value from the provider; nothing is resolved when the factory is
   * created.
   */
  @Override
  public ChangePhonePresenter get() {
    ChangePhonePresenter instance = newInstance();
    BaseMVPPresenter_MembersInjector.injectMModule(instance, mModuleProvider.get());
    return instance;
  }

  public static ChangePhonePresenter_Factory create(
      Provider<AccountModule> mModuleProvider) {
    return new ChangePhonePresenter_Factory(mModuleProvider);
  }

  /**
   * The module field stays unset here; get() or ChangePhonePresenter_MembersInjector is needed to
   * fill it.
   */
  public static ChangePhonePresenter newInstance() {
    return new ChangePhonePresenter();
  }
}

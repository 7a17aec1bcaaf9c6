/*
 * Builds SetPwdPresenter objects backed by an AccountModule: get() creates the presenter through
 * newInstance() and afterwards injects the module supplied by the stored provider.
 */
package com.caltevan.driver.frame.presenter;

import com.caltevan.driver.base.BaseMVPPresenter_MembersInjector;
import com.caltevan.driver.frame.module.AccountModule;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class SetPwdPresenter_Factory implements Factory<SetPwdPresenter> {
  private final Provider<AccountModule> mModuleProvider;

  public SetPwdPresenter_Factory(Provider<AccountModule> mModuleProvider) {
    this.mModuleProvider = mModuleProvider;
  }

  @Override
  public SetPwdPresenter get() {
    // Each call makes a fresh presenter, and the module is set only after this line, so the
    // no-argument constructor sees none.
    SetPwdPresenter instance = newInstance();
    BaseMVPPresenter_MembersInjector.injectMModule(instance, mModuleProvider.get());
    return instance;
  }

  public static SetPwdPresenter_Factory create(Provider<AccountModule> mModuleProvider) {
    return new SetPwdPresenter_Factory(mModuleProvider);
  }

  /** Proxies {@link SetPwdPresenter#SetPwdPresenter()}. */
  public static SetPwdPresenter newInstance() {
    return new SetPwdPresenter();
  }
}

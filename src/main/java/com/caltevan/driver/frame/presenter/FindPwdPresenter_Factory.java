/*
 * Creates FindPwdPresenter objects wired to an AccountModule. get() calls newInstance() for an
 * empty presenter and then sets its module field through
 * BaseMVPPresenter_MembersInjector.injectMModule, using a value from the stored provider.
 */
package com.caltevan.driver.frame.presenter;

import com.caltevan.driver.base.BaseMVPPresenter_MembersInjector;
import com.caltevan.driver.frame.module.AccountModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FindPwdPresenter_Factory implements Factory<FindPwdPresenter> {
  private final Provider<AccountModule> mModuleProvider;

  public FindPwdPresenter_Factory(Provider<AccountModule> mModuleProvider) {
    this.mModuleProvider = mModuleProvider;
  }

  /**
   * The provider is consulted here on each call rather than once when the factory is created.
   */
  @Override
  public FindPwdPresenter get() {
    FindPwdPresenter instance = newInstance();
    BaseMVPPresenter_MembersInjector.injectMModule(instance, mModuleProvider.get());
    return instance;
  }

  public static FindPwdPresenter_Factory create(Provider<AccountModule> mModuleProvider) {
    return new FindPwdPresenter_Factory(mModuleProvider);
  }

  /**
   * The presenter returned has no module until get() or FindPwdPresenter_MembersInjector injects
   * one.
   */
  public static FindPwdPresenter newInstance() {
    return new FindPwdPresenter();
  }
}

/*
 * Supplies ChangePwdPresenter objects backed by an AccountModule. get() creates the presenter
 * through newInstance() and then fills its module field via
 * BaseMVPPresenter_MembersInjector.injectMModule with a value from the stored provider.
 */
package com.caltevan.driver.frame.presenter;

import com.caltevan.driver.base.BaseMVPPresenter_MembersInjector;
import com.caltevan.driver.frame.module.AccountModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangePwdPresenter_Factory implements Factory<ChangePwdPresenter> {
  private final Provider<AccountModule> mModuleProvider;

  public ChangePwdPresenter_Factory(Provider<AccountModule> mModuleProvider) {
    this.mModuleProvider = mModuleProvider;
  }

  /**
   * The module is requested from the provider at this point, separately for every presenter
   * returned.
   */
  @Override
  public ChangePwdPresenter get() {
    ChangePwdPresenter instance = newInstance();
    BaseMVPPresenter_MembersInjector.injectMModule(instance, mModuleProvider.get());
    return instance;
  }

  public static ChangePwdPresenter_Factory create(Provider<AccountModule> mModuleProvider) {
    return new ChangePwdPresenter_Factory(mModuleProvider);
  }

  /**
   * The presenter built here lacks a module until get() or ChangePwdPresenter_MembersInjector sets
   * one.
   */
  public static ChangePwdPresenter newInstance() {
    return new ChangePwdPresenter();
  }
}

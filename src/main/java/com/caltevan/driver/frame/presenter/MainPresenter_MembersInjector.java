/*
 * Hands a MainModule from the stored provider to a MainPresenter created elsewhere, through the
 * shared base-class helper, without constructing anything itself.
 */
package com.caltevan.driver.frame.presenter;

import com.caltevan.driver.base.BaseMVPPresenter_MembersInjector;
import com.caltevan.driver.frame.module.MainModule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainPresenter_MembersInjector implements MembersInjector<MainPresenter> {
  private final Provider<MainModule> mModuleProvider;

  public MainPresenter_MembersInjector(Provider<MainModule> mModuleProvider) {
    this.mModuleProvider = mModuleProvider;
  }

  @Override
  public void injectMembers(MainPresenter instance) {
    // The provider is queried on every call rather than once in the constructor.
    BaseMVPPresenter_MembersInjector.injectMModule(instance, mModuleProvider.get());
  }

  public static MembersInjector<MainPresenter> create(Provider<MainModule> mModuleProvider) {
    return new MainPresenter_MembersInjector(mModuleProvider);
  }
}

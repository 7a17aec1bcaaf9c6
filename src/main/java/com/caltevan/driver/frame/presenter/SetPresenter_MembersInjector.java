/*
 * Supplies a MainModule to an already constructed SetPresenter through the shared base-class
 * helper; it never creates a presenter itself.
 */
package com.caltevan.driver.frame.presenter;

import com.caltevan.driver.base.BaseMVPPresenter_MembersInjector;
import com.caltevan.driver.frame.module.MainModule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetPresenter_MembersInjector implements MembersInjector<SetPresenter> {
  private final Provider<MainModule> mModuleProvider;

  public SetPresenter_MembersInjector(Provider<MainModule> mModuleProvider) {
    this.mModuleProvider = mModuleProvider;
  }

  @Override
  public void injectMembers(SetPresenter instance) {
    // Each call fetches a module from the provider at that moment rather than reusing an earlier
    // one.
    BaseMVPPresenter_MembersInjector.injectMModule(instance, mModuleProvider.get());
  }

  public static MembersInjector<SetPresenter> create(Provider<MainModule> mModuleProvider) {
    return new SetPresenter_MembersInjector(mModuleProvider);
  }
}

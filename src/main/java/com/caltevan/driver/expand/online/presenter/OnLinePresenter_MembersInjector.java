/*
 * Injects the OnLineModule into an existing OnLinePresenter through the shared base-presenter
 * injector.
 */
package com.caltevan.driver.expand.online.presenter;

import com.caltevan.driver.base.BaseMVPPresenter_MembersInjector;
import com.caltevan.driver.expand.online.OnLineModule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnLinePresenter_MembersInjector implements MembersInjector<OnLinePresenter> {
  /**
   * Kept so the module is obtained only when injectMembers is called.
   */
  private final Provider<OnLineModule> mModuleProvider;

  public OnLinePresenter_MembersInjector(Provider<OnLineModule> mModuleProvider) {
    this.mModuleProvider = mModuleProvider;
  }

  public static MembersInjector<OnLinePresenter> create(Provider<OnLineModule> mModuleProvider) {
    return new OnLinePresenter_MembersInjector(mModuleProvider);
  }

  @Override
  public void injectMembers(OnLinePresenter instance) {
    // Only the inherited module field is set here.
    BaseMVPPresenter_MembersInjector.injectMModule(instance, mModuleProvider.get());
  }
}

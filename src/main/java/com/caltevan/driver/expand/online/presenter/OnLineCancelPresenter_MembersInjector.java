/*
 * Fills in the OnLineModule on an OnLineCancelPresenter that was built outside this class, through
 * the base-presenter injector.
 */
package com.caltevan.driver.expand.online.presenter;

import com.caltevan.driver.base.BaseMVPPresenter_MembersInjector;
import com.caltevan.driver.expand.online.OnLineModule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnLineCancelPresenter_MembersInjector implements MembersInjector<OnLineCancelPresenter> {
  /**
   * Keeping the provider rather than a module delays obtaining one until injection is requested.
   */
  private final Provider<OnLineModule> mModuleProvider;

  public OnLineCancelPresenter_MembersInjector(Provider<OnLineModule> mModuleProvider) {
    this.mModuleProvider = mModuleProvider;
  }

  public static MembersInjector<OnLineCancelPresenter> create(Provider<OnLineModule> mModuleProvider) {
    return new OnLineCancelPresenter_MembersInjector(mModuleProvider);
  }

  @Override
  public void injectMembers(OnLineCancelPresenter instance) {
    // Each call asks the provider again, so repeated calls may receive different modules depending
    // on how the provider is scoped.
    BaseMVPPresenter_MembersInjector.injectMModule(instance, mModuleProvider.get());
  }
}

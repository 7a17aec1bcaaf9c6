/*
 * Writes the OnLineModule into an OnLinePayPresenter that already exists, through the
 * base-presenter injector.
 */
package com.caltevan.driver.expand.online.presenter;

import com.caltevan.driver.base.BaseMVPPresenter_MembersInjector;
import com.caltevan.driver.expand.online.OnLineModule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnLinePayPresenter_MembersInjector implements MembersInjector<OnLinePayPresenter> {
  /**
   * Asked for a module at injection time, not when this injector is constructed.
   */
  private final Provider<OnLineModule> mModuleProvider;

  public OnLinePayPresenter_MembersInjector(Provider<OnLineModule> mModuleProvider) {
    this.mModuleProvider = mModuleProvider;
  }

  public static MembersInjector<OnLinePayPresenter> create(Provider<OnLineModule> mModuleProvider) {
    return new OnLinePayPresenter_MembersInjector(mModuleProvider);
  }

  @Override
  public void injectMembers(OnLinePayPresenter instance) {
    // Obtains a module from the provider on every call before passing it on.
    BaseMVPPresenter_MembersInjector.injectMModule(instance, mModuleProvider.get());
  }
}

/*
 * Sets the OnLineModule on an OnLineMapPresenter created elsewhere, reading the module from the
 * provider at injection time.
 */
package com.caltevan.driver.expand.online.presenter;

import com.caltevan.driver.base.BaseMVPPresenter_MembersInjector;
import com.caltevan.driver.expand.online.OnLineModule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnLineMapPresenter_MembersInjector implements MembersInjector<OnLineMapPresenter> {
  /**
   * Used only inside injectMembers, which calls its get once per injection.
   */
  private final Provider<OnLineModule> mModuleProvider;

  public OnLineMapPresenter_MembersInjector(Provider<OnLineModule> mModuleProvider) {
    this.mModuleProvider = mModuleProvider;
  }

  public static MembersInjector<OnLineMapPresenter> create(Provider<OnLineModule> mModuleProvider) {
    return new OnLineMapPresenter_MembersInjector(mModuleProvider);
  }

  @Override
  public void injectMembers(OnLineMapPresenter instance) {
    // The base-presenter injector performs the field write; nothing else is injected.
    BaseMVPPresenter_MembersInjector.injectMModule(instance, mModuleProvider.get());
  }
}

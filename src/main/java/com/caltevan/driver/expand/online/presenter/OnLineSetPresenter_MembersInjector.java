/*
 * Gives an OnLineSetPresenter built elsewhere its OnLineModule, read from the provider when
 * injection runs.
 */
package com.caltevan.driver.expand.online.presenter;

import com.caltevan.driver.base.BaseMVPPresenter_MembersInjector;
import com.caltevan.driver.expand.online.OnLineModule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnLineSetPresenter_MembersInjector implements MembersInjector<OnLineSetPresenter> {
  /**
   * Consulted only by injectMembers, once for each injection.
   */
  private final Provider<OnLineModule> mModuleProvider;

  public OnLineSetPresenter_MembersInjector(Provider<OnLineModule> mModuleProvider) {
    this.mModuleProvider = mModuleProvider;
  }

  public static MembersInjector<OnLineSetPresenter> create(Provider<OnLineModule> mModuleProvider) {
    return new OnLineSetPresenter_MembersInjector(mModuleProvider);
  }

  @Override
  public void injectMembers(OnLineSetPresenter instance) {
    // Passes the freshly provided module to the base-presenter injector, which writes the field.
    BaseMVPPresenter_MembersInjector.injectMModule(instance, mModuleProvider.get());
  }
}

/*
 * Injects the OnLineModule into an OnLineListPresenter that already exists, through the shared
 * base-presenter injector.
 */
package com.caltevan.driver.expand.online.presenter;

import com.caltevan.driver.base.BaseMVPPresenter_MembersInjector;
import com.caltevan.driver.expand.online.OnLineModule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnLineListPresenter_MembersInjector implements MembersInjector<OnLineListPresenter> {
  /**
   * Kept as a provider so a module is obtained only when injectMembers is called.
   */
  private final Provider<OnLineModule> mModuleProvider;

  public OnLineListPresenter_MembersInjector(Provider<OnLineModule> mModuleProvider) {
    this.mModuleProvider = mModuleProvider;
  }

  public static MembersInjector<OnLineListPresenter> create(
      Provider<OnLineModule> mModuleProvider) {
    return new OnLineListPresenter_MembersInjector(mModuleProvider);
  }

  @Override
  public void injectMembers(OnLineListPresenter instance) {
    // Requests a module from the provider on every call and passes it on for the field write.
    BaseMVPPresenter_MembersInjector.injectMModule(instance, mModuleProvider.get());
  }
}

/*
 * Gives an existing OnLineDetailPresenter its OnLineModule, taking the module from the provider at
 * injection time.
 */
package com.caltevan.driver.expand.online.presenter;

import com.caltevan.driver.base.BaseMVPPresenter_MembersInjector;
import com.caltevan.driver.expand.online.OnLineModule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnLineDetailPresenter_MembersInjector implements MembersInjector<OnLineDetailPresenter> {
  /**
   * Consulted each time injectMembers runs, never in the constructor.
   */
  private final Provider<OnLineModule> mModuleProvider;

  public OnLineDetailPresenter_MembersInjector(Provider<OnLineModule> mModuleProvider) {
    this.mModuleProvider = mModuleProvider;
  }

  public static MembersInjector<OnLineDetailPresenter> create(
      Provider<OnLineModule> mModuleProvider) {
    return new OnLineDetailPresenter_MembersInjector(mModuleProvider);
  }

  @Override
  public void injectMembers(OnLineDetailPresenter instance) {
    // Sets only the module field declared by the base presenter.
    BaseMVPPresenter_MembersInjector.injectMModule(instance, mModuleProvider.get());
  }
}

/*
 * Injects a BaseMVPModule into a SplashPresenter created elsewhere; unlike the other presenters
 * here, it uses the base module type directly.
 */
package com.caltevan.driver.frame.presenter;

import com.caltevan.driver.base.BaseMVPModule;
import com.caltevan.driver.base.BaseMVPPresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashPresenter_MembersInjector implements MembersInjector<SplashPresenter> {
  private final Provider<BaseMVPModule> mModuleProvider;

  public SplashPresenter_MembersInjector(Provider<BaseMVPModule> mModuleProvider) {
    this.mModuleProvider = mModuleProvider;
  }

  @Override
  public void injectMembers(SplashPresenter instance) {
    // The module comes from the provider on each call and is set through the shared base-class
    // helper.
    BaseMVPPresenter_MembersInjector.injectMModule(instance, mModuleProvider.get());
  }

  public static MembersInjector<SplashPresenter> create(Provider<BaseMVPModule> mModuleProvider) {
    return new SplashPresenter_MembersInjector(mModuleProvider);
  }
}

/*
 * Builds SplashPresenter objects and hands each one a module taken from the stored provider after
 * construction. The module is typed as the base BaseMVPModule rather than a feature-specific
 * module.
 */
package com.caltevan.driver.frame.presenter;

import com.caltevan.driver.base.BaseMVPModule;
import com.caltevan.driver.base.BaseMVPPresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
  private final Provider<BaseMVPModule> mModuleProvider;

  public SplashPresenter_Factory(Provider<BaseMVPModule> mModuleProvider) {
    this.mModuleProvider = mModuleProvider;
  }

  @Override
  public SplashPresenter get() {
    // newInstance() runs the no-argument constructor; the module is injected only on the next
    // line, so the constructor cannot use it.
    SplashPresenter instance = newInstance();
    BaseMVPPresenter_MembersInjector.injectMModule(instance, mModuleProvider.get());
    return instance;
  }

  public static SplashPresenter_Factory create(Provider<BaseMVPModule> mModuleProvider) {
    return new SplashPresenter_Factory(mModuleProvider);
  }

  /** Proxies {@link SplashPresenter#SplashPresenter()}. */
  public static SplashPresenter newInstance() {
    return new SplashPresenter();
  }
}

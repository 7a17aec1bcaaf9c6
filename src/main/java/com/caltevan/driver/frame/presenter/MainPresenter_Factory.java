/*
 * Builds MainPresenter objects for Dagger: newInstance() runs the no-argument constructor, and
 * get() then passes in a MainModule taken from the stored provider.
 */
package com.caltevan.driver.frame.presenter;

import com.caltevan.driver.base.BaseMVPPresenter_MembersInjector;
import com.caltevan.driver.frame.module.MainModule;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private final Provider<MainModule> mModuleProvider;

  public MainPresenter_Factory(Provider<MainModule> mModuleProvider) {
    this.mModuleProvider = mModuleProvider;
  }

  @Override
  public MainPresenter get() {
    // Each get() makes a fresh presenter, and the module arrives only after construction, so the
    // constructor must not depend on it.
    MainPresenter instance = newInstance();
    BaseMVPPresenter_MembersInjector.injectMModule(instance, mModuleProvider.get());
    return instance;
  }

  public static MainPresenter_Factory create(Provider<MainModule> mModuleProvider) {
    return new MainPresenter_Factory(mModuleProvider);
  }

  /** Proxies {@link MainPresenter#MainPresenter()}. */
  public static MainPresenter newInstance() {
    return new MainPresenter();
  }
}

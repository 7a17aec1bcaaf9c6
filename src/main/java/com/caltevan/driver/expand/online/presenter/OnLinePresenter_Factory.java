/*
 * Creates OnLinePresenter objects. get constructs the presenter without arguments, then injects
 * the OnLineModule from the provider through the base-presenter injector and returns it.
 */
package com.caltevan.driver.expand.online.presenter;

import com.caltevan.driver.base.BaseMVPPresenter_MembersInjector;
import com.caltevan.driver.expand.online.OnLineModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnLinePresenter_Factory implements Factory<OnLinePresenter> {
  /**
   * No module is requested from it until get runs.
   */
  private final Provider<OnLineModule> mModuleProvider;

  public OnLinePresenter_Factory(Provider<OnLineModule> mModuleProvider) {
    this.mModuleProvider = mModuleProvider;
  }

  @Override
  public OnLinePresenter get() {
    OnLinePresenter instance = newInstance();
    // Called after the constructor, so the module is absent while the constructor runs.
    BaseMVPPresenter_MembersInjector.injectMModule(instance, mModuleProvider.get());
    return instance;
  }

  public static OnLinePresenter_Factory create(Provider<OnLineModule> mModuleProvider) {
    return new OnLinePresenter_Factory(mModuleProvider);
  }

  public static OnLinePresenter newInstance() {
    // Returns a presenter without any injection.
    return new OnLinePresenter();
  }
}

/*
 * Supplies OnLinePayPresenter instances. get makes a new presenter through newInstance and, before
 * returning it, injects the OnLineModule from the provider through the base-presenter injector.
 */
package com.caltevan.driver.expand.online.presenter;

import com.caltevan.driver.base.BaseMVPPresenter_MembersInjector;
import com.caltevan.driver.expand.online.OnLineModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnLinePayPresenter_Factory implements Factory<OnLinePayPresenter> {
  /**
   * Read only in get, which requests one module per presenter built.
   */
  private final Provider<OnLineModule> mModuleProvider;

  public OnLinePayPresenter_Factory(Provider<OnLineModule> mModuleProvider) {
    this.mModuleProvider = mModuleProvider;
  }

  @Override
  public OnLinePayPresenter get() {
    OnLinePayPresenter instance = newInstance();
    // Runs after construction because the module is a field, not a constructor argument.
    BaseMVPPresenter_MembersInjector.injectMModule(instance, mModuleProvider.get());
    return instance;
  }

  public static OnLinePayPresenter_Factory create(Provider<OnLineModule> mModuleProvider) {
    return new OnLinePayPresenter_Factory(mModuleProvider);
  }

  public static OnLinePayPresenter newInstance() {
    // Leaves the module unset; get injects it next.
    return new OnLinePayPresenter();
  }
}

/*
 * Produces OnLineDetailPresenter objects. get first builds a bare presenter with newInstance, then
 * the base-presenter injector sets its OnLineModule from the provider, and the ready presenter is
 * returned.
 */
package com.caltevan.driver.expand.online.presenter;

import com.caltevan.driver.base.BaseMVPPresenter_MembersInjector;
import com.caltevan.driver.expand.online.OnLineModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnLineDetailPresenter_Factory implements Factory<OnLineDetailPresenter> {
  /**
   * Stored as passed in; no module is requested during construction.
   */
  private final Provider<OnLineModule> mModuleProvider;

  public OnLineDetailPresenter_Factory(Provider<OnLineModule> mModuleProvider) {
    this.mModuleProvider = mModuleProvider;
  }

  @Override
  public OnLineDetailPresenter get() {
    OnLineDetailPresenter instance = newInstance();
    // Setting the module after the constructor means constructor code in the presenter runs
    // without it.
    BaseMVPPresenter_MembersInjector.injectMModule(instance, mModuleProvider.get());
    return instance;
  }

  public static OnLineDetailPresenter_Factory create(Provider<OnLineModule> mModuleProvider) {
    return new OnLineDetailPresenter_Factory(mModuleProvider);
  }

  public static OnLineDetailPresenter newInstance() {
    // Performs no injection of its own; get adds the module afterwards.
    return new OnLineDetailPresenter();
  }
}

/*
 * Builds OnLineSetPresenter objects. A bare presenter comes from newInstance, and get then sets
 * its OnLineModule from the provider through the base-presenter injector, returning a new instance
 * on every call.
 */
package com.caltevan.driver.expand.online.presenter;

import com.caltevan.driver.base.BaseMVPPresenter_MembersInjector;
import com.caltevan.driver.expand.online.OnLineModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnLineSetPresenter_Factory implements Factory<OnLineSetPresenter> {
  /**
   * The module is requested from it inside get, once per presenter.
   */
  private final Provider<OnLineModule> mModuleProvider;

  public OnLineSetPresenter_Factory(Provider<OnLineModule> mModuleProvider) {
    this.mModuleProvider = mModuleProvider;
  }

  @Override
  public OnLineSetPresenter get() {
    OnLineSetPresenter instance = newInstance();
    // Must come after construction, since the field write needs an existing instance.
    BaseMVPPresenter_MembersInjector.injectMModule(instance, mModuleProvider.get());
    return instance;
  }

  public static OnLineSetPresenter_Factory create(Provider<OnLineModule> mModuleProvider) {
    return new OnLineSetPresenter_Factory(mModuleProvider);
  }

  public static OnLineSetPresenter newInstance() {
    // Does no injection; the returned presenter still lacks its module.
    return new OnLineSetPresenter();
  }
}

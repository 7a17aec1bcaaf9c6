/*
 * Builds OnLineListPresenter objects. get creates the presenter through newInstance, then sets its
 * OnLineModule from the provider through the base-presenter injector, so callers of get receive an
 * injected presenter.
 */
package com.caltevan.driver.expand.online.presenter;

import com.caltevan.driver.base.BaseMVPPresenter_MembersInjector;
import com.caltevan.driver.expand.online.OnLineModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnLineListPresenter_Factory implements Factory<OnLineListPresenter> {
  /**
   * The module is fetched from this provider only inside get, once for each presenter built.
   */
  private final Provider<OnLineModule> mModuleProvider;

  public OnLineListPresenter_Factory(Provider<OnLineModule> mModuleProvider) {
    this.mModuleProvider = mModuleProvider;
  }

  @Override
  public OnLineListPresenter get() {
    OnLineListPresenter instance = newInstance();
    // Must follow construction; injection needs an existing instance.
    BaseMVPPresenter_MembersInjector.injectMModule(instance, mModuleProvider.get());
    return instance;
  }

  public static OnLineListPresenter_Factory create(Provider<OnLineModule> mModuleProvider) {
    return new OnLineListPresenter_Factory(mModuleProvider);
  }

  public static OnLineListPresenter newInstance() {
    // Returns a presenter whose module has not been injected here.
    return new OnLineListPresenter();
  }
}

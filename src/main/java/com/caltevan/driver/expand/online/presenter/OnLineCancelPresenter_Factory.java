/*
 * Creates OnLineCancelPresenter objects. A new presenter comes from the no-argument constructor,
 * and get then injects the OnLineModule obtained from the provider through the base-presenter
 * injector before returning it.
 */
package com.caltevan.driver.expand.online.presenter;

import com.caltevan.driver.base.BaseMVPPresenter_MembersInjector;
import com.caltevan.driver.expand.online.OnLineModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnLineCancelPresenter_Factory implements Factory<OnLineCancelPresenter> {
  /**
   * Holds the source of the module; a module is obtained from it only when get runs.
   */
  private final Provider<OnLineModule> mModuleProvider;

  public OnLineCancelPresenter_Factory(Provider<OnLineModule> mModuleProvider) {
    this.mModuleProvider = mModuleProvider;
  }

  @Override
  public OnLineCancelPresenter get() {
    OnLineCancelPresenter instance = newInstance();
    // Injection comes second because the instance must exist before its field can be set.
    BaseMVPPresenter_MembersInjector.injectMModule(instance, mModuleProvider.get());
    return instance;
  }

  public static OnLineCancelPresenter_Factory create(Provider<OnLineModule> mModuleProvider) {
    return new OnLineCancelPresenter_Factory(mModuleProvider);
  }

  public static OnLineCancelPresenter newInstance() {
    // Returns a presenter with no module injected yet.
    return new OnLineCancelPresenter();
  }
}

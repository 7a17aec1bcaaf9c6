/*
 * Builds SetPresenter objects, each paired with a MainModule: get() constructs one via
 * newInstance() and then injects the module from the provider.
 */
package com.caltevan.driver.frame.presenter;

import com.caltevan.driver.base.BaseMVPPresenter_MembersInjector;
import com.caltevan.driver.frame.module.MainModule;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class SetPresenter_Factory implements Factory<SetPresenter> {
  private final Provider<MainModule> mModuleProvider;

  public SetPresenter_Factory(Provider<MainModule> mModuleProvider) {
    this.mModuleProvider = mModuleProvider;
  }

  @Override
  public SetPresenter get() {
    SetPresenter instance = newInstance();
    // This step has to come after construction because it needs the instance; until it runs, the
    // presenter has no module.
    BaseMVPPresenter_MembersInjector.injectMModule(instance, mModuleProvider.get());
    return instance;
  }

  public static SetPresenter_Factory create(Provider<MainModule> mModuleProvider) {
    return new SetPresenter_Factory(mModuleProvider);
  }

  /** Proxies {@link SetPresenter#SetPresenter()}. */
  public static SetPresenter newInstance() {
    return new SetPresenter();
  }
}

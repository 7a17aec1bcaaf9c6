/*
 * Produces ProtocolPresenter objects for Dagger, wired to a PersonalModule: newInstance() runs the
 * no-argument constructor, and get() then injects the module obtained from the stored provider.
 */
package com.caltevan.driver.frame.presenter;

import com.caltevan.driver.base.BaseMVPPresenter_MembersInjector;
import com.caltevan.driver.frame.module.PersonalModule;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ProtocolPresenter_Factory implements Factory<ProtocolPresenter> {
  private final Provider<PersonalModule> mModuleProvider;

  public ProtocolPresenter_Factory(Provider<PersonalModule> mModuleProvider) {
    this.mModuleProvider = mModuleProvider;
  }

  @Override
  public ProtocolPresenter get() {
    ProtocolPresenter instance = newInstance();
    // The provider is called once per get(), and the module is applied only after the constructor
    // finishes, so constructor code cannot use it.
    BaseMVPPresenter_MembersInjector.injectMModule(instance, mModuleProvider.get());
    return instance;
  }

  public static ProtocolPresenter_Factory create(Provider<PersonalModule> mModuleProvider) {
    return new ProtocolPresenter_Factory(mModuleProvider);
  }

  /** Proxies {@link ProtocolPresenter#ProtocolPresenter()}. */
  public static ProtocolPresenter newInstance() {
    return new ProtocolPresenter();
  }
}

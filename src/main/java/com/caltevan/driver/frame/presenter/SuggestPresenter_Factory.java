/*
 * Produces SuggestPresenter objects for Dagger with a PersonalModule: get() builds one through
 * newInstance(), then injects the module taken from the provider the factory has kept since it was
 * created.
 */
package com.caltevan.driver.frame.presenter;

import com.caltevan.driver.base.BaseMVPPresenter_MembersInjector;
import com.caltevan.driver.frame.module.PersonalModule;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class SuggestPresenter_Factory implements Factory<SuggestPresenter> {
  private final Provider<PersonalModule> mModuleProvider;

  public SuggestPresenter_Factory(Provider<PersonalModule> mModuleProvider) {
    this.mModuleProvider = mModuleProvider;
  }

  @Override
  public SuggestPresenter get() {
    SuggestPresenter instance = newInstance();
    // Construction must come first because injection needs the instance; each get() yields a new
    // presenter and asks the provider again.
    BaseMVPPresenter_MembersInjector.injectMModule(instance, mModuleProvider.get());
    return instance;
  }

  public static SuggestPresenter_Factory create(Provider<PersonalModule> mModuleProvider) {
    return new SuggestPresenter_Factory(mModuleProvider);
  }

  /** Proxies {@link SuggestPresenter#SuggestPresenter()}. */
  public static SuggestPresenter newInstance() {
    return new SuggestPresenter();
  }
}

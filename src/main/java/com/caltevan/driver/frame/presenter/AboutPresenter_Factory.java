/*
 * Supplies AboutPresenter objects whose module field holds a PersonalModule. get() builds the
 * presenter with newInstance() and then sets that field through
 * BaseMVPPresenter_MembersInjector.injectMModule.
 */
package com.caltevan.driver.frame.presenter;

import com.caltevan.driver.base.BaseMVPPresenter_MembersInjector;
import com.caltevan.driver.frame.module.PersonalModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AboutPresenter_Factory implements Factory<AboutPresenter> {
  private final Provider<PersonalModule> mModuleProvider;

  public AboutPresenter_Factory(Provider<PersonalModule> mModuleProvider) {
    this.mModuleProvider = mModuleProvider;
  }

  /**
   * The provider is asked for a module on each call, not when the factory is created.
   */
  @Override
  public AboutPresenter get() {
    AboutPresenter instance = newInstance();
    BaseMVPPresenter_MembersInjector.injectMModule(instance, mModuleProvider.get());
    return instance;
  }

  public static AboutPresenter_Factory create(Provider<PersonalModule> mModuleProvider) {
    return new AboutPresenter_Factory(mModuleProvider);
  }

  /**
   * Presenters built here have no module set; get() is the path that injects one.
   */
  public static AboutPresenter newInstance() {
    return new AboutPresenter();
  }
}

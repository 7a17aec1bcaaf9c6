/*
 * Creates CalendarPresenter objects with their module field filled. get() first constructs the
 * presenter through newInstance() and then passes a PersonalModule from the stored provider to
 * BaseMVPPresenter_MembersInjector.injectMModule.
 */
package com.caltevan.driver.frame.presenter;

import com.caltevan.driver.base.BaseMVPPresenter_MembersInjector;
import com.caltevan.driver.frame.module.PersonalModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CalendarPresenter_Factory implements Factory<CalendarPresenter> {
  private final Provider<PersonalModule> mModuleProvider;

  public CalendarPresenter_Factory(Provider<PersonalModule> mModuleProvider) {
    this.mModuleProvider = mModuleProvider;
  }

  /**
   * create() only stores the provider, and the module is fetched anew on every get().
   */
  @Override
  public CalendarPresenter get() {
    CalendarPresenter instance = newInstance();
    BaseMVPPresenter_MembersInjector.injectMModule(instance, mModuleProvider.get());
    return instance;
  }

  public static CalendarPresenter_Factory create(
      Provider<PersonalModule> mModuleProvider) {
    return new CalendarPresenter_Factory(mModuleProvider);
  }

  /**
   * The returned presenter has no module yet; only get() or CalendarPresenter_MembersInjector sets
   * it.
   */
  public static CalendarPresenter newInstance() {
    return new CalendarPresenter();
  }
}

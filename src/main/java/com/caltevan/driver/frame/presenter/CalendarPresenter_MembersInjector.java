/*
 * Gives an already constructed CalendarPresenter its PersonalModule by resolving the stored
 * provider and handing the result to BaseMVPPresenter_MembersInjector.injectMModule, the setter
 * CalendarPresenter_Factory also uses. Calling injectMembers again fetches a module again and
 * overwrites the previous one.
 */
package com.caltevan.driver.frame.presenter;

import com.caltevan.driver.base.BaseMVPPresenter_MembersInjector;
import com.caltevan.driver.frame.module.PersonalModule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CalendarPresenter_MembersInjector implements MembersInjector<CalendarPresenter> {
  private final Provider<PersonalModule> mModuleProvider;

  public CalendarPresenter_MembersInjector(Provider<PersonalModule> mModuleProvider) {
    this.mModuleProvider = mModuleProvider;
  }

  public static MembersInjector<CalendarPresenter> create(
      Provider<PersonalModule> mModuleProvider) {
    return new CalendarPresenter_MembersInjector(mModuleProvider);
  }

  @Override
  public void injectMembers(CalendarPresenter instance) {
    BaseMVPPresenter_MembersInjector.injectMModule(instance, mModuleProvider.get());
  }
}

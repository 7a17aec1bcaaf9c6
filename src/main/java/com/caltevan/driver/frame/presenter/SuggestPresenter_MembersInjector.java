/*
 * Sets a PersonalModule on a SuggestPresenter that already exists, using the base-class helper
 * shared with SuggestPresenter_Factory, so both routes inject the module the same way.
 */
package com.caltevan.driver.frame.presenter;

import com.caltevan.driver.base.BaseMVPPresenter_MembersInjector;
import com.caltevan.driver.frame.module.PersonalModule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SuggestPresenter_MembersInjector implements MembersInjector<SuggestPresenter> {
  private final Provider<PersonalModule> mModuleProvider;

  public SuggestPresenter_MembersInjector(Provider<PersonalModule> mModuleProvider) {
    this.mModuleProvider = mModuleProvider;
  }

  @Override
  public void injectMembers(SuggestPresenter instance) {
    // The caller owns creation of the presenter; this method only fetches a module from the
    // provider and applies it.
    BaseMVPPresenter_MembersInjector.injectMModule(instance, mModuleProvider.get());
  }

  public static MembersInjector<SuggestPresenter> create(Provider<PersonalModule> mModuleProvider) {
    return new SuggestPresenter_MembersInjector(mModuleProvider);
  }
}

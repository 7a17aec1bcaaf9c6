/*
 * Sets the module field of an AboutPresenter that already exists to a PersonalModule from the
 * stored provider. It uses the same BaseMVPPresenter_MembersInjector setter as
 * AboutPresenter_Factory, and each injectMembers call asks the provider again, replacing any
 * earlier module.
 */
package com.caltevan.driver.frame.presenter;

import com.caltevan.driver.base.BaseMVPPresenter_MembersInjector;
import com.caltevan.driver.frame.module.PersonalModule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutPresenter_MembersInjector implements MembersInjector<AboutPresenter> {
  private final Provider<PersonalModule> mModuleProvider;

  public AboutPresenter_MembersInjector(Provider<PersonalModule> mModuleProvider) {
    this.mModuleProvider = mModuleProvider;
  }

  public static MembersInjector<AboutPresenter> create(
      Provider<PersonalModule> mModuleProvider) {
    return new AboutPresenter_MembersInjector(mModuleProvider);
  }

  @Override
  public void injectMembers(AboutPresenter instance) {
    BaseMVPPresenter_MembersInjector.injectMModule(instance, mModuleProvider.get());
  }
}

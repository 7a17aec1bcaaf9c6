/*
 * Injects a PersonalModule into a ProtocolPresenter that was built elsewhere. It uses the same
 * base-class helper as ProtocolPresenter_Factory, so both routes set the module alike.
 */
package com.caltevan.driver.frame.presenter;

import com.caltevan.driver.base.BaseMVPPresenter_MembersInjector;
import com.caltevan.driver.frame.module.PersonalModule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProtocolPresenter_MembersInjector implements MembersInjector<ProtocolPresenter> {
  private final Provider<PersonalModule> mModuleProvider;

  public ProtocolPresenter_MembersInjector(Provider<PersonalModule> mModuleProvider) {
    this.mModuleProvider = mModuleProvider;
  }

  @Override
  public void injectMembers(ProtocolPresenter instance) {
    // No instance is created here: the caller supplies the presenter, and the provider is
    // consulted anew each time.
    BaseMVPPresenter_MembersInjector.injectMModule(instance, mModuleProvider.get());
  }

  public static MembersInjector<ProtocolPresenter> create(Provider<PersonalModule> mModuleProvider) {
    return new ProtocolPresenter_MembersInjector(mModuleProvider);
  }
}

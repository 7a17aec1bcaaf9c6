/*
 * Injects a PersonalModule into the module field of a CarPresenter built elsewhere, through the
 * same BaseMVPPresenter_MembersInjector setter that CarPresenter_Factory calls. Every
 * injectMembers call resolves the stored provider again, so repeating it replaces the earlier
 * module.
 */
package com.caltevan.driver.frame.presenter;

import com.caltevan.driver.base.BaseMVPPresenter_MembersInjector;
import com.caltevan.driver.frame.module.PersonalModule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarPresenter_MembersInjector implements MembersInjector<CarPresenter> {
  private final Provider<PersonalModule> mModuleProvider;

  public CarPresenter_MembersInjector(Provider<PersonalModule> mModuleProvider) {
    this.mModuleProvider = mModuleProvider;
  }

  public static MembersInjector<CarPresenter> create(
      Provider<PersonalModule> mModuleProvider) {
    return new CarPresenter_MembersInjector(mModuleProvider);
  }

  @Override
  public void injectMembers(CarPresenter instance) {
    BaseMVPPresenter_MembersInjector.injectMModule(instance, mModuleProvider.get());
  }
}

/*
 * Builds CarPresenter objects wired to a PersonalModule. get() calls newInstance() for a bare
 * presenter, then sets its module field through BaseMVPPresenter_MembersInjector.injectMModule
 * using the stored provider.
 */
package com.caltevan.driver.frame.presenter;

import com.caltevan.driver.base.BaseMVPPresenter_MembersInjector;
import com.caltevan.driver.frame.module.PersonalModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CarPresenter_Factory implements Factory<CarPresenter> {
  private final Provider<PersonalModule> mModuleProvider;

  public CarPresenter_Factory(Provider<PersonalModule> mModuleProvider) {
    this.mModuleProvider = mModuleProvider;
  }

  /**
   * The provider is resolved inside get(), once per presenter built.
   */
  @Override
  public CarPresenter get() {
    CarPresenter instance = newInstance();
    BaseMVPPresenter_MembersInjector.injectMModule(instance, mModuleProvider.get());
    return instance;
  }

  public static CarPresenter_Factory create(Provider<PersonalModule> mModuleProvider) {
    return new CarPresenter_Factory(mModuleProvider);
  }

  /**
   * The presenter from here has no module until get() or CarPresenter_MembersInjector injects one.
   */
  public static CarPresenter newInstance() {
    return new CarPresenter();
  }
}

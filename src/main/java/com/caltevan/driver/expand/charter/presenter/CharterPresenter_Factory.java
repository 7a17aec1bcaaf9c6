/*
 * Builds a CharterPresenter and gives it a CharterModule through the BaseMVPPresenter setter, so
 * the module field belongs to the base presenter class. get() constructs first and injects second.
 */
package com.caltevan.driver.expand.charter.presenter;

import com.caltevan.driver.base.BaseMVPPresenter_MembersInjector;
import com.caltevan.driver.expand.charter.CharterModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CharterPresenter_Factory implements Factory<CharterPresenter> {
  private final Provider<CharterModule> mModuleProvider;

  public CharterPresenter_Factory(Provider<CharterModule> mModuleProvider) {
    this.mModuleProvider = mModuleProvider;
  }

  @Override
  public CharterPresenter get() {
    // newInstance returns a presenter without a module; it needs injectMModule before use.
    CharterPresenter instance = newInstance();
    BaseMVPPresenter_MembersInjector.injectMModule(instance, mModuleProvider.get());
    return instance;
  }

  public static CharterPresenter_Factory create(Provider<CharterModule> mModuleProvider) {
    return new CharterPresenter_Factory(mModuleProvider);
  }

  public static CharterPresenter newInstance() {
    return new CharterPresenter();
  }
}

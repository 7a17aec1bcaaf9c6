/*
 * Sets the CharterModule on a CharterPresenter that already exists, through the BaseMVPPresenter
 * setter. It reads its provider again on every injectMembers call.
 */
package com.caltevan.driver.expand.charter.presenter;

import com.caltevan.driver.base.BaseMVPPresenter_MembersInjector;
import com.caltevan.driver.expand.charter.CharterModule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CharterPresenter_MembersInjector implements MembersInjector<CharterPresenter> {
  private final Provider<CharterModule> mModuleProvider;

  public CharterPresenter_MembersInjector(Provider<CharterModule> mModuleProvider) {
    this.mModuleProvider = mModuleProvider;
  }

  public static MembersInjector<CharterPresenter> create(Provider<CharterModule> mModuleProvider) {
    return new CharterPresenter_MembersInjector(mModuleProvider);
  }

  @Override
  public void injectMembers(CharterPresenter instance) {
    // The module is fetched at injection time, so a provider that throws makes injectMembers throw
    // with no module set.
    BaseMVPPresenter_MembersInjector.injectMModule(instance, mModuleProvider.get());
  }
}

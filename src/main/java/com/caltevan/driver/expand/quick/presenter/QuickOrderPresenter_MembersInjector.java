/*
 * Sets the QuickModule on a QuickOrderPresenter that already exists, taking one provider value per
 * injectMembers call through the base-presenter setter. It is the same step
 * QuickOrderPresenter_Factory runs after newInstance, so calling both would assign the module
 * twice.
 */
package com.caltevan.driver.expand.quick.presenter;

import com.caltevan.driver.base.BaseMVPPresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuickOrderPresenter_MembersInjector implements MembersInjector<QuickOrderPresenter> {
  private final Provider<QuickModule> mModuleProvider;

  public QuickOrderPresenter_MembersInjector(Provider<QuickModule> mModuleProvider) {
    this.mModuleProvider = mModuleProvider;
  }

  public static MembersInjector<QuickOrderPresenter> create(
      Provider<QuickModule> mModuleProvider) {
    return new QuickOrderPresenter_MembersInjector(mModuleProvider);
  }

  @Override
  public void injectMembers(QuickOrderPresenter instance) {
    BaseMVPPresenter_MembersInjector.injectMModule(instance, mModuleProvider.get());
  }
}

/*
 * Assigns a QuickModule from the stored provider to an existing QuickPresenter via the
 * base-presenter setter, replacing any module already in that field, with one get() call made per
 * injectMembers call.
 */
package com.caltevan.driver.expand.quick.presenter;

import com.caltevan.driver.base.BaseMVPPresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuickPresenter_MembersInjector implements MembersInjector<QuickPresenter> {
  private final Provider<QuickModule> mModuleProvider;

  public QuickPresenter_MembersInjector(Provider<QuickModule> mModuleProvider) {
    this.mModuleProvider = mModuleProvider;
  }

  public static MembersInjector<QuickPresenter> create(
      Provider<QuickModule> mModuleProvider) {
    return new QuickPresenter_MembersInjector(mModuleProvider);
  }

  @Override
  public void injectMembers(QuickPresenter instance) {
    BaseMVPPresenter_MembersInjector.injectMModule(instance, mModuleProvider.get());
  }
}

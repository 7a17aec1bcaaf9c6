/*
 * Sets the inherited module field on an existing QuickLocationPresenter from the stored
 * QuickModule provider, pulling one module per injectMembers call, with QuickModule resolving to
 * the type in this package. It performs the same step that QuickLocationPresenter_Factory applies
 * after construction.
 */
package com.caltevan.driver.expand.quick.presenter;

import com.caltevan.driver.base.BaseMVPPresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuickLocationPresenter_MembersInjector implements MembersInjector<QuickLocationPresenter> {
  private final Provider<QuickModule> mModuleProvider;

  public QuickLocationPresenter_MembersInjector(Provider<QuickModule> mModuleProvider) {
    this.mModuleProvider = mModuleProvider;
  }

  public static MembersInjector<QuickLocationPresenter> create(
      Provider<QuickModule> mModuleProvider) {
    return new QuickLocationPresenter_MembersInjector(mModuleProvider);
  }

  @Override
  public void injectMembers(QuickLocationPresenter instance) {
    BaseMVPPresenter_MembersInjector.injectMModule(instance, mModuleProvider.get());
  }
}

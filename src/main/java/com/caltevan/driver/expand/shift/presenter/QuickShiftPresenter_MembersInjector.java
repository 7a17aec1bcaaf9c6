/*
 * Fills the module member of an existing QuickShiftPresenter with a ShiftModule from its provider.
 * It uses the same BaseMVPPresenter injector step that QuickShiftPresenter_Factory runs after
 * construction.
 */
package com.caltevan.driver.expand.shift.presenter;

import com.caltevan.driver.base.BaseMVPPresenter_MembersInjector;
import com.caltevan.driver.expand.shift.ShiftModule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuickShiftPresenter_MembersInjector implements MembersInjector<QuickShiftPresenter> {
  private final Provider<ShiftModule> mModuleProvider;

  public QuickShiftPresenter_MembersInjector(Provider<ShiftModule> mModuleProvider) {
    this.mModuleProvider = mModuleProvider;
  }

  public static MembersInjector<QuickShiftPresenter> create(Provider<ShiftModule> mModuleProvider) {
    return new QuickShiftPresenter_MembersInjector(mModuleProvider);
  }

  /**
   * Leaves construction to the caller and sets only the inherited module field, asking the
   * provider again on every call.
   */
  @Override
  public void injectMembers(QuickShiftPresenter instance) {
    BaseMVPPresenter_MembersInjector.injectMModule(instance, mModuleProvider.get());
  }
}

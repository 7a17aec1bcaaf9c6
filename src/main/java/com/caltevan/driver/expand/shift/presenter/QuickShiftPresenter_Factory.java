/*
 * Builds QuickShiftPresenter objects: get makes a bare presenter through newInstance, then sets
 * its module through the BaseMVPPresenter members injector, using a ShiftModule taken from the
 * held provider.
 */
package com.caltevan.driver.expand.shift.presenter;

import com.caltevan.driver.base.BaseMVPPresenter_MembersInjector;
import com.caltevan.driver.expand.shift.ShiftModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuickShiftPresenter_Factory implements Factory<QuickShiftPresenter> {
  /**
   * Supplies the ShiftModule handed to each new presenter, and is asked once per get call.
   */
  private final Provider<ShiftModule> mModuleProvider;

  public QuickShiftPresenter_Factory(Provider<ShiftModule> mModuleProvider) {
    this.mModuleProvider = mModuleProvider;
  }

  @Override
  public QuickShiftPresenter get() {
    QuickShiftPresenter instance = newInstance();
    BaseMVPPresenter_MembersInjector.injectMModule(instance, mModuleProvider.get());
    return instance;
  }

  public static QuickShiftPresenter_Factory create(Provider<ShiftModule> mModuleProvider) {
    return new QuickShiftPresenter_Factory(mModuleProvider);
  }

  public static QuickShiftPresenter newInstance() {
    return new QuickShiftPresenter();
  }
}

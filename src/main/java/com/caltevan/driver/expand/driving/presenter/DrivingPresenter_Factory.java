/*
 * Creates DrivingPresenter objects: each get() call constructs a presenter with no arguments and
 * then injects a module taken from the stored provider.
 */
package com.caltevan.driver.expand.driving.presenter;

import com.caltevan.driver.base.BaseMVPPresenter_MembersInjector;
import com.caltevan.driver.expand.driving.presenter.DrivingModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DrivingPresenter_Factory implements Factory<DrivingPresenter> {
  private final Provider<DrivingModule> mModuleProvider;

  public DrivingPresenter_Factory(Provider<DrivingModule> mModuleProvider) {
    this.mModuleProvider = mModuleProvider;
  }

  /**
   * Yields a separate presenter for every call, because nothing is cached.
   */
  @Override
  public DrivingPresenter get() {
    DrivingPresenter instance = newInstance();
    // Runs after construction, so the module is not yet set while the constructor executes.
    BaseMVPPresenter_MembersInjector.injectMModule(instance, mModuleProvider.get());
    return instance;
  }

  public static DrivingPresenter_Factory create(Provider<DrivingModule> mModuleProvider) {
    return new DrivingPresenter_Factory(mModuleProvider);
  }

  /**
   * Constructs only; the module injection is left to get() or another caller.
   */
  public static DrivingPresenter newInstance() {
    return new DrivingPresenter();
  }
}

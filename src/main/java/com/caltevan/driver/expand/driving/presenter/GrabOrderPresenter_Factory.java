/*
 * Supplies GrabOrderPresenter objects: get() creates one with the no-argument constructor, then
 * passes it a module drawn from the stored provider.
 */
package com.caltevan.driver.expand.driving.presenter;

import com.caltevan.driver.base.BaseMVPPresenter_MembersInjector;
import com.caltevan.driver.expand.driving.presenter.DrivingModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GrabOrderPresenter_Factory implements Factory<GrabOrderPresenter> {
  private final Provider<DrivingModule> mModuleProvider;

  public GrabOrderPresenter_Factory(Provider<DrivingModule> mModuleProvider) {
    this.mModuleProvider = mModuleProvider;
  }

  /**
   * Every call returns a new presenter, since this class holds no instance.
   */
  @Override
  public GrabOrderPresenter get() {
    GrabOrderPresenter instance = newInstance();
    // Injection follows construction, so the constructor sees no module yet.
    BaseMVPPresenter_MembersInjector.injectMModule(instance, mModuleProvider.get());
    return instance;
  }

  public static GrabOrderPresenter_Factory create(Provider<DrivingModule> mModuleProvider) {
    return new GrabOrderPresenter_Factory(mModuleProvider);
  }

  /**
   * Builds the presenter without the module injection done in get().
   */
  public static GrabOrderPresenter newInstance() {
    return new GrabOrderPresenter();
  }
}

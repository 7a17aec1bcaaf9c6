/*
 * Supplies HailingStatsPresenter instances. get constructs one with no arguments and then injects
 * the OnLineModule taken from its provider through the base-presenter injector, so each presenter
 * returned by get has its module attached.
 */
package com.caltevan.driver.expand.online.presenter;

import com.caltevan.driver.base.BaseMVPPresenter_MembersInjector;
import com.caltevan.driver.expand.online.OnLineModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HailingStatsPresenter_Factory implements Factory<HailingStatsPresenter> {
  private final Provider<OnLineModule> mModuleProvider;

  public HailingStatsPresenter_Factory(Provider<OnLineModule> mModuleProvider) {
    this.mModuleProvider = mModuleProvider;
  }

  @Override
  public HailingStatsPresenter get() {
    HailingStatsPresenter instance = newInstance();
    BaseMVPPresenter_MembersInjector.injectMModule(instance, mModuleProvider.get());
    return instance;
  }

  public static HailingStatsPresenter_Factory create(Provider<OnLineModule> mModuleProvider) {
    // Has the same effect as calling the public constructor directly.
    return new HailingStatsPresenter_Factory(mModuleProvider);
  }

  public static HailingStatsPresenter newInstance() {
    // Injects nothing; a caller that uses newInstance directly must set the module itself, as get
    // does.
    return new HailingStatsPresenter();
  }
}

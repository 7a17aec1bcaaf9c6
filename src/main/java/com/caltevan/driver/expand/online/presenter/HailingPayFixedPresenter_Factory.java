/*
 * Builds HailingPayFixedPresenter objects for Dagger. get creates a presenter through its
 * no-argument constructor, then passes it the OnLineModule from the stored provider through the
 * shared base-presenter injector.
 */
package com.caltevan.driver.expand.online.presenter;

import com.caltevan.driver.base.BaseMVPPresenter_MembersInjector;
import com.caltevan.driver.expand.online.OnLineModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HailingPayFixedPresenter_Factory implements Factory<HailingPayFixedPresenter> {
  /**
   * Kept unresolved; only get asks it for a module, once per call.
   */
  private final Provider<OnLineModule> mModuleProvider;

  public HailingPayFixedPresenter_Factory(Provider<OnLineModule> mModuleProvider) {
    this.mModuleProvider = mModuleProvider;
  }

  @Override
  public HailingPayFixedPresenter get() {
    // Each call builds a fresh presenter, so two get calls yield two separate objects.
    HailingPayFixedPresenter instance = newInstance();
    // The module is set after construction, so the presenter's constructor cannot use it.
    BaseMVPPresenter_MembersInjector.injectMModule(instance, mModuleProvider.get());
    return instance;
  }

  public static HailingPayFixedPresenter_Factory create(Provider<OnLineModule> mModuleProvider) {
    return new HailingPayFixedPresenter_Factory(mModuleProvider);
  }

  public static HailingPayFixedPresenter newInstance() {
    return new HailingPayFixedPresenter();
  }
}

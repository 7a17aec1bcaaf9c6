/*
 * Sets the OnLineModule on a HailingPayFixedPresenter that already exists, using the same
 * base-presenter injector that the factory calls.
 */
package com.caltevan.driver.expand.online.presenter;

import com.caltevan.driver.base.BaseMVPPresenter_MembersInjector;
import com.caltevan.driver.expand.online.OnLineModule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HailingPayFixedPresenter_MembersInjector implements MembersInjector<HailingPayFixedPresenter> {
  /**
   * Asked for a module on each injectMembers call, not when this injector is built.
   */
  private final Provider<OnLineModule> mModuleProvider;

  public HailingPayFixedPresenter_MembersInjector(Provider<OnLineModule> mModuleProvider) {
    this.mModuleProvider = mModuleProvider;
  }

  public static MembersInjector<HailingPayFixedPresenter> create(
      Provider<OnLineModule> mModuleProvider) {
    return new HailingPayFixedPresenter_MembersInjector(mModuleProvider);
  }

  @Override
  public void injectMembers(HailingPayFixedPresenter instance) {
    // Only the module inherited from the base presenter is written; no other member of the
    // presenter is touched.
    BaseMVPPresenter_MembersInjector.injectMModule(instance, mModuleProvider.get());
  }
}

/*
 * Injects the OnLineModule into a HailingStatsPresenter created elsewhere, leaving the actual
 * field write to the base-presenter injector.
 */
package com.caltevan.driver.expand.online.presenter;

import com.caltevan.driver.base.BaseMVPPresenter_MembersInjector;
import com.caltevan.driver.expand.online.OnLineModule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HailingStatsPresenter_MembersInjector implements MembersInjector<HailingStatsPresenter> {
  /**
   * Resolved lazily: its get runs once per injectMembers call, not in the constructor.
   */
  private final Provider<OnLineModule> mModuleProvider;

  public HailingStatsPresenter_MembersInjector(Provider<OnLineModule> mModuleProvider) {
    this.mModuleProvider = mModuleProvider;
  }

  public static MembersInjector<HailingStatsPresenter> create(
      Provider<OnLineModule> mModuleProvider) {
    return new HailingStatsPresenter_MembersInjector(mModuleProvider);
  }

  @Override
  public void injectMembers(HailingStatsPresenter instance) {
    // Writes only the inherited module field and injects nothing specific to this presenter.
    BaseMVPPresenter_MembersInjector.injectMModule(instance, mModuleProvider.get());
  }
}

/*
 * Sets the module field of an existing CharteredPresenter, inherited from the base MVP presenter,
 * to a CharteredModule taken from the stored provider each time injectMembers runs. It does what
 * the factory's get() does but does not construct the presenter.
 */
package com.caltevan.driver.expand.chartered.presenter;

import com.caltevan.driver.base.BaseMVPPresenter_MembersInjector;
import com.caltevan.driver.expand.chartered.CharteredModule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CharteredPresenter_MembersInjector
    implements MembersInjector<CharteredPresenter> {
  private final Provider<CharteredModule> mModuleProvider;

  public CharteredPresenter_MembersInjector(
      Provider<CharteredModule> mModuleProvider) {
    this.mModuleProvider = mModuleProvider;
  }

  public static MembersInjector<CharteredPresenter> create(
      Provider<CharteredModule> mModuleProvider) {
    return new CharteredPresenter_MembersInjector(mModuleProvider);
  }

  @Override
  public void injectMembers(CharteredPresenter instance) {
    BaseMVPPresenter_MembersInjector.injectMModule(instance, mModuleProvider.get());
  }
}

/*
 * Builds the QuickPresenter that QuickFragment receives. newInstance makes a bare presenter, and
 * get() then assigns it a QuickModule from the stored provider through the base-presenter setter.
 */
package com.caltevan.driver.expand.quick.presenter;

import com.caltevan.driver.base.BaseMVPPresenter_MembersInjector;
import com.caltevan.driver.expand.quick.presenter.QuickModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuickPresenter_Factory implements Factory<QuickPresenter> {
  private final Provider<QuickModule> mModuleProvider;

  public QuickPresenter_Factory(Provider<QuickModule> mModuleProvider) {
    this.mModuleProvider = mModuleProvider;
  }

  @Override
  public QuickPresenter get() {
    QuickPresenter instance = newInstance();
    // If the module provider throws, the new presenter is discarded and nothing is returned.
    BaseMVPPresenter_MembersInjector.injectMModule(instance, mModuleProvider.get());
    return instance;
  }

  public static QuickPresenter_Factory create(Provider<QuickModule> mModuleProvider) {
    return new QuickPresenter_Factory(mModuleProvider);
  }

  public static QuickPresenter newInstance() {
    return new QuickPresenter();
  }
}

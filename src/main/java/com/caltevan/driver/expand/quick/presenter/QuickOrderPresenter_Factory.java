/*
 * Produces QuickOrderPresenter instances, the presenter type that both QuickOrder and
 * QuickOrderVerify receive. get() constructs one, injects a QuickModule from the provider through
 * the base-presenter setter, and returns it.
 */
package com.caltevan.driver.expand.quick.presenter;

import com.caltevan.driver.base.BaseMVPPresenter_MembersInjector;
import com.caltevan.driver.expand.quick.presenter.QuickModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuickOrderPresenter_Factory implements Factory<QuickOrderPresenter> {
  private final Provider<QuickModule> mModuleProvider;

  public QuickOrderPresenter_Factory(Provider<QuickModule> mModuleProvider) {
    this.mModuleProvider = mModuleProvider;
  }

  @Override
  public QuickOrderPresenter get() {
    QuickOrderPresenter instance = newInstance();
    // One module is requested for each presenter built.
    BaseMVPPresenter_MembersInjector.injectMModule(instance, mModuleProvider.get());
    return instance;
  }

  public static QuickOrderPresenter_Factory create(Provider<QuickModule> mModuleProvider) {
    return new QuickOrderPresenter_Factory(mModuleProvider);
  }

  /**
   * Skips injection, so the presenter's module field stays unset here.
   */
  public static QuickOrderPresenter newInstance() {
    return new QuickOrderPresenter();
  }
}

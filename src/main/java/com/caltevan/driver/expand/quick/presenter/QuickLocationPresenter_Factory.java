/*
 * Creates a QuickLocationPresenter with its no-argument constructor, then gives it a QuickModule
 * through the base-presenter setter. The QuickModule type here is the one in the presenter
 * package, not the one that QuickModule_Factory in the parent package builds.
 */
package com.caltevan.driver.expand.quick.presenter;

import com.caltevan.driver.base.BaseMVPPresenter_MembersInjector;
import com.caltevan.driver.expand.quick.presenter.QuickModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuickLocationPresenter_Factory implements Factory<QuickLocationPresenter> {
  private final Provider<QuickModule> mModuleProvider;

  public QuickLocationPresenter_Factory(Provider<QuickModule> mModuleProvider) {
    this.mModuleProvider = mModuleProvider;
  }

  @Override
  public QuickLocationPresenter get() {
    QuickLocationPresenter instance = newInstance();
    BaseMVPPresenter_MembersInjector.injectMModule(instance, mModuleProvider.get());
    return instance;
  }

  public static QuickLocationPresenter_Factory create(Provider<QuickModule> mModuleProvider) {
    return new QuickLocationPresenter_Factory(mModuleProvider);
  }

  /**
   * Returns a presenter without its module set.
   */
  public static QuickLocationPresenter newInstance() {
    return new QuickLocationPresenter();
  }
}

/*
 * Creates OnLineMapPresenter objects. The presenter is built with its no-argument constructor, and
 * get then writes the OnLineModule from the provider into it through the base-presenter injector.
 */
package com.caltevan.driver.expand.online.presenter;

import com.caltevan.driver.base.BaseMVPPresenter_MembersInjector;
import com.caltevan.driver.expand.online.OnLineModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnLineMapPresenter_Factory implements Factory<OnLineMapPresenter> {
  /**
   * No module is taken from it until get is called.
   */
  private final Provider<OnLineModule> mModuleProvider;

  public OnLineMapPresenter_Factory(Provider<OnLineModule> mModuleProvider) {
    this.mModuleProvider = mModuleProvider;
  }

  @Override
  public OnLineMapPresenter get() {
    OnLineMapPresenter instance = newInstance();
    // One provider lookup per presenter; each built presenter gets whatever the provider returns
    // at that moment.
    BaseMVPPresenter_MembersInjector.injectMModule(instance, mModuleProvider.get());
    return instance;
  }

  public static OnLineMapPresenter_Factory create(Provider<OnLineModule> mModuleProvider) {
    return new OnLineMapPresenter_Factory(mModuleProvider);
  }

  public static OnLineMapPresenter newInstance() {
    // Builds the presenter without setting its module.
    return new OnLineMapPresenter();
  }
}

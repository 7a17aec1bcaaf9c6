/*
 * Produces DriverCommentPresenter objects whose module field holds a DriverCommentModule. get()
 * constructs the presenter with newInstance(), then resolves the stored provider and passes its
 * module to BaseMVPPresenter_MembersInjector.injectMModule. Only the provider is kept between
 * calls.
 */
package com.caltevan.driver.frame.presenter;

import com.caltevan.driver.base.BaseMVPPresenter_MembersInjector;
import com.caltevan.driver.frame.module.DriverCommentModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DriverCommentPresenter_Factory implements Factory<DriverCommentPresenter> {
  private final Provider<DriverCommentModule> mModuleProvider;

  public DriverCommentPresenter_Factory(Provider<DriverCommentModule> mModuleProvider) {
    this.mModuleProvider = mModuleProvider;
  }

  /**
   * A module is pulled from the provider on every call, so each returned presenter gets whatever
   * the provider yields at that moment.
   */
  @Override
  public DriverCommentPresenter get() {
    DriverCommentPresenter instance = newInstance();
    BaseMVPPresenter_MembersInjector.injectMModule(instance, mModuleProvider.get());
    return instance;
  }

  public static DriverCommentPresenter_Factory create(
      Provider<DriverCommentModule> mModuleProvider) {
    return new DriverCommentPresenter_Factory(mModuleProvider);
  }

  /**
   * Builds the presenter alone; its module field is set only by get() or
   * DriverCommentPresenter_MembersInjector.
   */
  public static DriverCommentPresenter newInstance() {
    return new DriverCommentPresenter();
  }
}

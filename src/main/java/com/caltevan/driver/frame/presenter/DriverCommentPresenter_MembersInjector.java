/*
 * Gives a DriverCommentPresenter built elsewhere its DriverCommentModule, resolving the stored
 * provider and handing the result to the BaseMVPPresenter_MembersInjector setter that
 * DriverCommentPresenter_Factory also uses. Calling injectMembers again resolves the provider
 * again and overwrites the previously set module.
 */
package com.caltevan.driver.frame.presenter;

import com.caltevan.driver.base.BaseMVPPresenter_MembersInjector;
import com.caltevan.driver.frame.module.DriverCommentModule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DriverCommentPresenter_MembersInjector implements MembersInjector<DriverCommentPresenter> {
  private final Provider<DriverCommentModule> mModuleProvider;

  public DriverCommentPresenter_MembersInjector(Provider<DriverCommentModule> mModuleProvider) {
    this.mModuleProvider = mModuleProvider;
  }

  public static MembersInjector<DriverCommentPresenter> create(
      Provider<DriverCommentModule> mModuleProvider) {
    return new DriverCommentPresenter_MembersInjector(mModuleProvider);
  }

  @Override
  public void injectMembers(DriverCommentPresenter instance) {
    BaseMVPPresenter_MembersInjector.injectMModule(instance, mModuleProvider.get());
  }
}

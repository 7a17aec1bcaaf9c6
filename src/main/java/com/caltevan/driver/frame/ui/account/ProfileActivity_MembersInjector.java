/*
 * Gives a ProfileActivity its ProfilePresenter and OrderModule from two providers. create and the
 * public constructor are equivalent ways to build the injector. injectMembers then assigns the
 * base activity's fields through BaseActivity_MembersInjector for each instance it receives.
 */
package com.caltevan.driver.frame.ui.account;

import com.caltevan.driver.frame.module.OrderModule;
import com.caltevan.driver.frame.presenter.ProfilePresenter;
import com.caltevan.driver.frame.ui.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileActivity_MembersInjector implements MembersInjector<ProfileActivity> {
  private final Provider<ProfilePresenter> mPresenterProvider;

  private final Provider<OrderModule> orderModuleProvider;

  public ProfileActivity_MembersInjector(
      Provider<ProfilePresenter> mPresenterProvider,
      Provider<OrderModule> orderModuleProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.orderModuleProvider = orderModuleProvider;
  }

  public static MembersInjector<ProfileActivity> create(
      Provider<ProfilePresenter> mPresenterProvider,
      Provider<OrderModule> orderModuleProvider) {
    return new ProfileActivity_MembersInjector(
        mPresenterProvider, orderModuleProvider);
  }

  @Override
  public void injectMembers(ProfileActivity instance) {
    // This compiles only while ProfileActivity is a BaseActivity whose presenter type accepts a
    // ProfilePresenter, so changing its type arguments breaks the call.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectOrderModule(instance, orderModuleProvider.get());
  }
}

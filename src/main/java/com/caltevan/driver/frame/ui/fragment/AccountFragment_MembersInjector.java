/*
 * Fills an AccountFragment's presenter field with a LoginPresenter taken from the supplied
 * Provider. The write goes through the shared BaseFragment setter, so the field assignment lives
 * in one place.
 */
package com.caltevan.driver.frame.ui.fragment;

import com.caltevan.driver.frame.presenter.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountFragment_MembersInjector implements MembersInjector<AccountFragment> {
  private final Provider<LoginPresenter> mPresenterProvider;

  public AccountFragment_MembersInjector(Provider<LoginPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AccountFragment> create(
      Provider<LoginPresenter> mPresenterProvider) {
    return new AccountFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AccountFragment instance) {
    // get() is called on every injection, so whether two fragments share one presenter depends on
    // how the Provider is scoped.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

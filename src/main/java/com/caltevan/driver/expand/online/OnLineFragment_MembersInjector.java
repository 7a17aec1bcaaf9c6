/*
 * Gives an OnLineFragment its OnLinePresenter by way of Dagger's MembersInjector contract and the
 * shared BaseFragment helper.
 */
package com.caltevan.driver.expand.online;

import com.caltevan.driver.expand.online.presenter.OnLinePresenter;
import com.caltevan.driver.frame.ui.fragment.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnLineFragment_MembersInjector implements MembersInjector<OnLineFragment> {
  private final Provider<OnLinePresenter> mPresenterProvider;

  public OnLineFragment_MembersInjector(Provider<OnLinePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Only stores the provider. No presenter is obtained until injectMembers, and a new get() call
   * happens on each such injection.
   */
  public static MembersInjector<OnLineFragment> create(
      Provider<OnLinePresenter> mPresenterProvider) {
    return new OnLineFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OnLineFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

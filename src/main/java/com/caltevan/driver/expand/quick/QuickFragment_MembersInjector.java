/*
 * Supplies QuickFragment with its presenter. The static create wraps a provider, and each
 * injectMembers call pulls one QuickPresenter from it and hands it to the base-fragment setter, so
 * the fragment's field is set only after injectMembers runs.
 */
package com.caltevan.driver.expand.quick;

import com.caltevan.driver.expand.quick.presenter.QuickPresenter;
import com.caltevan.driver.frame.ui.fragment.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuickFragment_MembersInjector implements MembersInjector<QuickFragment> {
  private final Provider<QuickPresenter> mPresenterProvider;

  public QuickFragment_MembersInjector(Provider<QuickPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<QuickFragment> create(
      Provider<QuickPresenter> mPresenterProvider) {
    return new QuickFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(QuickFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

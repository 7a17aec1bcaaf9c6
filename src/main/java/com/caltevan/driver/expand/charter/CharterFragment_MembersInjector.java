/*
 * Fills a CharterFragment's presenter after the fragment exists. It takes a CharterPresenter from
 * the provider it was built with and stores it through
 * BaseFragment_MembersInjector.injectMPresenter, which places the presenter in a field declared by
 * the fragment's base class.
 */
package com.caltevan.driver.expand.charter;

import com.caltevan.driver.expand.charter.presenter.CharterPresenter;
import com.caltevan.driver.frame.ui.fragment.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CharterFragment_MembersInjector implements MembersInjector<CharterFragment> {
  private final Provider<CharterPresenter> mPresenterProvider;

  public CharterFragment_MembersInjector(Provider<CharterPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CharterFragment> create(
      Provider<CharterPresenter> mPresenterProvider) {
    return new CharterFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CharterFragment instance) {
    // The provider is read on every call rather than once at construction, so whether fragments
    // share a presenter depends on that provider.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

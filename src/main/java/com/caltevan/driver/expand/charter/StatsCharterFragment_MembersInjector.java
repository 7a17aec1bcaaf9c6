/*
 * Fills a StatsCharterFragment's presenter after the fragment exists. It takes a
 * StatsCharterPresenter from its provider and stores it through
 * BaseFragment_MembersInjector.injectMPresenter, so the field set is the one declared by the
 * fragment's base class.
 */
package com.caltevan.driver.expand.charter;

import com.caltevan.driver.expand.charter.presenter.StatsCharterPresenter;
import com.caltevan.driver.frame.ui.fragment.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StatsCharterFragment_MembersInjector implements
    MembersInjector<StatsCharterFragment> {
  private final Provider<StatsCharterPresenter> mPresenterProvider;

  public StatsCharterFragment_MembersInjector(
      Provider<StatsCharterPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StatsCharterFragment> create(
      Provider<StatsCharterPresenter> mPresenterProvider) {
    return new StatsCharterFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StatsCharterFragment instance) {
    // The provider is read on each injection, so whether two fragments share a presenter depends
    // on that provider.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

/*
 * Puts a StatsCharteredPresenter into a StatsCharteredFragment's inherited presenter field. It
 * takes one from the stored Provider on every injectMembers call and writes it through the base
 * fragment's injector helper.
 */
package com.caltevan.driver.expand.chartered;

import com.caltevan.driver.expand.chartered.presenter.StatsCharteredPresenter;
import com.caltevan.driver.frame.ui.fragment.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StatsCharteredFragment_MembersInjector
    implements MembersInjector<StatsCharteredFragment> {
  private final Provider<StatsCharteredPresenter> mPresenterProvider;

  public StatsCharteredFragment_MembersInjector(
      Provider<StatsCharteredPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StatsCharteredFragment> create(
      Provider<StatsCharteredPresenter> mPresenterProvider) {
    return new StatsCharteredFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StatsCharteredFragment instance) {
    // Whatever get() returns goes to the helper unchecked. A repeat call replaces the earlier
    // presenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

/*
 * Fills a CharteredFragment's inherited presenter field. Each injectMembers call takes a
 * CharteredPresenter from the stored Provider and writes it through the base fragment's injector
 * helper.
 */
package com.caltevan.driver.expand.chartered;

import com.caltevan.driver.expand.chartered.presenter.CharteredPresenter;
import com.caltevan.driver.frame.ui.fragment.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CharteredFragment_MembersInjector
    implements MembersInjector<CharteredFragment> {
  private final Provider<CharteredPresenter> mPresenterProvider;

  public CharteredFragment_MembersInjector(
      Provider<CharteredPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CharteredFragment> create(
      Provider<CharteredPresenter> mPresenterProvider) {
    return new CharteredFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CharteredFragment instance) {
    // get() runs on every injection, so whether fragments share one presenter depends only on the
    // provider.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

/*
 * Gives a StatsQuickFragment its StatsQuickPresenter through the base-fragment presenter setter,
 * drawing one value from the stored provider each time injectMembers runs.
 */
package com.caltevan.driver.expand.quick;

import com.caltevan.driver.expand.quick.presenter.StatsQuickPresenter;
import com.caltevan.driver.frame.ui.fragment.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StatsQuickFragment_MembersInjector implements MembersInjector<StatsQuickFragment> {
  private final Provider<StatsQuickPresenter> mPresenterProvider;

  public StatsQuickFragment_MembersInjector(Provider<StatsQuickPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StatsQuickFragment> create(
      Provider<StatsQuickPresenter> mPresenterProvider) {
    return new StatsQuickFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StatsQuickFragment instance) {
    // This class sets the fragment's inherited presenter field only when this runs, and calling it
    // again replaces the field with the result of a new get() call.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

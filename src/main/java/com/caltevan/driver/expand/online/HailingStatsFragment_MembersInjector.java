/*
 * Supplies a HailingStatsFragment with its HailingStatsPresenter through Dagger's MembersInjector
 * contract, using the shared BaseFragment helper rather than setting anything itself.
 */
package com.caltevan.driver.expand.online;

import com.caltevan.driver.expand.online.presenter.HailingStatsPresenter;
import com.caltevan.driver.frame.ui.fragment.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HailingStatsFragment_MembersInjector implements MembersInjector<HailingStatsFragment> {
  private final Provider<HailingStatsPresenter> mPresenterProvider;

  public HailingStatsFragment_MembersInjector(Provider<HailingStatsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HailingStatsFragment> create(
      Provider<HailingStatsPresenter> mPresenterProvider) {
    return new HailingStatsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HailingStatsFragment instance) {
    // The provider is queried on every call, so injecting twice asks for a presenter twice.
    // Whether that yields the same object depends on the provider's binding.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

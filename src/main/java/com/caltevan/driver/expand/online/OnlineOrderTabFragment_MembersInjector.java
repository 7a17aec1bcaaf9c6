/*
 * Gives an OnlineOrderTabFragment an OnLineListPresenter through Dagger's MembersInjector contract
 * and the BaseFragment helper. The same presenter type also backs OnLineOrderList.
 */
package com.caltevan.driver.expand.online;

import com.caltevan.driver.expand.online.presenter.OnLineListPresenter;
import com.caltevan.driver.frame.ui.fragment.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnlineOrderTabFragment_MembersInjector implements MembersInjector<OnlineOrderTabFragment> {
  private final Provider<OnLineListPresenter> mPresenterProvider;

  public OnlineOrderTabFragment_MembersInjector(Provider<OnLineListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OnlineOrderTabFragment> create(
      Provider<OnLineListPresenter> mPresenterProvider) {
    return new OnlineOrderTabFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OnlineOrderTabFragment instance) {
    // The provider is read on each call, so whether two tab fragments share a presenter depends on
    // how the OnLineListPresenter binding is scoped.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

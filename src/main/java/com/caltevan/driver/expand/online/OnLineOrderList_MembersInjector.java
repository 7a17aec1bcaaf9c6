/*
 * Supplies an OnLineOrderList with an OnLineListPresenter and an OrderModule through Dagger's
 * MembersInjector contract. The same presenter type is also injected into OnlineOrderTabFragment,
 * but through the BaseFragment helper rather than the BaseActivity one used here.
 */
package com.caltevan.driver.expand.online;

import com.caltevan.driver.expand.online.presenter.OnLineListPresenter;
import com.caltevan.driver.frame.module.OrderModule;
import com.caltevan.driver.frame.ui.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnLineOrderList_MembersInjector implements MembersInjector<OnLineOrderList> {
  private final Provider<OnLineListPresenter> mPresenterProvider;

  private final Provider<OrderModule> orderModuleProvider;

  public OnLineOrderList_MembersInjector(Provider<OnLineListPresenter> mPresenterProvider,
      Provider<OrderModule> orderModuleProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.orderModuleProvider = orderModuleProvider;
  }

  public static MembersInjector<OnLineOrderList> create(
      Provider<OnLineListPresenter> mPresenterProvider,
      Provider<OrderModule> orderModuleProvider) {
    return new OnLineOrderList_MembersInjector(mPresenterProvider, orderModuleProvider);
  }

  @Override
  public void injectMembers(OnLineOrderList instance) {
    // Each injection queries both providers anew, presenter first. A failure there stops the call
    // before the module is fetched.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectOrderModule(instance, orderModuleProvider.get());
  }
}

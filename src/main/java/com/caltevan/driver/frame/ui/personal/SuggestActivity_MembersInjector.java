/*
 * Supplies a SuggestActivity with a SuggestPresenter and an OrderModule. Both Providers are stored
 * as final fields, and injectMembers pulls one value from each and passes it to the matching
 * BaseActivity setter. Nothing is held between injections except the Providers.
 */
package com.caltevan.driver.frame.ui.personal;

import com.caltevan.driver.frame.module.OrderModule;
import com.caltevan.driver.frame.presenter.SuggestPresenter;
import com.caltevan.driver.frame.ui.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SuggestActivity_MembersInjector implements MembersInjector<SuggestActivity> {
  private final Provider<SuggestPresenter> mPresenterProvider;

  private final Provider<OrderModule> orderModuleProvider;

  public SuggestActivity_MembersInjector(Provider<SuggestPresenter> mPresenterProvider,
      Provider<OrderModule> orderModuleProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.orderModuleProvider = orderModuleProvider;
  }

  /**
   * Same as the constructor; the arguments are stored in the order given, presenter Provider then
   * order module Provider.
   */
  public static MembersInjector<SuggestActivity> create(
      Provider<SuggestPresenter> mPresenterProvider, Provider<OrderModule> orderModuleProvider) {
    return new SuggestActivity_MembersInjector(mPresenterProvider, orderModuleProvider);
  }

  @Override
  public void injectMembers(SuggestActivity instance) {
    // Presenter first; the order module is fetched only after this call returns.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectOrderModule(instance, orderModuleProvider.get());
  }
}

/*
 * Supplies an existing AddrSearchActivity with an AddrSearchPresenter and an OrderModule through
 * Dagger's MembersInjector contract. The two providers are kept from construction. Each
 * injectMembers call takes one value from each provider and hands it, along with the activity, to
 * the BaseActivity_MembersInjector helpers.
 */
package com.caltevan.driver.expand.driving;

import com.caltevan.driver.expand.driving.presenter.AddrSearchPresenter;
import com.caltevan.driver.frame.module.OrderModule;
import com.caltevan.driver.frame.ui.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddrSearchActivity_MembersInjector
    implements MembersInjector<AddrSearchActivity> {
  private final Provider<AddrSearchPresenter> mPresenterProvider;

  private final Provider<OrderModule> orderModuleProvider;

  public AddrSearchActivity_MembersInjector(
      Provider<AddrSearchPresenter> mPresenterProvider,
      Provider<OrderModule> orderModuleProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.orderModuleProvider = orderModuleProvider;
  }

  /**
   * Static alternative to the constructor; it only wraps the same two providers.
   */
  public static MembersInjector<AddrSearchActivity> create(
      Provider<AddrSearchPresenter> mPresenterProvider,
      Provider<OrderModule> orderModuleProvider) {
    return new AddrSearchActivity_MembersInjector(mPresenterProvider, orderModuleProvider);
  }

  @Override
  public void injectMembers(AddrSearchActivity instance) {
    // Provider.get runs on every call, so injecting twice asks each provider again.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectOrderModule(instance, orderModuleProvider.get());
  }
}

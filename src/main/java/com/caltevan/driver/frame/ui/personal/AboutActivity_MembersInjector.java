/*
 * Supplies an AboutActivity with two dependencies, an AboutPresenter and an OrderModule, each
 * taken from its own Provider and written through static setters on BaseActivity_MembersInjector.
 * The injector holds only the Providers, and the values are fetched on every injectMembers call,
 * presenter first, then the order module.
 */
package com.caltevan.driver.frame.ui.personal;

import com.caltevan.driver.frame.module.OrderModule;
import com.caltevan.driver.frame.presenter.AboutPresenter;
import com.caltevan.driver.frame.ui.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutActivity_MembersInjector implements MembersInjector<AboutActivity> {
  private final Provider<AboutPresenter> mPresenterProvider;

  private final Provider<OrderModule> orderModuleProvider;

  public AboutActivity_MembersInjector(Provider<AboutPresenter> mPresenterProvider,
      Provider<OrderModule> orderModuleProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.orderModuleProvider = orderModuleProvider;
  }

  /**
   * Static factory matching the constructor; the arguments come in presenter Provider, then order
   * module Provider order.
   */
  public static MembersInjector<AboutActivity> create(Provider<AboutPresenter> mPresenterProvider,
      Provider<OrderModule> orderModuleProvider) {
    return new AboutActivity_MembersInjector(mPresenterProvider, orderModuleProvider);
  }

  @Override
  public void injectMembers(AboutActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    // Runs after the presenter is set, so if the OrderModule Provider throws, the presenter is
    // already assigned.
    BaseActivity_MembersInjector.injectOrderModule(instance, orderModuleProvider.get());
  }
}

/*
 * Injects a StatsSaleActivity with a StatsSalePresenter and an OrderModule. The two providers are
 * fixed when the injector is built, and injectMembers asks each for a value at call time and
 * passes both to BaseActivity_MembersInjector. The instance must therefore already exist, and
 * injection happens separately from its construction.
 */
package com.caltevan.driver.expand.sale;

import com.caltevan.driver.expand.sale.presenter.StatsSalePresenter;
import com.caltevan.driver.frame.module.OrderModule;
import com.caltevan.driver.frame.ui.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StatsSaleActivity_MembersInjector implements MembersInjector<StatsSaleActivity> {
  private final Provider<StatsSalePresenter> mPresenterProvider;

  private final Provider<OrderModule> orderModuleProvider;

  public StatsSaleActivity_MembersInjector(Provider<StatsSalePresenter> mPresenterProvider,
      Provider<OrderModule> orderModuleProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.orderModuleProvider = orderModuleProvider;
  }

  public static MembersInjector<StatsSaleActivity> create(
      Provider<StatsSalePresenter> mPresenterProvider,
      Provider<OrderModule> orderModuleProvider) {
    return new StatsSaleActivity_MembersInjector(mPresenterProvider, orderModuleProvider);
  }

  @Override
  public void injectMembers(StatsSaleActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectOrderModule(instance, orderModuleProvider.get());
  }
}

/*
 * Injects a SaleLocationActivity with its SaleLocationPresenter and OrderModule; the class name
 * omits "Activity" while its type parameter includes it. Each injectMembers call fetches a value
 * from both stored providers and forwards them to the base-activity helpers, presenter first and
 * order module second.
 */
package com.caltevan.driver.expand.sale;

import com.caltevan.driver.expand.sale.presenter.SaleLocationPresenter;
import com.caltevan.driver.frame.module.OrderModule;
import com.caltevan.driver.frame.ui.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SaleLocation_MembersInjector implements MembersInjector<SaleLocationActivity> {
  private final Provider<SaleLocationPresenter> mPresenterProvider;

  private final Provider<OrderModule> orderModuleProvider;

  public SaleLocation_MembersInjector(Provider<SaleLocationPresenter> mPresenterProvider,
      Provider<OrderModule> orderModuleProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.orderModuleProvider = orderModuleProvider;
  }

  public static MembersInjector<SaleLocationActivity> create(
      Provider<SaleLocationPresenter> mPresenterProvider,
      Provider<OrderModule> orderModuleProvider) {
    return new SaleLocation_MembersInjector(mPresenterProvider, orderModuleProvider);
  }

  @Override
  public void injectMembers(SaleLocationActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectOrderModule(instance, orderModuleProvider.get());
  }
}

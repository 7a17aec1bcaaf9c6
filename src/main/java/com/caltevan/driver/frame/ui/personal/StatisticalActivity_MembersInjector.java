/*
 * Injects a StatisticalActivity with three dependencies. A MainPresenter and an OrderModule are
 * set through the BaseActivity setters, and a StatisticalFactory is written by this class's own
 * injectMFragmentFactory. The factory is a field of StatisticalActivity itself, which is why its
 * setter lives here. injectMembers fetches all three from their Providers in presenter, module,
 * factory order.
 */
package com.caltevan.driver.frame.ui.personal;

import com.caltevan.driver.frame.adapter.StatisticalFactory;
import com.caltevan.driver.frame.module.OrderModule;
import com.caltevan.driver.frame.presenter.MainPresenter;
import com.caltevan.driver.frame.ui.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StatisticalActivity_MembersInjector implements MembersInjector<StatisticalActivity> {
  private final Provider<MainPresenter> mPresenterProvider;

  private final Provider<OrderModule> orderModuleProvider;

  /**
   * Source of the StatisticalFactory, read only inside injectMembers.
   */
  private final Provider<StatisticalFactory> mFragmentFactoryProvider;

  public StatisticalActivity_MembersInjector(Provider<MainPresenter> mPresenterProvider,
      Provider<OrderModule> orderModuleProvider,
      Provider<StatisticalFactory> mFragmentFactoryProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.orderModuleProvider = orderModuleProvider;
    this.mFragmentFactoryProvider = mFragmentFactoryProvider;
  }

  public static MembersInjector<StatisticalActivity> create(
      Provider<MainPresenter> mPresenterProvider, Provider<OrderModule> orderModuleProvider,
      Provider<StatisticalFactory> mFragmentFactoryProvider) {
    return new StatisticalActivity_MembersInjector(mPresenterProvider, orderModuleProvider, mFragmentFactoryProvider);
  }

  @Override
  public void injectMembers(StatisticalActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectOrderModule(instance, orderModuleProvider.get());
    // Runs last, so the factory field is still unset while the presenter and order module are
    // being assigned.
    injectMFragmentFactory(instance, mFragmentFactoryProvider.get());
  }

  /**
   * Public and static so the field can be set without an injector instance. It assigns directly,
   * so mFragmentFactory cannot be private to StatisticalActivity.
   */
  public static void injectMFragmentFactory(StatisticalActivity instance,
      StatisticalFactory mFragmentFactory) {
    instance.mFragmentFactory = mFragmentFactory;
  }
}

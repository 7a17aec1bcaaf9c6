/*
 * Injects a MainActivity with three values: the presenter and order module declared on the base
 * activity, and a MainFactory declared on MainActivity itself. The first two are written through
 * BaseActivity_MembersInjector, and the third through this class's own static method, which can
 * also set the factory alone. create bundles the three providers, and injectMembers runs once for
 * each activity.
 */
package com.caltevan.driver.frame.ui;

import com.caltevan.driver.frame.adapter.MainFactory;
import com.caltevan.driver.frame.module.OrderModule;
import com.caltevan.driver.frame.presenter.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<MainPresenter> mPresenterProvider;
  private final Provider<OrderModule> orderModuleProvider;
  private final Provider<MainFactory> mFragmentFactoryProvider;

  public MainActivity_MembersInjector(Provider<MainPresenter> mPresenterProvider,
                                      Provider<OrderModule> orderModuleProvider,
                                      Provider<MainFactory> mFragmentFactoryProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.orderModuleProvider = orderModuleProvider;
    this.mFragmentFactoryProvider = mFragmentFactoryProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<MainPresenter> mPresenterProvider,
                                                    Provider<OrderModule> orderModuleProvider,
                                                    Provider<MainFactory> mFragmentFactoryProvider) {
    return new MainActivity_MembersInjector(
        mPresenterProvider, orderModuleProvider, mFragmentFactoryProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The order is presenter, then order module, then fragment factory; an exception from any get
    // stops the sequence and leaves the later fields unset.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectOrderModule(instance, orderModuleProvider.get());
    injectMFragmentFactory(instance, mFragmentFactoryProvider.get());
  }

  public static void injectMFragmentFactory(MainActivity instance,
                                            MainFactory mFragmentFactory) {
    // This is a direct write with no null check, so mFragmentFactory must be visible to this
    // package.
    instance.mFragmentFactory = mFragmentFactory;
  }
}

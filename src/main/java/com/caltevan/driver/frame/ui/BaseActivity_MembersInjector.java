/*
 * Fills the presenter and order-module fields of a BaseActivity from two providers. A caller
 * builds an injector with create and then calls injectMembers once for each activity. The two
 * static inject methods hold the actual field writes, so injectors for subclasses can reuse them
 * instead of repeating the assignments.
 */
package com.caltevan.driver.frame.ui;

import androidx.databinding.ViewDataBinding;

import com.caltevan.driver.base.BaseMVPPresenter;
import com.caltevan.driver.frame.module.OrderModule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class  BaseActivity_MembersInjector<P extends BaseMVPPresenter<?, ?>, DB extends ViewDataBinding>
        implements MembersInjector<BaseActivity<P, DB>> {
  private final Provider<P> mPresenterProvider;
  private final Provider<OrderModule> orderModuleProvider;

  public BaseActivity_MembersInjector(
      Provider<P> mPresenterProvider, Provider<OrderModule> orderModuleProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.orderModuleProvider = orderModuleProvider;
  }

  public static <
          P extends BaseMVPPresenter<?, ?>,
          DB extends ViewDataBinding>
      MembersInjector<BaseActivity<P, DB>> create(
          Provider<P> mPresenterProvider,
          Provider<OrderModule> orderModuleProvider) {
    return new  BaseActivity_MembersInjector<P, DB>(
        mPresenterProvider, orderModuleProvider);
  }

  @Override
  public void injectMembers(BaseActivity<P, DB> instance) {
    // The presenter is fetched and stored before the order module, so if the second get throws,
    // the activity keeps a presenter but has no order module.
    injectMPresenter(instance, mPresenterProvider.get());
    injectOrderModule(instance, orderModuleProvider.get());
  }

  public static <P extends BaseMVPPresenter<?, ?>, DB extends ViewDataBinding> void injectMPresenter(
      BaseActivity<P, DB> instance, P mPresenter) {
    // This writes the field directly, so mPresenter must not be private; a null from the provider
    // is stored without a check.
    instance.mPresenter = mPresenter;
  }

  public static <P extends BaseMVPPresenter<?, ?>, DB extends ViewDataBinding>
      void injectOrderModule(BaseActivity<P, DB> instance, OrderModule orderModule) {
    instance.orderModule = orderModule;
  }
}

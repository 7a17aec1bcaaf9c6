/*
 * Injects a TrackMap activity through Dagger's MembersInjector contract. It gives the activity a
 * BlankPresenter instead of a screen-specific presenter, plus an OrderModule, both handed to the
 * shared BaseActivity helpers.
 */
package com.caltevan.driver.expand.online;

import com.caltevan.driver.base.BlankPresenter;
import com.caltevan.driver.frame.module.OrderModule;
import com.caltevan.driver.frame.ui.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrackMap_MembersInjector implements MembersInjector<TrackMap> {
  private final Provider<BlankPresenter> mPresenterProvider;

  private final Provider<OrderModule> orderModuleProvider;

  public TrackMap_MembersInjector(Provider<BlankPresenter> mPresenterProvider,
      Provider<OrderModule> orderModuleProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.orderModuleProvider = orderModuleProvider;
  }

  /**
   * Static factory matching the constructor. No values are resolved here.
   */
  public static MembersInjector<TrackMap> create(Provider<BlankPresenter> mPresenterProvider,
      Provider<OrderModule> orderModuleProvider) {
    return new TrackMap_MembersInjector(mPresenterProvider, orderModuleProvider);
  }

  @Override
  public void injectMembers(TrackMap instance) {
    // The presenter is fetched and injected before the module. A throw from its provider leaves
    // the OrderModule unset.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectOrderModule(instance, orderModuleProvider.get());
  }
}

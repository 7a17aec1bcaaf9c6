/*
 * Sets a CharterLocation's presenter and order module, both held in BaseActivity fields, through
 * BaseActivity_MembersInjector. The two providers are kept from construction, whether through
 * create or the constructor. Both are read on every injectMembers call, so nothing is fetched
 * before injection.
 */
package com.caltevan.driver.expand.charter;

import com.caltevan.driver.base.BlankPresenter;
import com.caltevan.driver.frame.module.OrderModule;
import com.caltevan.driver.frame.ui.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CharterLocation_MembersInjector implements MembersInjector<CharterLocation> {
  private final Provider<BlankPresenter> mPresenterProvider;

  private final Provider<OrderModule> orderModuleProvider;

  public CharterLocation_MembersInjector(
      Provider<BlankPresenter> mPresenterProvider, Provider<OrderModule> orderModuleProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.orderModuleProvider = orderModuleProvider;
  }

  public static MembersInjector<CharterLocation> create(
      Provider<BlankPresenter> mPresenterProvider, Provider<OrderModule> orderModuleProvider) {
    return new CharterLocation_MembersInjector(mPresenterProvider, orderModuleProvider);
  }

  @Override
  public void injectMembers(CharterLocation instance) {
    // The presenter is set first; if either provider throws, injectMembers throws and any field
    // not yet reached stays unset.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectOrderModule(instance, orderModuleProvider.get());
  }
}

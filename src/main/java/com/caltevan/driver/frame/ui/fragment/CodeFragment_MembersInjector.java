/*
 * Gives a CodeFragment its LoginPresenter through the BaseFragment setter, the same way the
 * AccountFragment injector does. Both fragments therefore take their presenter from a
 * LoginPresenter Provider.
 */
package com.caltevan.driver.frame.ui.fragment;

import com.caltevan.driver.frame.presenter.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CodeFragment_MembersInjector implements MembersInjector<CodeFragment> {
  private final Provider<LoginPresenter> mPresenterProvider;

  public CodeFragment_MembersInjector(Provider<LoginPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CodeFragment> create(Provider<LoginPresenter> mPresenterProvider) {
    return new CodeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CodeFragment instance) {
    // The presenter is fetched at injection time, not when the injector is built. This means
    // create can be called before the Provider is ready to supply one.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

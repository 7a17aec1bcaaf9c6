/*
 * Assigns a presenter to a BaseFragment's mPresenter field and is generic over the presenter and
 * data binding types. The static injectMPresenter is also called by the AccountFragment and
 * CodeFragment injectors, so their presenters go through this one setter.
 */
package com.caltevan.driver.frame.ui.fragment;

import androidx.databinding.ViewDataBinding;

import com.caltevan.driver.base.BaseMVPPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector<P extends BaseMVPPresenter<?, ?>,
        DB extends ViewDataBinding> implements MembersInjector<BaseFragment<P, DB>> {
  /**
   * Consulted once per injectMembers call, not at construction.
   */
  private final Provider<P> mPresenterProvider;

  public BaseFragment_MembersInjector(Provider<P> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <P extends BaseMVPPresenter<?, ?>, DB extends ViewDataBinding>
      MembersInjector<BaseFragment<P, DB>> create(Provider<P> mPresenterProvider) {
    return new BaseFragment_MembersInjector<P, DB>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseFragment<P, DB> instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static <P extends BaseMVPPresenter<?, ?>, DB extends ViewDataBinding>
      void injectMPresenter(BaseFragment<P, DB> instance, P mPresenter) {
    // The field is written directly, so mPresenter cannot be private to BaseFragment. A null from
    // the Provider is stored as is.
    instance.mPresenter = mPresenter;
  }
}

/*
 * Gives an existing DrivingMapFragment its DrivingPresenter through Dagger's MembersInjector
 * interface. The single provider is stored at construction, and each injectMembers call takes one
 * presenter from it and passes it with the fragment to
 * BaseFragment_MembersInjector.injectMPresenter.
 */
package com.caltevan.driver.expand.driving;

import com.caltevan.driver.expand.driving.presenter.DrivingPresenter;
import com.caltevan.driver.frame.ui.fragment.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DrivingMapFragment_MembersInjector implements MembersInjector<DrivingMapFragment> {
  private final Provider<DrivingPresenter> mPresenterProvider;

  public DrivingMapFragment_MembersInjector(Provider<DrivingPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DrivingMapFragment> create(
      Provider<DrivingPresenter> mPresenterProvider) {
    return new DrivingMapFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DrivingMapFragment instance) {
    // Unlike the activity injectors in this package, this injector sets no OrderModule.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

/*
 * Builds AccountModule objects: get constructs a bare module through newInstance, then passes each
 * of six provided API clients into the fields the module inherits from BaseMVPModule, using the
 * static setters of BaseMVPModule_MembersInjector. The three NetApi providers share one type, so
 * they are told apart only by their position in the constructor and in create; swapping two of
 * those arguments would wire the wrong client without any compile error.
 */
package com.caltevan.driver.frame.module;

import com.caltevan.driver.base.BaseMVPModule_MembersInjector;
import com.caltevan.driver.base.api.DrivingApi;
import com.caltevan.driver.base.net.MapApi;
import com.caltevan.driver.base.net.MidApi;
import com.caltevan.driver.base.net.NetApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountModule_Factory implements Factory<AccountModule> {
  private final Provider<NetApi> netApiProvider;

  /**
   * Kept separate from netApiProvider although it has the same type; it feeds injectCommonApi.
   */
  private final Provider<NetApi> commonApiProvider;

  private final Provider<NetApi> interApiProvider;

  private final Provider<MidApi> midApiProvider;

  private final Provider<DrivingApi> drivingApiProvider;

  private final Provider<MapApi> mapApiProvider;

  public AccountModule_Factory(Provider<NetApi> netApiProvider,
      Provider<NetApi> commonApiProvider, Provider<NetApi> interApiProvider,
      Provider<MidApi> midApiProvider, Provider<DrivingApi> drivingApiProvider,
      Provider<MapApi> mapApiProvider) {
    this.netApiProvider = netApiProvider;
    this.commonApiProvider = commonApiProvider;
    this.interApiProvider = interApiProvider;
    this.midApiProvider = midApiProvider;
    this.drivingApiProvider = drivingApiProvider;
    this.mapApiProvider = mapApiProvider;
  }

  /**
   * Every provider is asked once per call in a fixed order: net, common, inter, mid, driving, map.
   * The module is returned only after all six fields are set.
   */
  @Override
  public AccountModule get() {
    AccountModule instance = newInstance();
    BaseMVPModule_MembersInjector.injectNetApi(instance, netApiProvider.get());
    BaseMVPModule_MembersInjector.injectCommonApi(instance, commonApiProvider.get());
    BaseMVPModule_MembersInjector.injectInterApi(instance, interApiProvider.get());
    BaseMVPModule_MembersInjector.injectMidApi(instance, midApiProvider.get());
    BaseMVPModule_MembersInjector.injectDrivingApi(instance, drivingApiProvider.get());
    BaseMVPModule_MembersInjector.injectMapApi(instance, mapApiProvider.get());
    return instance;
  }

  public static AccountModule_Factory create(Provider<NetApi> netApiProvider,
      Provider<NetApi> commonApiProvider, Provider<NetApi> interApiProvider,
      Provider<MidApi> midApiProvider, Provider<DrivingApi> drivingApiProvider,
      Provider<MapApi> mapApiProvider) {
    return new AccountModule_Factory(netApiProvider, commonApiProvider, interApiProvider, midApiProvider, drivingApiProvider, mapApiProvider);
  }

  public static AccountModule newInstance() {
    return new AccountModule();
  }
}

/*
 * Sets the six API client fields that AccountModule inherits from BaseMVPModule on an instance
 * built elsewhere, one provider per field. It repeats, step for step, the injection done in
 * AccountModule_Factory.get, so both paths wire a module the same way when given the same
 * providers. The three NetApi providers differ only by parameter position, so the argument order
 * in create and in the constructor decides which client lands in which field.
 */
package com.caltevan.driver.frame.module;

import com.caltevan.driver.base.BaseMVPModule_MembersInjector;
import com.caltevan.driver.base.api.DrivingApi;
import com.caltevan.driver.base.net.MapApi;
import com.caltevan.driver.base.net.MidApi;
import com.caltevan.driver.base.net.NetApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountModule_MembersInjector implements MembersInjector<AccountModule> {
  private final Provider<NetApi> netApiProvider;

  private final Provider<NetApi> commonApiProvider;

  private final Provider<NetApi> interApiProvider;

  private final Provider<MidApi> midApiProvider;

  private final Provider<DrivingApi> drivingApiProvider;

  private final Provider<MapApi> mapApiProvider;

  public AccountModule_MembersInjector(Provider<NetApi> netApiProvider,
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
   * Returns a new injector on each call and caches nothing, unlike the holder used by the
   * dependency-free factories.
   */
  public static MembersInjector<AccountModule> create(Provider<NetApi> netApiProvider,
      Provider<NetApi> commonApiProvider, Provider<NetApi> interApiProvider,
      Provider<MidApi> midApiProvider, Provider<DrivingApi> drivingApiProvider,
      Provider<MapApi> mapApiProvider) {
    return new AccountModule_MembersInjector(netApiProvider, commonApiProvider, interApiProvider, midApiProvider, drivingApiProvider, mapApiProvider);
  }

  /**
   * Overwrites any values already in these fields, asking each provider once.
   */
  @Override
  public void injectMembers(AccountModule instance) {
    BaseMVPModule_MembersInjector.injectNetApi(instance, netApiProvider.get());
    BaseMVPModule_MembersInjector.injectCommonApi(instance, commonApiProvider.get());
    BaseMVPModule_MembersInjector.injectInterApi(instance, interApiProvider.get());
    BaseMVPModule_MembersInjector.injectMidApi(instance, midApiProvider.get());
    BaseMVPModule_MembersInjector.injectDrivingApi(instance, drivingApiProvider.get());
    BaseMVPModule_MembersInjector.injectMapApi(instance, mapApiProvider.get());
  }
}

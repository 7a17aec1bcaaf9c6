/*
 * Fills the six network dependencies of a DrivingModule that already exists, acting as Dagger's
 * MembersInjector. The providers are stored at construction. injectMembers takes one value from
 * each and passes it to the matching BaseMVPModule_MembersInjector helper, in the same order
 * DrivingModule_Factory.get uses after it constructs a module. It never creates a module itself,
 * so it serves instances made elsewhere.
 */
package com.caltevan.driver.expand.driving;

import com.caltevan.driver.base.BaseMVPModule_MembersInjector;
import com.caltevan.driver.base.api.DrivingApi;
import com.caltevan.driver.base.net.MapApi;
import com.caltevan.driver.base.net.MidApi;
import com.caltevan.driver.base.net.NetApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DrivingModule_MembersInjector implements MembersInjector<DrivingModule> {
  private final Provider<NetApi> netApiProvider;

  private final Provider<NetApi> commonApiProvider;

  private final Provider<NetApi> interApiProvider;

  private final Provider<MidApi> midApiProvider;

  private final Provider<DrivingApi> drivingApiProvider;

  private final Provider<MapApi> mapApiProvider;

  /**
   * The three NetApi providers have the same type, so their order here decides which of netApi,
   * commonApi and interApi each one fills.
   */
  public DrivingModule_MembersInjector(
      Provider<NetApi> netApiProvider,
      Provider<NetApi> commonApiProvider,
      Provider<NetApi> interApiProvider,
      Provider<MidApi> midApiProvider,
      Provider<DrivingApi> drivingApiProvider,
      Provider<MapApi> mapApiProvider) {
    this.netApiProvider = netApiProvider;
    this.commonApiProvider = commonApiProvider;
    this.interApiProvider = interApiProvider;
    this.midApiProvider = midApiProvider;
    this.drivingApiProvider = drivingApiProvider;
    this.mapApiProvider = mapApiProvider;
  }

  public static MembersInjector<DrivingModule> create(
      Provider<NetApi> netApiProvider,
      Provider<NetApi> commonApiProvider,
      Provider<NetApi> interApiProvider,
      Provider<MidApi> midApiProvider,
      Provider<DrivingApi> drivingApiProvider,
      Provider<MapApi> mapApiProvider) {
    return new DrivingModule_MembersInjector(netApiProvider, commonApiProvider, interApiProvider, midApiProvider, drivingApiProvider, mapApiProvider);
  }

  @Override
  public void injectMembers(DrivingModule instance) {
    // Every call asks all six providers again rather than reusing results from an earlier
    // injection.
    BaseMVPModule_MembersInjector.injectNetApi(instance, netApiProvider.get());
    BaseMVPModule_MembersInjector.injectCommonApi(instance, commonApiProvider.get());
    BaseMVPModule_MembersInjector.injectInterApi(instance, interApiProvider.get());
    BaseMVPModule_MembersInjector.injectMidApi(instance, midApiProvider.get());
    BaseMVPModule_MembersInjector.injectDrivingApi(instance, drivingApiProvider.get());
    BaseMVPModule_MembersInjector.injectMapApi(instance, mapApiProvider.get());
  }
}

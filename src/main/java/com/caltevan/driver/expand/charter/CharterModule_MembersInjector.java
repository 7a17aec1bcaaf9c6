/*
 * Sets the six API references on a CharterModule that already exists, using the same BaseMVPModule
 * setters as CharterModule_Factory. Three providers share the NetApi type and are matched to
 * netApi, commonApi and interApi only by argument position. Every injectMembers call reads each
 * provider again, in the order listed.
 */
package com.caltevan.driver.expand.charter;

import com.caltevan.driver.base.BaseMVPModule_MembersInjector;
import com.caltevan.driver.base.api.DrivingApi;
import com.caltevan.driver.base.net.MapApi;
import com.caltevan.driver.base.net.MidApi;
import com.caltevan.driver.base.net.NetApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CharterModule_MembersInjector implements MembersInjector<CharterModule> {
  private final Provider<NetApi> netApiProvider;

  private final Provider<NetApi> commonApiProvider;

  private final Provider<NetApi> interApiProvider;

  private final Provider<MidApi> midApiProvider;

  private final Provider<DrivingApi> drivingApiProvider;

  private final Provider<MapApi> mapApiProvider;

  public CharterModule_MembersInjector(
      Provider<NetApi> netApiProvider,
      Provider<NetApi> commonApiProvider,
      Provider<NetApi> interApiProvider,
      Provider<MidApi> midApiProvider,
      Provider<DrivingApi> drivingApiProvider,
      Provider<MapApi> mapApiProvider) {
    // Arguments are stored in the order given; a caller that swaps two NetApi providers gets the
    // wrong API in each field with no error.
    this.netApiProvider = netApiProvider;
    this.commonApiProvider = commonApiProvider;
    this.interApiProvider = interApiProvider;
    this.midApiProvider = midApiProvider;
    this.drivingApiProvider = drivingApiProvider;
    this.mapApiProvider = mapApiProvider;
  }

  public static MembersInjector<CharterModule> create(
      Provider<NetApi> netApiProvider,
      Provider<NetApi> commonApiProvider,
      Provider<NetApi> interApiProvider,
      Provider<MidApi> midApiProvider,
      Provider<DrivingApi> drivingApiProvider,
      Provider<MapApi> mapApiProvider) {
    return new CharterModule_MembersInjector(
        netApiProvider,
        commonApiProvider,
        interApiProvider,
        midApiProvider,
        drivingApiProvider,
        mapApiProvider);
  }

  @Override
  public void injectMembers(CharterModule instance) {
    // If a provider throws part way through, the fields set before it keep their new values and
    // the rest stay as they were.
    BaseMVPModule_MembersInjector.injectNetApi(instance, netApiProvider.get());
    BaseMVPModule_MembersInjector.injectCommonApi(instance, commonApiProvider.get());
    BaseMVPModule_MembersInjector.injectInterApi(instance, interApiProvider.get());
    BaseMVPModule_MembersInjector.injectMidApi(instance, midApiProvider.get());
    BaseMVPModule_MembersInjector.injectDrivingApi(instance, drivingApiProvider.get());
    BaseMVPModule_MembersInjector.injectMapApi(instance, mapApiProvider.get());
  }
}

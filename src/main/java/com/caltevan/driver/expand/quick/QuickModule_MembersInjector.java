/*
 * Sets the same six API fields on an already built QuickModule that QuickModule_Factory sets on a
 * new one, using the base-module setters in the same order. The caller owns the instance, and
 * injectMembers overwrites any value these fields held while reading one value from each provider
 * per call.
 */
package com.caltevan.driver.expand.quick;

import com.caltevan.driver.base.BaseMVPModule_MembersInjector;
import com.caltevan.driver.base.api.DrivingApi;
import com.caltevan.driver.base.net.MapApi;
import com.caltevan.driver.base.net.MidApi;
import com.caltevan.driver.base.net.NetApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuickModule_MembersInjector implements MembersInjector<QuickModule> {
  private final Provider<NetApi> netApiProvider;

  /**
   * Three of the providers are typed NetApi, so create and the constructor rely only on argument
   * position (net, common, inter) to route each one to its field.
   */
  private final Provider<NetApi> commonApiProvider;

  private final Provider<NetApi> interApiProvider;

  private final Provider<MidApi> midApiProvider;

  private final Provider<DrivingApi> drivingApiProvider;

  private final Provider<MapApi> mapApiProvider;

  public QuickModule_MembersInjector(Provider<NetApi> netApiProvider,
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

  public static MembersInjector<QuickModule> create(Provider<NetApi> netApiProvider,
      Provider<NetApi> commonApiProvider, Provider<NetApi> interApiProvider,
      Provider<MidApi> midApiProvider, Provider<DrivingApi> drivingApiProvider,
      Provider<MapApi> mapApiProvider) {
    return new QuickModule_MembersInjector(netApiProvider, commonApiProvider, interApiProvider,
        midApiProvider, drivingApiProvider, mapApiProvider);
  }

  @Override
  public void injectMembers(QuickModule instance) {
    // Setters run in field order, so an exception from a later provider leaves the earlier fields
    // already replaced and the instance partly injected.
    BaseMVPModule_MembersInjector.injectNetApi(instance, netApiProvider.get());
    BaseMVPModule_MembersInjector.injectCommonApi(instance, commonApiProvider.get());
    BaseMVPModule_MembersInjector.injectInterApi(instance, interApiProvider.get());
    BaseMVPModule_MembersInjector.injectMidApi(instance, midApiProvider.get());
    BaseMVPModule_MembersInjector.injectDrivingApi(instance, drivingApiProvider.get());
    BaseMVPModule_MembersInjector.injectMapApi(instance, mapApiProvider.get());
  }
}

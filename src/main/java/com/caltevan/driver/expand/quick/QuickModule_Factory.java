/*
 * Builds a QuickModule with its no-argument constructor, then sets six API fields declared on its
 * base module type through the base-module setters. Six providers are held from construction, and
 * get() asks each for one value per call, in a fixed order, before returning the filled instance.
 * newInstance gives a bare module with none of these fields set.
 */
package com.caltevan.driver.expand.quick;

import com.caltevan.driver.base.BaseMVPModule_MembersInjector;
import com.caltevan.driver.base.api.DrivingApi;
import com.caltevan.driver.base.net.MapApi;
import com.caltevan.driver.base.net.MidApi;
import com.caltevan.driver.base.net.NetApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuickModule_Factory implements Factory<QuickModule> {
  private final Provider<NetApi> netApiProvider;

  /**
   * commonApiProvider and interApiProvider share the NetApi type with netApiProvider, so swapping
   * their constructor arguments still compiles but fills the wrong fields; callers must keep the
   * order net, common, inter.
   */
  private final Provider<NetApi> commonApiProvider;

  private final Provider<NetApi> interApiProvider;

  private final Provider<MidApi> midApiProvider;

  private final Provider<DrivingApi> drivingApiProvider;

  private final Provider<MapApi> mapApiProvider;

  public QuickModule_Factory(Provider<NetApi> netApiProvider,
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

  @Override
  public QuickModule get() {
    // If any provider's get() throws, the half-filled instance is dropped, since it is returned
    // only after all six setters have run.
    QuickModule instance = newInstance();
    BaseMVPModule_MembersInjector.injectNetApi(instance, netApiProvider.get());
    BaseMVPModule_MembersInjector.injectCommonApi(instance, commonApiProvider.get());
    BaseMVPModule_MembersInjector.injectInterApi(instance, interApiProvider.get());
    BaseMVPModule_MembersInjector.injectMidApi(instance, midApiProvider.get());
    BaseMVPModule_MembersInjector.injectDrivingApi(instance, drivingApiProvider.get());
    BaseMVPModule_MembersInjector.injectMapApi(instance, mapApiProvider.get());
    return instance;
  }

  public static QuickModule_Factory create(Provider<NetApi> netApiProvider,
      Provider<NetApi> commonApiProvider, Provider<NetApi> interApiProvider,
      Provider<MidApi> midApiProvider, Provider<DrivingApi> drivingApiProvider,
      Provider<MapApi> mapApiProvider) {
    return new QuickModule_Factory(netApiProvider, commonApiProvider, interApiProvider,
        midApiProvider, drivingApiProvider, mapApiProvider);
  }

  public static QuickModule newInstance() {
    return new QuickModule();
  }
}

/*
 * Builds DrivingModule objects for Dagger and fills in their six network dependencies. get creates
 * the module with its no-argument constructor through newInstance. It then takes one value from
 * each of the six providers and passes it to the matching BaseMVPModule_MembersInjector helper, so
 * the module is fully injected before it is returned. Three of the providers share the NetApi type
 * and are told apart only by the field they fill.
 */
package com.caltevan.driver.expand.driving;

import com.caltevan.driver.base.BaseMVPModule_MembersInjector;
import com.caltevan.driver.base.api.DrivingApi;
import com.caltevan.driver.base.net.MapApi;
import com.caltevan.driver.base.net.MidApi;
import com.caltevan.driver.base.net.NetApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DrivingModule_Factory implements Factory<DrivingModule> {
  private final Provider<NetApi> netApiProvider;

  /**
   * Has the same NetApi type as netApiProvider and interApiProvider, so swapping these constructor
   * arguments would still compile but fill the wrong field.
   */
  private final Provider<NetApi> commonApiProvider;

  private final Provider<NetApi> interApiProvider;

  private final Provider<MidApi> midApiProvider;

  private final Provider<DrivingApi> drivingApiProvider;

  private final Provider<MapApi> mapApiProvider;

  public DrivingModule_Factory(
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

  @Override
  public DrivingModule get() {
    // The module is constructed first because the helpers below need an instance to write into.
    DrivingModule instance = newInstance();
    BaseMVPModule_MembersInjector.injectNetApi(instance, netApiProvider.get());
    BaseMVPModule_MembersInjector.injectCommonApi(instance, commonApiProvider.get());
    BaseMVPModule_MembersInjector.injectInterApi(instance, interApiProvider.get());
    BaseMVPModule_MembersInjector.injectMidApi(instance, midApiProvider.get());
    BaseMVPModule_MembersInjector.injectDrivingApi(instance, drivingApiProvider.get());
    BaseMVPModule_MembersInjector.injectMapApi(instance, mapApiProvider.get());
    return instance;
  }

  public static DrivingModule_Factory create(
      Provider<NetApi> netApiProvider,
      Provider<NetApi> commonApiProvider,
      Provider<NetApi> interApiProvider,
      Provider<MidApi> midApiProvider,
      Provider<DrivingApi> drivingApiProvider,
      Provider<MapApi> mapApiProvider) {
    return new DrivingModule_Factory(netApiProvider, commonApiProvider, interApiProvider, midApiProvider, drivingApiProvider, mapApiProvider);
  }

  /**
   * Creates a bare module with none of the six dependencies set; only get adds them.
   */
  public static DrivingModule newInstance() {
    return new DrivingModule();
  }
}

/*
 * Builds OnLineModule objects for Dagger. get() constructs one with the no-argument constructor,
 * then pushes six network API handles into it through the BaseMVPModule member helpers, so callers
 * receive a populated module. Three of the six providers share the NetApi type and differ only by
 * position, which makes argument order significant.
 */
package com.caltevan.driver.expand.online;

import com.caltevan.driver.base.BaseMVPModule_MembersInjector;
import com.caltevan.driver.base.api.DrivingApi;
import com.caltevan.driver.base.net.MapApi;
import com.caltevan.driver.base.net.MidApi;
import com.caltevan.driver.base.net.NetApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnLineModule_Factory implements Factory<OnLineModule> {
  private final Provider<NetApi> netApiProvider;

  /**
   * Same NetApi type as netApiProvider, so swapping constructor arguments still compiles but
   * injects the wrong API into each slot.
   */
  private final Provider<NetApi> commonApiProvider;

  private final Provider<NetApi> interApiProvider;

  private final Provider<MidApi> midApiProvider;

  private final Provider<DrivingApi> drivingApiProvider;

  private final Provider<MapApi> mapApiProvider;

  public OnLineModule_Factory(Provider<NetApi> netApiProvider,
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
  public OnLineModule get() {
    // Construction must come first because the APIs are assigned to an existing object, not passed
    // to its constructor. Each get() call builds a new module, since newInstance always uses new.
    OnLineModule instance = newInstance();
    BaseMVPModule_MembersInjector.injectNetApi(instance, netApiProvider.get());
    BaseMVPModule_MembersInjector.injectCommonApi(instance, commonApiProvider.get());
    BaseMVPModule_MembersInjector.injectInterApi(instance, interApiProvider.get());
    BaseMVPModule_MembersInjector.injectMidApi(instance, midApiProvider.get());
    BaseMVPModule_MembersInjector.injectDrivingApi(instance, drivingApiProvider.get());
    BaseMVPModule_MembersInjector.injectMapApi(instance, mapApiProvider.get());
    return instance;
  }

  public static OnLineModule_Factory create(
      Provider<NetApi> netApiProvider,
      Provider<NetApi> commonApiProvider,
      Provider<NetApi> interApiProvider,
      Provider<MidApi> midApiProvider,
      Provider<DrivingApi> drivingApiProvider,
      Provider<MapApi> mapApiProvider) {
    return new OnLineModule_Factory(
        netApiProvider,
        commonApiProvider,
        interApiProvider,
        midApiProvider,
        drivingApiProvider,
        mapApiProvider);
  }

  /**
   * Makes a bare module. This method sets none of the six API values that get() injects
   * afterwards.
   */
  public static OnLineModule newInstance() {
    return new OnLineModule();
  }
}

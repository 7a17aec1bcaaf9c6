/*
 * Builds CharteredModule instances for Dagger. get() makes a new module with its no-argument
 * constructor, then writes six API clients into fields it inherits from the base MVP module, using
 * BaseMVPModule_MembersInjector. Three providers have the same NetApi type, so only constructor
 * parameter order decides which client goes into which field. create() and the constructor only
 * store providers; none is called until get().
 */
package com.caltevan.driver.expand.chartered;

import com.caltevan.driver.base.BaseMVPModule_MembersInjector;
import com.caltevan.driver.base.api.DrivingApi;
import com.caltevan.driver.base.net.MapApi;
import com.caltevan.driver.base.net.MidApi;
import com.caltevan.driver.base.net.NetApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CharteredModule_Factory implements Factory<CharteredModule> {
  /**
   * The three NetApi providers are kept apart only by position. Swapping them in the constructor
   * or create() would put the wrong client into netApi, commonApi or interApi with no error.
   */
  private final Provider<NetApi> netApiProvider;

  private final Provider<NetApi> commonApiProvider;

  private final Provider<NetApi> interApiProvider;

  private final Provider<MidApi> midApiProvider;

  private final Provider<DrivingApi> drivingApiProvider;

  private final Provider<MapApi> mapApiProvider;

  public CharteredModule_Factory(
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
  public CharteredModule get() {
    // Every get() makes a new module and calls all six providers again. Any reuse of clients comes
    // from the providers, not from this class.
    CharteredModule instance = newInstance();
    BaseMVPModule_MembersInjector.injectNetApi(instance, netApiProvider.get());
    BaseMVPModule_MembersInjector.injectCommonApi(instance, commonApiProvider.get());
    BaseMVPModule_MembersInjector.injectInterApi(instance, interApiProvider.get());
    BaseMVPModule_MembersInjector.injectMidApi(instance, midApiProvider.get());
    BaseMVPModule_MembersInjector.injectDrivingApi(instance, drivingApiProvider.get());
    BaseMVPModule_MembersInjector.injectMapApi(instance, mapApiProvider.get());
    return instance;
  }

  public static CharteredModule_Factory create(
      Provider<NetApi> netApiProvider,
      Provider<NetApi> commonApiProvider,
      Provider<NetApi> interApiProvider,
      Provider<MidApi> midApiProvider,
      Provider<DrivingApi> drivingApiProvider,
      Provider<MapApi> mapApiProvider) {
    return new CharteredModule_Factory(
        netApiProvider, commonApiProvider, interApiProvider, midApiProvider, drivingApiProvider, mapApiProvider);
  }

  public static CharteredModule newInstance() {
    return new CharteredModule();
  }
}

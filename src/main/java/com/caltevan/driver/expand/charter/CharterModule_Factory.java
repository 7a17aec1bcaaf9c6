/*
 * Builds a CharterModule and then sets its six API references, which are declared in
 * BaseMVPModule, so get() both constructs and injects. Three providers share the NetApi type and
 * are told apart only by argument position: net, then common, then inter. newInstance gives a bare
 * module with no API set.
 */
package com.caltevan.driver.expand.charter;

import com.caltevan.driver.base.BaseMVPModule_MembersInjector;
import com.caltevan.driver.base.api.DrivingApi;
import com.caltevan.driver.base.net.MapApi;
import com.caltevan.driver.base.net.MidApi;
import com.caltevan.driver.base.net.NetApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CharterModule_Factory implements Factory<CharterModule> {
  private final Provider<NetApi> netApiProvider;

  /**
   * This provider has the same type as netApiProvider and interApiProvider, so swapping those
   * arguments still compiles but injects the wrong NetApi.
   */
  private final Provider<NetApi> commonApiProvider;

  private final Provider<NetApi> interApiProvider;

  private final Provider<MidApi> midApiProvider;

  private final Provider<DrivingApi> drivingApiProvider;

  private final Provider<MapApi> mapApiProvider;

  public CharterModule_Factory(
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
  public CharterModule get() {
    // The module is constructed before any API is set, so it is not fully set up until get()
    // returns.
    CharterModule instance = newInstance();
    // The six providers are read in this fixed order; if one throws, the later fields stay unset
    // and no module is returned.
    BaseMVPModule_MembersInjector.injectNetApi(instance, netApiProvider.get());
    BaseMVPModule_MembersInjector.injectCommonApi(instance, commonApiProvider.get());
    BaseMVPModule_MembersInjector.injectInterApi(instance, interApiProvider.get());
    BaseMVPModule_MembersInjector.injectMidApi(instance, midApiProvider.get());
    BaseMVPModule_MembersInjector.injectDrivingApi(instance, drivingApiProvider.get());
    BaseMVPModule_MembersInjector.injectMapApi(instance, mapApiProvider.get());
    return instance;
  }

  public static CharterModule_Factory create(
      Provider<NetApi> netApiProvider,
      Provider<NetApi> commonApiProvider,
      Provider<NetApi> interApiProvider,
      Provider<MidApi> midApiProvider,
      Provider<DrivingApi> drivingApiProvider,
      Provider<MapApi> mapApiProvider) {
    // Only wraps the six providers; none of them is called until get().
    return new CharterModule_Factory(
        netApiProvider,
        commonApiProvider,
        interApiProvider,
        midApiProvider,
        drivingApiProvider,
        mapApiProvider);
  }

  /**
   * The result has none of the six API fields set.
   */
  public static CharterModule newInstance() {
    return new CharterModule();
  }
}

/*
 * Creates DriverCommentModule objects and wires them with network and map clients: get calls
 * newInstance for an empty module, then copies one value from each of six providers into fields
 * declared on BaseMVPModule, by way of BaseMVPModule_MembersInjector. The constructor and create
 * take the providers in the same order. Since three of them are Provider<NetApi>, only that order
 * separates the main, common and inter clients.
 */
package com.caltevan.driver.frame.module;

import com.caltevan.driver.base.BaseMVPModule_MembersInjector;
import com.caltevan.driver.base.api.DrivingApi;
import com.caltevan.driver.base.net.MapApi;
import com.caltevan.driver.base.net.MidApi;
import com.caltevan.driver.base.net.NetApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DriverCommentModule_Factory implements Factory<DriverCommentModule> {
  /**
   * Feeds injectNetApi, and is kept apart from the common and inter providers of the same type.
   */
  private final Provider<NetApi> netApiProvider;

  private final Provider<NetApi> commonApiProvider;

  private final Provider<NetApi> interApiProvider;

  private final Provider<MidApi> midApiProvider;

  private final Provider<DrivingApi> drivingApiProvider;

  private final Provider<MapApi> mapApiProvider;

  public DriverCommentModule_Factory(Provider<NetApi> netApiProvider,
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
   * All six injections run before the module is returned, so get never hands back a module with
   * these fields unset. If one provider throws, the partly wired module is lost along with the
   * exception.
   */
  @Override
  public DriverCommentModule get() {
    DriverCommentModule instance = newInstance();
    BaseMVPModule_MembersInjector.injectNetApi(instance, netApiProvider.get());
    BaseMVPModule_MembersInjector.injectCommonApi(instance, commonApiProvider.get());
    BaseMVPModule_MembersInjector.injectInterApi(instance, interApiProvider.get());
    BaseMVPModule_MembersInjector.injectMidApi(instance, midApiProvider.get());
    BaseMVPModule_MembersInjector.injectDrivingApi(instance, drivingApiProvider.get());
    BaseMVPModule_MembersInjector.injectMapApi(instance, mapApiProvider.get());
    return instance;
  }

  public static DriverCommentModule_Factory create(Provider<NetApi> netApiProvider,
      Provider<NetApi> commonApiProvider, Provider<NetApi> interApiProvider,
      Provider<MidApi> midApiProvider, Provider<DrivingApi> drivingApiProvider,
      Provider<MapApi> mapApiProvider) {
    return new DriverCommentModule_Factory(netApiProvider, commonApiProvider, interApiProvider, midApiProvider, drivingApiProvider, mapApiProvider);
  }

  public static DriverCommentModule newInstance() {
    return new DriverCommentModule();
  }
}

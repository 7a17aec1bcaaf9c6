/*
 * Produces MainModule objects whose BaseMVPModule API fields are filled in: get builds the module
 * through newInstance, then hands it, with one value from each provider, to six static setters in
 * BaseMVPModule_MembersInjector. newInstance on its own gives a module with none of these fields
 * set. Because netApiProvider, commonApiProvider and interApiProvider all have type
 * Provider<NetApi>, the compiler cannot catch a mix-up in argument order.
 */
package com.caltevan.driver.frame.module;

import com.caltevan.driver.base.BaseMVPModule_MembersInjector;
import com.caltevan.driver.base.api.DrivingApi;
import com.caltevan.driver.base.net.MapApi;
import com.caltevan.driver.base.net.MidApi;
import com.caltevan.driver.base.net.NetApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainModule_Factory implements Factory<MainModule> {
  private final Provider<NetApi> netApiProvider;

  private final Provider<NetApi> commonApiProvider;

  private final Provider<NetApi> interApiProvider;

  private final Provider<MidApi> midApiProvider;

  private final Provider<DrivingApi> drivingApiProvider;

  private final Provider<MapApi> mapApiProvider;

  /**
   * Only stores the providers; none is called until get runs.
   */
  public MainModule_Factory(Provider<NetApi> netApiProvider, Provider<NetApi> commonApiProvider,
      Provider<NetApi> interApiProvider, Provider<MidApi> midApiProvider,
      Provider<DrivingApi> drivingApiProvider, Provider<MapApi> mapApiProvider) {
    this.netApiProvider = netApiProvider;
    this.commonApiProvider = commonApiProvider;
    this.interApiProvider = interApiProvider;
    this.midApiProvider = midApiProvider;
    this.drivingApiProvider = drivingApiProvider;
    this.mapApiProvider = mapApiProvider;
  }

  /**
   * One get call yields one new MainModule and one request to each provider, made in the order the
   * fields are declared here.
   */
  @Override
  public MainModule get() {
    MainModule instance = newInstance();
    BaseMVPModule_MembersInjector.injectNetApi(instance, netApiProvider.get());
    BaseMVPModule_MembersInjector.injectCommonApi(instance, commonApiProvider.get());
    BaseMVPModule_MembersInjector.injectInterApi(instance, interApiProvider.get());
    BaseMVPModule_MembersInjector.injectMidApi(instance, midApiProvider.get());
    BaseMVPModule_MembersInjector.injectDrivingApi(instance, drivingApiProvider.get());
    BaseMVPModule_MembersInjector.injectMapApi(instance, mapApiProvider.get());
    return instance;
  }

  public static MainModule_Factory create(Provider<NetApi> netApiProvider,
      Provider<NetApi> commonApiProvider, Provider<NetApi> interApiProvider,
      Provider<MidApi> midApiProvider, Provider<DrivingApi> drivingApiProvider,
      Provider<MapApi> mapApiProvider) {
    return new MainModule_Factory(netApiProvider, commonApiProvider, interApiProvider, midApiProvider, drivingApiProvider, mapApiProvider);
  }

  public static MainModule newInstance() {
    return new MainModule();
  }
}

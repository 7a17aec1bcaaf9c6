/*
 * Builds a fully populated PersonalModule for Dagger. get() creates a bare instance through
 * newInstance() and then fills its six inherited API fields, one provider at a time, through the
 * static setters on BaseMVPModule_MembersInjector. The constructor and create() only store the six
 * providers, so nothing is resolved until get() runs. Each get() call resolves every provider
 * again and returns a new module.
 */
package com.caltevan.driver.frame.module;

import com.caltevan.driver.base.BaseMVPModule_MembersInjector;
import com.caltevan.driver.base.api.DrivingApi;
import com.caltevan.driver.base.net.MapApi;
import com.caltevan.driver.base.net.MidApi;
import com.caltevan.driver.base.net.NetApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersonalModule_Factory implements Factory<PersonalModule> {
  private final Provider<NetApi> netApiProvider;

  /**
   * commonApiProvider and interApiProvider have the same NetApi type as netApiProvider, so only
   * their position tells them apart. Swapping arguments in the constructor or in create() still
   * compiles but puts the wrong NetApi into each field.
   */
  private final Provider<NetApi> commonApiProvider;

  private final Provider<NetApi> interApiProvider;

  private final Provider<MidApi> midApiProvider;

  private final Provider<DrivingApi> drivingApiProvider;

  private final Provider<MapApi> mapApiProvider;

  public PersonalModule_Factory(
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
  public PersonalModule get() {
    // The fields are written only after construction, so the PersonalModule constructor cannot
    // rely on any injected API.
    PersonalModule instance = newInstance();
    // Providers are resolved in declaration order: net, common, inter, mid, driving, map. If one
    // throws, the half-filled instance is dropped and never returned.
    BaseMVPModule_MembersInjector.injectNetApi(instance, netApiProvider.get());
    BaseMVPModule_MembersInjector.injectCommonApi(instance, commonApiProvider.get());
    BaseMVPModule_MembersInjector.injectInterApi(instance, interApiProvider.get());
    BaseMVPModule_MembersInjector.injectMidApi(instance, midApiProvider.get());
    BaseMVPModule_MembersInjector.injectDrivingApi(instance, drivingApiProvider.get());
    BaseMVPModule_MembersInjector.injectMapApi(instance, mapApiProvider.get());
    return instance;
  }

  public static PersonalModule_Factory create(Provider<NetApi> netApiProvider,
      Provider<NetApi> commonApiProvider, Provider<NetApi> interApiProvider,
      Provider<MidApi> midApiProvider, Provider<DrivingApi> drivingApiProvider,
      Provider<MapApi> mapApiProvider) {
    return new PersonalModule_Factory(netApiProvider, commonApiProvider, interApiProvider, midApiProvider, drivingApiProvider, mapApiProvider);
  }

  /**
   * Returns a module with none of the six API fields injected. Only get() or
   * PersonalModule_MembersInjector fills them.
   */
  public static PersonalModule newInstance() {
    return new PersonalModule();
  }
}

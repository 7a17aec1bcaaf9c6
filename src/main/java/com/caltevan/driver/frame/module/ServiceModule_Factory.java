/*
 * Produces ServiceModule instances ready for use. get() constructs a plain module with
 * newInstance() and then writes its six inherited API fields through the static setters on
 * BaseMVPModule_MembersInjector, taking each value from its stored provider. Providers are held,
 * not resolved, by the constructor and create(). Every get() call resolves all six again and hands
 * back a new module.
 */
package com.caltevan.driver.frame.module;

import com.caltevan.driver.base.BaseMVPModule_MembersInjector;
import com.caltevan.driver.base.api.DrivingApi;
import com.caltevan.driver.base.net.MapApi;
import com.caltevan.driver.base.net.MidApi;
import com.caltevan.driver.base.net.NetApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceModule_Factory implements Factory<ServiceModule> {
  private final Provider<NetApi> netApiProvider;

  /**
   * This provider and interApiProvider share the NetApi type with netApiProvider, so their meaning
   * depends only on argument order. A reordered call to the constructor or create() compiles but
   * sends each NetApi to the wrong field.
   */
  private final Provider<NetApi> commonApiProvider;

  private final Provider<NetApi> interApiProvider;

  private final Provider<MidApi> midApiProvider;

  private final Provider<DrivingApi> drivingApiProvider;

  private final Provider<MapApi> mapApiProvider;

  public ServiceModule_Factory(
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
  public ServiceModule get() {
    // The module exists before any API is injected, so code in its constructor sees none of the
    // six fields filled by this method.
    ServiceModule instance = newInstance();
    // Injection runs in declaration order. An exception from any provider stops get() before the
    // return, so a partly filled module never reaches the caller.
    BaseMVPModule_MembersInjector.injectNetApi(instance, netApiProvider.get());
    BaseMVPModule_MembersInjector.injectCommonApi(instance, commonApiProvider.get());
    BaseMVPModule_MembersInjector.injectInterApi(instance, interApiProvider.get());
    BaseMVPModule_MembersInjector.injectMidApi(instance, midApiProvider.get());
    BaseMVPModule_MembersInjector.injectDrivingApi(instance, drivingApiProvider.get());
    BaseMVPModule_MembersInjector.injectMapApi(instance, mapApiProvider.get());
    return instance;
  }

  public static ServiceModule_Factory create(Provider<NetApi> netApiProvider,
      Provider<NetApi> commonApiProvider, Provider<NetApi> interApiProvider,
      Provider<MidApi> midApiProvider, Provider<DrivingApi> drivingApiProvider,
      Provider<MapApi> mapApiProvider) {
    return new ServiceModule_Factory(netApiProvider, commonApiProvider, interApiProvider, midApiProvider, drivingApiProvider, mapApiProvider);
  }

  /**
   * Only constructs the module. Its API fields stay uninjected unless get() or
   * ServiceModule_MembersInjector sets them.
   */
  public static ServiceModule newInstance() {
    return new ServiceModule();
  }
}

/*
 * Fills an already constructed OnLineModule with six network API handles under Dagger's
 * MembersInjector contract. It performs the same injection steps as OnLineModule_Factory but does
 * not create the object. Providers are stored at construction, and each injectMembers call reads
 * all six and passes them to the BaseMVPModule helpers.
 */
package com.caltevan.driver.expand.online;

import com.caltevan.driver.base.BaseMVPModule_MembersInjector;
import com.caltevan.driver.base.api.DrivingApi;
import com.caltevan.driver.base.net.MapApi;
import com.caltevan.driver.base.net.MidApi;
import com.caltevan.driver.base.net.NetApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnLineModule_MembersInjector implements MembersInjector<OnLineModule> {
  private final Provider<NetApi> netApiProvider;

  /**
   * Three providers share the NetApi type, so argument order in create and the constructor is the
   * only thing that tells the net, common and inter APIs apart.
   */
  private final Provider<NetApi> commonApiProvider;

  private final Provider<NetApi> interApiProvider;

  private final Provider<MidApi> midApiProvider;

  private final Provider<DrivingApi> drivingApiProvider;

  private final Provider<MapApi> mapApiProvider;

  public OnLineModule_MembersInjector(Provider<NetApi> netApiProvider,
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
   * Static factory with the same parameter order as the constructor.
   */
  public static MembersInjector<OnLineModule> create(
      Provider<NetApi> netApiProvider,
      Provider<NetApi> commonApiProvider,
      Provider<NetApi> interApiProvider,
      Provider<MidApi> midApiProvider,
      Provider<DrivingApi> drivingApiProvider,
      Provider<MapApi> mapApiProvider) {
    return new OnLineModule_MembersInjector(
        netApiProvider,
        commonApiProvider,
        interApiProvider,
        midApiProvider,
        drivingApiProvider,
        mapApiProvider);
  }

  @Override
  public void injectMembers(OnLineModule instance) {
    // Runs top to bottom. If any provider throws, the APIs after it are not injected, so a partly
    // filled module can result.
    BaseMVPModule_MembersInjector.injectNetApi(instance, netApiProvider.get());
    BaseMVPModule_MembersInjector.injectCommonApi(instance, commonApiProvider.get());
    BaseMVPModule_MembersInjector.injectInterApi(instance, interApiProvider.get());
    BaseMVPModule_MembersInjector.injectMidApi(instance, midApiProvider.get());
    BaseMVPModule_MembersInjector.injectDrivingApi(instance, drivingApiProvider.get());
    BaseMVPModule_MembersInjector.injectMapApi(instance, mapApiProvider.get());
  }
}

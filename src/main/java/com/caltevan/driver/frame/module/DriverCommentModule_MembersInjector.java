/*
 * Injects the six inherited BaseMVPModule API fields into a DriverCommentModule that already
 * exists, pulling one value from each stored provider. It makes the same setter calls, in the same
 * order, as DriverCommentModule_Factory.get, without the construction step, so modules from either
 * path end up wired alike. Providers are matched by position only, since three of them share the
 * NetApi type.
 */
package com.caltevan.driver.frame.module;

import com.caltevan.driver.base.BaseMVPModule_MembersInjector;
import com.caltevan.driver.base.api.DrivingApi;
import com.caltevan.driver.base.net.MapApi;
import com.caltevan.driver.base.net.MidApi;
import com.caltevan.driver.base.net.NetApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DriverCommentModule_MembersInjector implements MembersInjector<DriverCommentModule> {
  private final Provider<NetApi> netApiProvider;

  private final Provider<NetApi> commonApiProvider;

  private final Provider<NetApi> interApiProvider;

  private final Provider<MidApi> midApiProvider;

  private final Provider<DrivingApi> drivingApiProvider;

  private final Provider<MapApi> mapApiProvider;

  public DriverCommentModule_MembersInjector(Provider<NetApi> netApiProvider,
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
   * Wraps the providers without calling them; no provider is asked for a value until injectMembers
   * runs.
   */
  public static MembersInjector<DriverCommentModule> create(Provider<NetApi> netApiProvider,
      Provider<NetApi> commonApiProvider, Provider<NetApi> interApiProvider,
      Provider<MidApi> midApiProvider, Provider<DrivingApi> drivingApiProvider,
      Provider<MapApi> mapApiProvider) {
    return new DriverCommentModule_MembersInjector(netApiProvider, commonApiProvider, interApiProvider, midApiProvider, drivingApiProvider, mapApiProvider);
  }

  /**
   * Each call asks all six providers again and overwrites the earlier field values on the
   * instance.
   */
  @Override
  public void injectMembers(DriverCommentModule instance) {
    BaseMVPModule_MembersInjector.injectNetApi(instance, netApiProvider.get());
    BaseMVPModule_MembersInjector.injectCommonApi(instance, commonApiProvider.get());
    BaseMVPModule_MembersInjector.injectInterApi(instance, interApiProvider.get());
    BaseMVPModule_MembersInjector.injectMidApi(instance, midApiProvider.get());
    BaseMVPModule_MembersInjector.injectDrivingApi(instance, drivingApiProvider.get());
    BaseMVPModule_MembersInjector.injectMapApi(instance, mapApiProvider.get());
  }
}

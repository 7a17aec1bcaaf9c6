/*
 * Fills the six API fields of a BaseMVPModule that already exists. injectMembers asks each stored
 * provider for one value and routes it through a matching static setter. The setters are public so
 * BaseMVPModule_Factory can call them right after it constructs a module. Because they assign the
 * module's fields directly, those fields cannot be private.
 */
package com.caltevan.driver.base;

import com.caltevan.driver.base.api.DrivingApi;
import com.caltevan.driver.base.net.MapApi;
import com.caltevan.driver.base.net.MidApi;
import com.caltevan.driver.base.net.NetApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseMVPModule_MembersInjector implements MembersInjector<BaseMVPModule> {
    private final Provider<NetApi> netApiProvider;

    private final Provider<NetApi> commonApiProvider;

    private final Provider<NetApi> interApiProvider;

    private final Provider<MidApi> midApiProvider;

    private final Provider<DrivingApi> drivingApiProvider;

    private final Provider<MapApi> mapApiProvider;

    /**
     * Parameter order matters here: the first three all take NetApi providers, so a mix-up still
     * compiles but assigns the wrong API to netApi, commonApi or interApi.
     */
    public BaseMVPModule_MembersInjector(Provider<NetApi> netApiProvider, Provider<NetApi> commonApiProvider, Provider<NetApi> interApiProvider, Provider<MidApi> midApiProvider, Provider<DrivingApi> drivingApiProvider, Provider<MapApi> mapApiProvider) {
        this.netApiProvider = netApiProvider;
        this.commonApiProvider = commonApiProvider;
        this.interApiProvider = interApiProvider;
        this.midApiProvider = midApiProvider;
        this.drivingApiProvider = drivingApiProvider;
        this.mapApiProvider = mapApiProvider;
    }

    public static MembersInjector<BaseMVPModule> create(Provider<NetApi> netApiProvider, Provider<NetApi> commonApiProvider, Provider<NetApi> interApiProvider, Provider<MidApi> midApiProvider, Provider<DrivingApi> drivingApiProvider, Provider<MapApi> mapApiProvider) {
        return new BaseMVPModule_MembersInjector(netApiProvider, commonApiProvider, interApiProvider, midApiProvider, drivingApiProvider, mapApiProvider);
    }

    @Override
    public void injectMembers(BaseMVPModule instance) {
        // Each provider's get is called once per injection, in field order, so a provider that
        // throws leaves every later field unset.
        injectNetApi(instance, netApiProvider.get());
        injectCommonApi(instance, commonApiProvider.get());
        injectInterApi(instance, interApiProvider.get());
        injectMidApi(instance, midApiProvider.get());
        injectDrivingApi(instance, drivingApiProvider.get());
        injectMapApi(instance, mapApiProvider.get());
    }

    /**
     * Overwrites any earlier value without a check, so a null from the provider is stored as it
     * is.
     */
    public static void injectNetApi(BaseMVPModule instance, NetApi netApi) {
        instance.netApi = netApi;
    }

    /**
     * Takes a NetApi just as injectNetApi and injectInterApi do, and only the method name tells
     * which field receives it.
     */
    public static void injectCommonApi(BaseMVPModule instance, NetApi commonApi) {
        instance.commonApi = commonApi;
    }

    public static void injectInterApi(BaseMVPModule instance, NetApi interApi) {
        instance.interApi = interApi;
    }

    public static void injectMidApi(BaseMVPModule instance, MidApi midApi) {
        instance.midApi = midApi;
    }

    public static void injectDrivingApi(BaseMVPModule instance, DrivingApi drivingApi) {
        instance.drivingApi = drivingApi;
    }

    public static void injectMapApi(BaseMVPModule instance, MapApi mapApi) {
        instance.mapApi = mapApi;
    }
}

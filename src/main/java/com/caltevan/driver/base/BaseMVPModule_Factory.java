/*
 * Builds a BaseMVPModule on request. get first makes a bare instance through newInstance, then
 * calls each of the six providers once and passes each result to the matching static setter in
 * BaseMVPModule_MembersInjector. Three providers yield NetApi, so the net, common and inter fields
 * are told apart only by argument position in the constructor and create. Swapping two of those
 * arguments still compiles but wires the wrong API into a field.
 */
package com.caltevan.driver.base;

import com.caltevan.driver.base.api.DrivingApi;
import com.caltevan.driver.base.net.MapApi;
import com.caltevan.driver.base.net.MidApi;
import com.caltevan.driver.base.net.NetApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BaseMVPModule_Factory implements Factory<BaseMVPModule> {
    private final Provider<NetApi> netApiProvider;

    /**
     * This is the second of three NetApi providers, and only its position decides that it fills
     * commonApi.
     */
    private final Provider<NetApi> commonApiProvider;

    private final Provider<NetApi> interApiProvider;

    private final Provider<MidApi> midApiProvider;

    private final Provider<DrivingApi> drivingApiProvider;

    private final Provider<MapApi> mapApiProvider;

    public BaseMVPModule_Factory(Provider<NetApi> netApiProvider, Provider<NetApi> commonApiProvider, Provider<NetApi> interApiProvider, Provider<MidApi> midApiProvider, Provider<DrivingApi> drivingApiProvider, Provider<MapApi> mapApiProvider) {
        this.netApiProvider = netApiProvider;
        this.commonApiProvider = commonApiProvider;
        this.interApiProvider = interApiProvider;
        this.midApiProvider = midApiProvider;
        this.drivingApiProvider = drivingApiProvider;
        this.mapApiProvider = mapApiProvider;
    }

    @Override
    public BaseMVPModule get() {
        // newInstance performs no injection, so every API field stays unset until the six inject
        // calls below have run.
        BaseMVPModule instance = newInstance();
        BaseMVPModule_MembersInjector.injectNetApi(instance, netApiProvider.get());
        BaseMVPModule_MembersInjector.injectCommonApi(instance, commonApiProvider.get());
        BaseMVPModule_MembersInjector.injectInterApi(instance, interApiProvider.get());
        BaseMVPModule_MembersInjector.injectMidApi(instance, midApiProvider.get());
        BaseMVPModule_MembersInjector.injectDrivingApi(instance, drivingApiProvider.get());
        BaseMVPModule_MembersInjector.injectMapApi(instance, mapApiProvider.get());
        return instance;
    }

    public static BaseMVPModule_Factory create(Provider<NetApi> netApiProvider, Provider<NetApi> commonApiProvider, Provider<NetApi> interApiProvider, Provider<MidApi> midApiProvider, Provider<DrivingApi> drivingApiProvider, Provider<MapApi> mapApiProvider) {
        return new BaseMVPModule_Factory(netApiProvider, commonApiProvider, interApiProvider, midApiProvider, drivingApiProvider, mapApiProvider);
    }

    /**
     * Public and static, so a module can be built without any providers, but an instance made this
     * way has none of its API fields set.
     */
    public static BaseMVPModule newInstance() {
        return new BaseMVPModule();
    }
}

// Stand-in for the Tencent location SDK (com.tencent.map.geolocation): maps Android providers onto the SDK's "gps"/"network".
package com.tencent.map.geolocation;

import android.location.LocationManager;

final class LocationProviders {
    private LocationProviders() {
    }

    static String name(String androidProvider) {
        return LocationManager.GPS_PROVIDER.equals(androidProvider) ? TencentLocation.GPS_PROVIDER : TencentLocation.NETWORK_PROVIDER;
    }
}

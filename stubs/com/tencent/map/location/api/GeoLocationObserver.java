// Stand-in for Tencent fusion location (com.tencent.map.location.api): receives fused fixes.
package com.tencent.map.location.api;

import com.tencent.map.fusionlocation.model.TencentGeoLocation;

public abstract class GeoLocationObserver {
    public void onGeoLocationChanged(TencentGeoLocation location) {
    }
}

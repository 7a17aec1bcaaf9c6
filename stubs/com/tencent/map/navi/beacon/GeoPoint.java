// Stand-in for the Tencent navigation SDK (com.tencent.map.navi.beacon): a point in micro-degrees.
package com.tencent.map.navi.beacon;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public class GeoPoint {
    public int latitudeE6;
    public int longitudeE6;

    public GeoPoint(int latitudeE6, int longitudeE6) {
        this.latitudeE6 = latitudeE6;
        this.longitudeE6 = longitudeE6;
    }

    public LatLng toLatLng() {
        return new LatLng(latitudeE6 / 1e6, longitudeE6 / 1e6);
    }
}

// Stand-in for the Tencent navigation SDK route model (com.tencent.map.ama.data.route.car): a way point of a route.
package com.tencent.map.ama.data.route.car;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public class PassPoint {
    public LatLng position;

    public PassPoint(LatLng position) {
        this.position = position;
    }
}

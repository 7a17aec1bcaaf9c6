// Stand-in for the Tencent navigation SDK route model (com.tencent.map.ama.data.route): the start or end place of a route.
package com.tencent.map.ama.data.route;

import com.tencent.map.navi.beacon.GeoPoint;

public class RoutePassPlace {
    public GeoPoint point;

    public RoutePassPlace(GeoPoint point) {
        this.point = point;
    }
}

// Stand-in for the Tencent navigation SDK UI (com.tencent.map.ui): the south-west and north-east corners around a route's points.
package com.tencent.map.ui;

import com.tencent.map.ama.data.route.Route;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public class RouteBounds {
    public LatLng southWest;
    public LatLng northEast;

    public boolean compute(Route route) {
        if (route == null || route.points == null || route.points.isEmpty()) return false;
        double s = 90, w = 180, n = -90, e = -180;
        for (LatLng p : route.points) {
            s = Math.min(s, p.latitude);
            n = Math.max(n, p.latitude);
            w = Math.min(w, p.longitude);
            e = Math.max(e, p.longitude);
        }
        southWest = new LatLng(s, w);
        northEast = new LatLng(n, e);
        return true;
    }
}

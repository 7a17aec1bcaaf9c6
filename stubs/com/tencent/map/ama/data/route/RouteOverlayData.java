// Stand-in for the Tencent navigation SDK route model (com.tencent.map.ama.data.route): a route as the map draws it.
package com.tencent.map.ama.data.route;

import com.tencent.map.ama.data.route.car.PassPoint;
import com.tencent.map.navi.data.NaviPoi;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class RouteOverlayData {
    public final Route route;

    public RouteOverlayData(Route route) {
        this.route = route;
    }

    public String getRouteId() {
        return route == null ? null : route.getRouteId();
    }

    public ArrayList<LatLng> getPoints() {
        return route == null ? null : route.points;
    }

    public NaviPoi getStartPoi() {
        return route == null || route.points.isEmpty() ? null : poi(route.points.get(0));
    }

    public NaviPoi getEndPoi() {
        return route == null || route.points.isEmpty() ? null : poi(route.points.get(route.points.size() - 1));
    }

    public List<PassPoint> getPassPoints() {
        return route == null ? new ArrayList<>() : route.passPoints;
    }

    private static NaviPoi poi(LatLng p) {
        return new NaviPoi(p.latitude, p.longitude);
    }
}

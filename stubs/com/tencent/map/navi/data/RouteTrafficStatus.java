// Stand-in for the Tencent navigation SDK (com.tencent.map.navi.data): a route's traffic for drawing - its points, and per run the colour state
// (0 clear, 1 slow, 2 jammed, 3 heavy) and the point index it starts at.
package com.tencent.map.navi.data;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;

public class RouteTrafficStatus {
    private final String routeId;
    private final ArrayList<LatLng> points;
    private final ArrayList<Integer> polylineColors;
    private final ArrayList<Integer> polylineIndexs;

    public RouteTrafficStatus(String routeId, ArrayList<LatLng> points, ArrayList<Integer> polylineColors, ArrayList<Integer> polylineIndexs) {
        this.routeId = routeId;
        this.points = points;
        this.polylineColors = polylineColors;
        this.polylineIndexs = polylineIndexs;
    }

    public String getRouteId() { return routeId; }
    public ArrayList<LatLng> getPoints() { return points; }
    public ArrayList<Integer> getPolylineColors() { return polylineColors; }
    public ArrayList<Integer> getPolylineIndexs() { return polylineIndexs; }
}

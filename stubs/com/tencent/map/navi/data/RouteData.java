// Stand-in for the Tencent navigation SDK (com.tencent.map.navi.data): a planned route - its points, length (m), time (min) and traffic runs (from, to, state triples).
package com.tencent.map.navi.data;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;

public class RouteData {
    private final String routeId;
    private final ArrayList<LatLng> routePoints;
    private final int distance;
    private final int time;
    private final ArrayList<Integer> trafficIndexList;

    public RouteData(String routeId, ArrayList<LatLng> routePoints, int distance, int time, ArrayList<Integer> trafficIndexList) {
        this.routeId = routeId;
        this.routePoints = routePoints;
        this.distance = distance;
        this.time = time;
        this.trafficIndexList = trafficIndexList;
    }

    public String getRouteId() { return routeId; }
    public ArrayList<LatLng> getRoutePoints() { return routePoints; }
    public int getDistance() { return distance; }
    public int getTime() { return time; }
    public ArrayList<Integer> getTrafficIndexList() { return trafficIndexList; }
}

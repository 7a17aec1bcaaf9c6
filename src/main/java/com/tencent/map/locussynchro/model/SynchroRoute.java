/*
 * Route record holding an id, the decoded polyline points and the traffic segments, as filled in
 * by JsonParser.parseRoute. The constructor starts with an empty id and empty lists. If parsing
 * stops partway, the lists are still non-null. The setters store the given list itself, and the
 * getters return that same list.
 */
package com.tencent.map.locussynchro.model;

import java.util.ArrayList;

public class SynchroRoute {
    private String routeId;
    private ArrayList<LatLng> routePoints;
    private ArrayList<TrafficItem> items;

    public SynchroRoute() {
        this.routeId = "";
        this.routePoints = new ArrayList<>();
        this.items = new ArrayList<>();
    }

    public String getRouteId() {
        return routeId;
    }

    public ArrayList<LatLng> getRoutePoints() {
        return routePoints;
    }

    public ArrayList<TrafficItem> getTrafficItems() {
        return items;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    public void setRoutePoints(ArrayList<LatLng> points) {
        this.routePoints = points;
    }

    public void setTrafficItems(ArrayList<TrafficItem> items) {
        this.items = items;
    }

}

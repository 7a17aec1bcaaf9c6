/*
 * Plain container that bundles a batch of synchronized locations with their order and route. No
 * field is initialized, so each getter returns null until its setter has been called.
 */
package com.tencent.map.locussynchro.model;

import java.util.ArrayList;

public class SyncData {
    private ArrayList<SynchroLocation> locations;
    private Order order;
    private SynchroRoute route;

    public ArrayList<SynchroLocation> getLocations() {
        return locations;
    }

    public Order getOrder() {
        return order;
    }

    public SynchroRoute getRoute() {
        return route;
    }

    public void setLocations(ArrayList<SynchroLocation> locations) {
        this.locations = locations;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    public void setRoute(SynchroRoute route) {
        this.route = route;
    }
}

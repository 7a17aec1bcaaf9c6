// Stand-in for the Tencent navigation SDK (com.tencent.map.navi.car): route search constraints; the plain planner reads none of them but keeps them.
package com.tencent.map.navi.car;

import com.tencent.map.navi.data.GpsLocation;

import java.util.List;

/**
 * Each fluent setter only stores its value and returns the same object, so calls can be chained in
 * any order.
 */
public class CarRouteSearchOptions {
    int naviScene;
    boolean avoidToll;
    boolean avoidHighway;
    boolean avoidCongestion;
    int routeTraticeType;
    List<GpsLocation> preLocations;

    public static CarRouteSearchOptions create() {
        return new CarRouteSearchOptions();
    }

    public CarRouteSearchOptions naviScene(int naviScene) { this.naviScene = naviScene; return this; }
    public CarRouteSearchOptions avoidToll(boolean avoidToll) { this.avoidToll = avoidToll; return this; }
    public CarRouteSearchOptions avoidHighway(boolean avoidHighway) { this.avoidHighway = avoidHighway; return this; }
    public CarRouteSearchOptions avoidCongestion(boolean avoidCongestion) { this.avoidCongestion = avoidCongestion; return this; }
    public CarRouteSearchOptions setRouteTraticeType(int type) { this.routeTraticeType = type; return this; }
    public CarRouteSearchOptions preLocations(List<GpsLocation> preLocations) { this.preLocations = preLocations; return this; }
}

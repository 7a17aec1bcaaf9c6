// Stand-in for the Tencent navigation SDK route model (com.tencent.map.ama.data.route): the points of a route.
package com.tencent.map.ama.data.route;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import com.tencent.map.ama.data.route.car.EnlargedImage;
import com.tencent.map.navi.data.RouteSegment;
import com.tencent.map.navi.data.TrafficLight;

import java.util.ArrayList;
import java.util.List;

public class Route {
    public String routeId;
    public ArrayList<LatLng> points = new ArrayList<>();
    public ArrayList<RouteSegment> segments = new ArrayList<>();
    /** Per segment, the enlarged intersection images along it. */
    public List<ArrayList<EnlargedImage>> enlargedImages = new ArrayList<>();
    public ArrayList<TrafficLight> trafficLights = new ArrayList<>();

    public String getRouteId() {
        return routeId;
    }
}

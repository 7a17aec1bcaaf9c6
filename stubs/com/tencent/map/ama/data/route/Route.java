// Stand-in for the Tencent navigation SDK route model (com.tencent.map.ama.data.route): the points of a route.
package com.tencent.map.ama.data.route;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import com.tencent.map.ama.data.route.car.EnlargedImage;
import com.tencent.map.ama.data.route.car.PassPoint;
import com.tencent.map.navi.data.RouteSegment;
import com.tencent.map.navi.data.TrafficLight;

import java.util.ArrayList;
import java.util.List;

public class Route {
    public String routeId;
    public RoutePassPlace from;
    public RoutePassPlace to;
    public ArrayList<LatLng> points = new ArrayList<>();
    public ArrayList<RouteSegment> segments = new ArrayList<>();
    /** Per segment, the enlarged intersection images along it. */
    public List<ArrayList<EnlargedImage>> enlargedImages = new ArrayList<>();
    public ArrayList<TrafficLight> trafficLights = new ArrayList<>();
    public ArrayList<PassPoint> passPoints = new ArrayList<>();
    /** Ferry parts of the route (none on a plain route). */
    public ArrayList<Object> mRenderSegments = new ArrayList<>();
    /** Traffic state per point run: from, to, state triples (as RouteData). */
    public ArrayList<Integer> trafficIndexList = new ArrayList<>();

    public String getRouteId() {
        return routeId;
    }
}

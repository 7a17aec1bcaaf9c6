// Stand-in for the Tencent navigation SDK route model (com.tencent.map.ama.data.route): the points of a route.
package com.tencent.map.ama.data.route;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;

public class Route {
    public ArrayList<LatLng> points = new ArrayList<>();
}

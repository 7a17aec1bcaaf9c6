// Stand-in for the Tencent navigation SDK (com.tencent.map.navi.helper): marks the ferry parts of a route in its traffic colours. The plain route
// has no ferry parts (Route.mRenderSegments is empty), so the colours stay as they are.
package com.tencent.map.navi.helper;

import com.tencent.map.ama.data.route.Route;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;

public class FerryRouteHelper {
    public static void applyFerryTraffic(Route route, ArrayList<LatLng> points, ArrayList<Integer> colors, ArrayList<Integer> indexes) {
        if (route == null || route.mRenderSegments == null || route.mRenderSegments.isEmpty()) return;
    }
}

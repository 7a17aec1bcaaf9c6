// Stand-in for the Tencent navigation SDK engine (com.tencent.map.engine.miscellaneous): a location matched onto the route.
package com.tencent.map.engine.miscellaneous;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public class NavAttachedPoint {
    public enum EnlargedStrategy {
        NONE, CURVE_ENLARGED, TRAFFICJAM_ENLARGED, NORMALROUTE_ENLARGED, INTERSECTION_ENLARGED
    }

    public boolean isValidAttach;
    public int segmentIndex;
    public LatLng attached;
    public LatLng location;
}

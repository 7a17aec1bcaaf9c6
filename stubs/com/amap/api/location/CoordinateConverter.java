// Stand-in for the AMap location SDK (com.amap.api.location.CoordinateConverter): distance between two points.
package com.amap.api.location;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

public class CoordinateConverter {
    /** Distance in metres. */
    public static float calculateLineDistance(DPoint a, DPoint b) {
        return AMapUtils.calculateLineDistance(new LatLng(a.getLatitude(), a.getLongitude()),
                new LatLng(b.getLatitude(), b.getLongitude()));
    }
}

// Stand-in for a navigation SDK internal (app.navigation.util): geometry on map coordinates.
package app.navigation.util;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public class GeoUtils2 {
    /** Metres between two points (haversine). */
    public static double distance(LatLng a, LatLng b) {
        if (a == null || b == null) return -1;
        double dLat = Math.toRadians(b.latitude - a.latitude), dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(a.latitude)) * Math.cos(Math.toRadians(b.latitude)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    /** Initial bearing from one point to the next, degrees clockwise from north in [0, 360). */
    public static double calculateDirection(LatLng from, LatLng to) {
        double f1 = Math.toRadians(from.latitude), f2 = Math.toRadians(to.latitude);
        double dl = Math.toRadians(to.longitude - from.longitude);
        double y = Math.sin(dl) * Math.cos(f2);
        double x = Math.cos(f1) * Math.sin(f2) - Math.sin(f1) * Math.cos(f2) * Math.cos(dl);
        return (Math.toDegrees(Math.atan2(y, x)) + 360) % 360;
    }
}

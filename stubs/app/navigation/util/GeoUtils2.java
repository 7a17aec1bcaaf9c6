// Stand-in for a navigation SDK internal (app.navigation.util): geometry on map coordinates.
package app.navigation.util;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public class GeoUtils2 {
    /** Initial bearing from one point to the next, degrees clockwise from north in [0, 360). */
    public static double calculateDirection(LatLng from, LatLng to) {
        double f1 = Math.toRadians(from.latitude), f2 = Math.toRadians(to.latitude);
        double dl = Math.toRadians(to.longitude - from.longitude);
        double y = Math.sin(dl) * Math.cos(f2);
        double x = Math.cos(f1) * Math.sin(f2) - Math.sin(f1) * Math.cos(f2) * Math.cos(dl);
        return (Math.toDegrees(Math.atan2(y, x)) + 360) % 360;
    }
}

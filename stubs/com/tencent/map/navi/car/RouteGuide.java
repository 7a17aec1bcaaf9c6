// Stand-in for the Tencent navigation SDK (com.tencent.map.navi.car): matches a location onto a straight-segment route
// and works out what is left of it.
package com.tencent.map.navi.car;

import com.tencent.map.navi.data.NaviDataAccess;
import com.tencent.map.navi.data.AttachedLocation;
import com.tencent.map.navi.data.NavigationData;
import com.tencent.map.navi.data.RouteData;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.List;
import java.util.Locale;

/**
 * Sums haversine segment lengths into cumulative distances; pointAt interpolates by distance, and
 * match projects a location onto the nearest segment in a flat metre frame around that segment's
 * start, giving metres left, minutes at the fixed speed and the off-route flag. Positions are
 * interpolated linearly in degrees, not along a great circle.
 */
class RouteGuide {
    static final double EARTH_RADIUS = 6371000;

    static class Progress {
        AttachedLocation attached;
        NavigationData data;
        boolean offRoute;
    }

    private final List<LatLng> points;
    /** Distance from the start to each point, in metres. */
    private final double[] along;

    RouteGuide(RouteData route) {
        points = route.getRoutePoints();
        along = new double[points.size()];
        for (int i = 1; i < points.size(); i++) {
            along[i] = along[i - 1] + haversine(points.get(i - 1).latitude, points.get(i - 1).longitude,
                    points.get(i).latitude, points.get(i).longitude);
        }
    }

    double length() {
        return along[along.length - 1];
    }

    /** The point (lat, lng, bearing) at the given distance from the start. */
    double[] pointAt(double distance) {
        double d = Math.max(0, Math.min(distance, length()));
        for (int i = 1; i < points.size(); i++) {
            if (d <= along[i] || i == points.size() - 1) {
                LatLng a = points.get(i - 1), b = points.get(i);
                double seg = along[i] - along[i - 1];
                double t = seg <= 0 ? 1 : (d - along[i - 1]) / seg;
                return new double[]{a.latitude + (b.latitude - a.latitude) * t, a.longitude + (b.longitude - a.longitude) * t,
                        bearing(a, b)};
            }
        }
        LatLng only = points.get(0);
        return new double[]{only.latitude, only.longitude, 0};
    }

    Progress match(double lat, double lng, float bearing, float speed, float accuracy, double altitude, String provider) {
        int bestSegment = 1;
        double bestT = 0, bestDistance = Double.MAX_VALUE;
        for (int i = 1; i < points.size(); i++) {
            LatLng a = points.get(i - 1), b = points.get(i);
            // local flat projection around a, in metres
            double kx = Math.cos(Math.toRadians(a.latitude)) * Math.PI * EARTH_RADIUS / 180, ky = Math.PI * EARTH_RADIUS / 180;
            double bx = (b.longitude - a.longitude) * kx, by = (b.latitude - a.latitude) * ky;
            double px = (lng - a.longitude) * kx, py = (lat - a.latitude) * ky;
            double len2 = bx * bx + by * by;
            double t = len2 == 0 ? 0 : Math.max(0, Math.min(1, (px * bx + py * by) / len2));
            double dx = px - bx * t, dy = py - by * t;
            double distance = Math.sqrt(dx * dx + dy * dy);
            if (distance < bestDistance) {
                bestDistance = distance;
                bestSegment = i;
                bestT = t;
            }
        }
        LatLng a = points.get(bestSegment - 1), b = points.get(bestSegment);
        double travelled = along[bestSegment - 1] + (along[bestSegment] - along[bestSegment - 1]) * bestT;
        int left = (int) Math.round(length() - travelled);
        // For example, 1000 m left at about 8.33 m/s is 120 s, so 2 minutes; ceil turns any
        // remainder into a whole extra minute.
        int leftMinutes = (int) Math.ceil(left / TencentCarNaviManager.SPEED / 60);
        Progress progress = new Progress();
        progress.offRoute = bestDistance > TencentCarNaviManager.OFF_ROUTE_METERS;
        progress.attached = NaviDataAccess.attached(lat, lng,
                a.latitude + (b.latitude - a.latitude) * bestT, a.longitude + (b.longitude - a.longitude) * bestT,
                bestSegment - 1, accuracy, bearing, (float) bearing(a, b), speed, altitude, System.currentTimeMillis(),
                provider, left, leftMinutes);
        progress.data = NaviDataAccess.navigation(left, leftMinutes, (int) Math.round(along[bestSegment] - travelled),
                Math.round(speed * 3.6f));
        return progress;
    }

    static double bearing(LatLng a, LatLng b) {
        double f1 = Math.toRadians(a.latitude), f2 = Math.toRadians(b.latitude);
        double dl = Math.toRadians(b.longitude - a.longitude);
        double y = Math.sin(dl) * Math.cos(f2);
        double x = Math.cos(f1) * Math.sin(f2) - Math.sin(f1) * Math.cos(f2) * Math.cos(dl);
        return (Math.toDegrees(Math.atan2(y, x)) + 360) % 360;
    }

    static double haversine(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    static String distanceText(int meters) {
        return meters < 1000 ? meters + "米" : String.format(Locale.CHINA, "%.1f公里", meters / 1000f);
    }
}

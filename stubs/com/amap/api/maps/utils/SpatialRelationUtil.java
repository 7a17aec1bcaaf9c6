// Stand-in for the AMap 3D map SDK (com.amap.api.maps.utils.SpatialRelationUtil): nearest point on a path.
package com.amap.api.maps.utils;

import android.util.Pair;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

import java.util.List;

public final class SpatialRelationUtil {
    private SpatialRelationUtil() {
    }

    /**
     * Returns the index of the path segment nearest to the point (the index of its first end) and the
     * point's foot on that segment. Segments are treated as flat, which holds for street-sized pieces.
     */
    public static Pair<Integer, LatLng> calShortestDistancePoint(List<LatLng> points, LatLng point) {
        if (points == null || points.isEmpty()) return null;
        int bestIndex = 0;
        LatLng bestFoot = points.get(0);
        float best = AMapUtils.calculateLineDistance(point, bestFoot);
        for (int i = 0; i + 1 < points.size(); i++) {
            LatLng a = points.get(i), b = points.get(i + 1);
            double dx = b.longitude - a.longitude, dy = b.latitude - a.latitude;
            double len = dx * dx + dy * dy;
            double t = len == 0 ? 0 : ((point.longitude - a.longitude) * dx + (point.latitude - a.latitude) * dy) / len;
            t = Math.max(0, Math.min(1, t));
            LatLng foot = new LatLng(a.latitude + t * dy, a.longitude + t * dx);
            float d = AMapUtils.calculateLineDistance(point, foot);
            if (d < best) {
                best = d;
                bestIndex = i;
                bestFoot = foot;
            }
        }
        return new Pair<>(bestIndex, bestFoot);
    }
}

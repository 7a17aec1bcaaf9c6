// Stand-in for the AMap 3D map SDK (com.amap.api.maps.utils.overlay.SmoothMoveMarker): a marker that moves
// along a path at even speed over a given time, stepped on the main looper.
package com.amap.api.maps.utils.overlay;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class SmoothMoveMarker {
    private static final long STEP_MS = 100;

    private final AMap map;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<LatLng> points = new ArrayList<>();
    private BitmapDescriptor descriptor;
    private Marker marker;
    private long totalMs = 10000;
    private long startedAt;

    public SmoothMoveMarker(AMap map) {
        this.map = map;
    }

    public void setDescriptor(BitmapDescriptor descriptor) {
        this.descriptor = descriptor;
        if (marker != null) marker.setIcon(descriptor);
    }

    /** The marker is placed on the first point. */
    public void setPoints(List<LatLng> path) {
        handler.removeCallbacksAndMessages(null);
        points.clear();
        points.addAll(path);
        if (points.isEmpty()) return;
        if (marker == null) {
            marker = map.addMarker(new MarkerOptions().position(points.get(0)).icon(descriptor).anchor(0.5f, 0.5f));
        } else {
            marker.setPosition(points.get(0));
        }
    }

    /** Duration of the whole move in seconds. */
    public void setTotalDuration(int seconds) {
        totalMs = seconds * 1000L;
    }

    public void startSmoothMove() {
        if (marker == null || points.size() < 2) return;
        startedAt = SystemClock.uptimeMillis();
        handler.post(this::step);
    }

    private void step() {
        float fraction = totalMs <= 0 ? 1f : Math.min(1f, (SystemClock.uptimeMillis() - startedAt) / (float) totalMs);
        // Only the position changes here, so the icon keeps its angle; the AMap SmoothMoveMarker
        // also turns the icon to face along the current segment.
        marker.setPosition(pointAt(fraction));
        if (fraction < 1f) handler.postDelayed(this::step, STEP_MS);
    }

    private LatLng pointAt(float fraction) {
        float total = 0;
        for (int i = 0; i + 1 < points.size(); i++) total += AMapUtils.calculateLineDistance(points.get(i), points.get(i + 1));
        float target = total * fraction;
        for (int i = 0; i + 1 < points.size(); i++) {
            LatLng a = points.get(i), b = points.get(i + 1);
            float len = AMapUtils.calculateLineDistance(a, b);
            if (target <= len && len > 0) {
                double t = target / len;
                return new LatLng(a.latitude + (b.latitude - a.latitude) * t, a.longitude + (b.longitude - a.longitude) * t);
            }
            target -= len;
        }
        return points.get(points.size() - 1);
    }
}

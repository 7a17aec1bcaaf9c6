// Stand-in for the Tencent navigation SDK (com.tencent.map.navi.anim): slides a marker along a path of positions over a time (ValueAnimator).
package com.tencent.map.navi.anim;

import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;

public class MarkerMoveAnimation {
    private final Marker marker;
    private final long durationMs;
    private final LatLng[] path;
    private final boolean rotate;

    /** rotate: turn the marker to face the way it moves. */
    public MarkerMoveAnimation(Marker marker, long durationMs, LatLng[] path, boolean rotate) {
        this.marker = marker;
        this.durationMs = durationMs;
        this.path = path;
        this.rotate = rotate;
    }

    public void start() {
        if (path == null || path.length == 0) return;
        final LatLng from = path.length > 1 ? path[0] : marker.getPosition();
        final LatLng target = path[path.length - 1];
        if (from == null || target == null) {
            if (target != null) marker.setPosition(target);
            return;
        }
        if (rotate && (from.latitude != target.latitude || from.longitude != target.longitude)) {
            double dl = Math.toRadians(target.longitude - from.longitude);
            double f1 = Math.toRadians(from.latitude), f2 = Math.toRadians(target.latitude);
            double bearing = Math.toDegrees(Math.atan2(Math.sin(dl) * Math.cos(f2),
                    Math.cos(f1) * Math.sin(f2) - Math.sin(f1) * Math.cos(f2) * Math.cos(dl)));
            marker.setRotation((float) ((bearing + 360) % 360));
        }
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMs);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            float t = (float) a.getAnimatedValue();
            marker.setPosition(new LatLng(from.latitude + (target.latitude - from.latitude) * t,
                    from.longitude + (target.longitude - from.longitude) * t));
        });
        animator.start();
    }
}

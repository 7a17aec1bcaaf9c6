// Stand-in for the AMap track SDK (com.amap.api.track.query.entity.LatestPoint): a terminal's newest position.
package com.amap.api.track.query.entity;

public class LatestPoint {
    private final Point point;

    public LatestPoint(Point point) {
        this.point = point;
    }

    public Point getPoint() {
        return point;
    }
}

// Stand-in for the AMap track SDK (com.amap.api.track.query.entity.Track): one track of a terminal, its point
// count, length in metres and points.
package com.amap.api.track.query.entity;

import java.util.List;

public class Track {
    private final long trid;
    private final int count;
    private final double distance;
    private final List<Point> points;

    public Track(long trid, int count, double distance, List<Point> points) {
        this.trid = trid;
        this.count = count;
        this.distance = distance;
        this.points = points;
    }

    public long getTrid() {
        return trid;
    }

    public int getCount() {
        return count;
    }

    public double getDistance() {
        return distance;
    }

    public List<Point> getPoints() {
        return points;
    }
}

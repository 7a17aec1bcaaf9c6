// Stand-in for the AMap track SDK (com.amap.api.track.query.entity.Point): one recorded position. Speed in
// km/h, direction in degrees, time in ms.
package com.amap.api.track.query.entity;

public class Point {
    private final double lat;
    private final double lng;
    private final long time;
    private final double speed;
    private final double direction;

    public Point(double lat, double lng, long time, double speed, double direction) {
        this.lat = lat;
        this.lng = lng;
        this.time = time;
        this.speed = speed;
        this.direction = direction;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public long getTime() {
        return time;
    }

    public double getSpeed() {
        return speed;
    }

    public double getDirection() {
        return direction;
    }
}

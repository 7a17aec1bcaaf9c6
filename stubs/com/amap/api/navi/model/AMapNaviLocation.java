// Stand-in for the AMap navigation SDK (com.amap.api.navi.model.AMapNaviLocation): a position during
// navigation. Speed is in km/h, time in ms; type 1 is a GPS fix, 2 an emulated one.
package com.amap.api.navi.model;

public class AMapNaviLocation {
    private final NaviLatLng coord;
    private final float bearing;
    private final float speed;
    private final float accuracy;
    private final double altitude;
    private final long time;
    private final int type;

    public AMapNaviLocation(NaviLatLng coord, float bearing, float speed, float accuracy, double altitude, long time, int type) {
        this.coord = coord;
        this.bearing = bearing;
        this.speed = speed;
        this.accuracy = accuracy;
        this.altitude = altitude;
        this.time = time;
        this.type = type;
    }

    public NaviLatLng getCoord() {
        return coord;
    }

    public float getBearing() {
        return bearing;
    }

    public float getSpeed() {
        return speed;
    }

    public float getAccuracy() {
        return accuracy;
    }

    public Double getAltitude() {
        return altitude;
    }

    public long getTime() {
        return time;
    }

    public int getType() {
        return type;
    }
}

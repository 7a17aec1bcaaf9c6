// Stand-in for the Tencent navigation SDK (com.tencent.map.navi.data): a traffic light on the route.
package com.tencent.map.navi.data;

public class TrafficLight {
    private final double latitude;
    private final double longitude;

    public TrafficLight(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() { return latitude; }
    public double getLongitude() { return longitude; }
}

// Stand-in for the Tencent navigation SDK (com.tencent.map.navi.data): a point to plan a route to or through.
package com.tencent.map.navi.data;

public class NaviPoi {
    private double latitude;
    private double longitude;
    private String poiId;

    public NaviPoi(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public NaviPoi(double latitude, double longitude, String poiId) {
        this(latitude, longitude);
        this.poiId = poiId;
    }

    public double getLatitude() { return latitude; }
    public double getLongitude() { return longitude; }
}

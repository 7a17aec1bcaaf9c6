/*
 * Holds a latitude/longitude pair. The public constructor runs both values through the setters, so
 * latitude is clamped and longitude is wrapped from the start.
 */
package com.tencent.map.locussynchro.model;

public class LatLng {
    private double mLatitude;
    private double mLongitude;

    public LatLng(double lat, double lng) {
        this.setLatitude(lat);
        this.setLongitude(lng);
    }

    /**
     * 获取纬度
     */
    public double getLatitude() {
        return mLatitude;
    }

    /**
     * 获取经度
     */
    public double getLongitude() {
        return mLongitude;
    }

    /**
     * 设置纬度，如果超过[-90,90]，则取对应的区间的值
     */
    public void setLatitude(double lat) {
        this.mLatitude = Math.max(-90, Math.min(90, lat));
    }

    /**
     * 设置经度，超出[-180,180)时换算到该区间内
     */
    public void setLongitude(double lng) {
        if (lng >= -180 && lng < 180) {
            this.mLongitude = lng;
        } else {
            // Shift by 180, then take the remainder twice so that negative inputs also land in
            // [0,360), then shift back: 190 gives -170, -190 gives 170, and exactly 180 gives
            // -180.
            this.mLongitude = ((((lng - 180) % 360) + 360) % 360 - 180);
        }
    }

    private LatLng() {

    }

}

// Stand-in for the AMap 3D map SDK (com.amap.api.maps.model.MyLocationStyle): how the own-location dot looks.
package com.amap.api.maps.model;

/**
 * These values change nothing here, whereas AMap draws the dot and accuracy circle from them.
 */
public final class MyLocationStyle {
    int myLocationType;
    BitmapDescriptor myLocationIcon;
    int strokeColor, radiusFillColor;
    float strokeWidth;

    public MyLocationStyle myLocationType(int type) {
        this.myLocationType = type;
        return this;
    }

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        this.myLocationIcon = icon;
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        this.strokeColor = color;
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        this.radiusFillColor = color;
        return this;
    }

    public MyLocationStyle strokeWidth(float width) {
        this.strokeWidth = width;
        return this;
    }
}

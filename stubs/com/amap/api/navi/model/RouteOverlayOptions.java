// Stand-in for the AMap navigation SDK (com.amap.api.navi.model.RouteOverlayOptions): how a route overlay looks.
package com.amap.api.navi.model;

import android.graphics.Bitmap;
import android.graphics.Rect;

/**
 * The route bitmaps below are stored, but nothing in these stubs reads them; in the SDK they are
 * the textures the route overlay is drawn with.
 */
public class RouteOverlayOptions {
    private Rect rect;
    private float lineWidth = 30f;
    private int arrowColor = 0xFFFFFFFF;
    private Bitmap normalRoute, arrowOnTrafficRoute, smoothTraffic, unknownTraffic, slowTraffic, jamTraffic, veryJamTraffic;

    public void setRect(Rect rect) {
        this.rect = rect;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public int getArrowColor() {
        return arrowColor;
    }

    public void setArrowColor(int arrowColor) {
        this.arrowColor = arrowColor;
    }

    public void setNormalRoute(Bitmap bitmap) {
        normalRoute = bitmap;
    }

    public void setArrowOnTrafficRoute(Bitmap bitmap) {
        arrowOnTrafficRoute = bitmap;
    }

    public void setSmoothTraffic(Bitmap bitmap) {
        smoothTraffic = bitmap;
    }

    public void setUnknownTraffic(Bitmap bitmap) {
        unknownTraffic = bitmap;
    }

    public void setSlowTraffic(Bitmap bitmap) {
        slowTraffic = bitmap;
    }

    public void setJamTraffic(Bitmap bitmap) {
        jamTraffic = bitmap;
    }

    public void setVeryJamTraffic(Bitmap bitmap) {
        veryJamTraffic = bitmap;
    }
}

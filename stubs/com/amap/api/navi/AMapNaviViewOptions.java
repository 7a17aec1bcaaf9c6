// Stand-in for the AMap navigation SDK (com.amap.api.navi.AMapNaviViewOptions): settings of the navigation map view.
package com.amap.api.navi;

import android.graphics.Bitmap;

import com.amap.api.navi.model.RouteOverlayOptions;

/**
 * Each setter here only stores its value and nothing reads the fields. In the SDK these options
 * change what the navigation view draws and how it behaves.
 */
public class AMapNaviViewOptions {
    private boolean reCalculateRouteForTrafficJam = true;
    private boolean autoDrawRoute = true;
    private boolean layoutVisible = true;
    private boolean modeCrossDisplayShow = true;
    private boolean screenAlwaysBright = true;
    private boolean trafficBarEnabled = true;
    private boolean autoLockCar = true;
    private boolean afterRouteAutoGray;
    private int leaderLineColor = -1;
    private double pointToCenterX = 0.5, pointToCenterY = 0.5;
    private Bitmap carBitmap, fourCornersBitmap;
    private RouteOverlayOptions routeOverlayOptions;

    public void setReCalculateRouteForTrafficJam(boolean enabled) {
        reCalculateRouteForTrafficJam = enabled;
    }

    public void setAutoDrawRoute(boolean enabled) {
        autoDrawRoute = enabled;
    }

    public void setLayoutVisible(boolean visible) {
        layoutVisible = visible;
    }

    public void setModeCrossDisplayShow(boolean show) {
        modeCrossDisplayShow = show;
    }

    public void setScreenAlwaysBright(boolean bright) {
        screenAlwaysBright = bright;
    }

    public void setTrafficBarEnabled(boolean enabled) {
        trafficBarEnabled = enabled;
    }

    public void setCarBitmap(Bitmap bitmap) {
        carBitmap = bitmap;
    }

    public void setFourCornersBitmap(Bitmap bitmap) {
        fourCornersBitmap = bitmap;
    }

    /** -1 hides the line from the car to the destination. */
    public void setLeaderLineEnabled(int color) {
        leaderLineColor = color;
    }

    public void setAutoLockCar(boolean enabled) {
        autoLockCar = enabled;
    }

    public void setRouteOverlayOptions(RouteOverlayOptions options) {
        routeOverlayOptions = options;
    }

    /** Where the car sits on screen, as fractions of width and height. */
    public void setPointToCenter(double x, double y) {
        pointToCenterX = x;
        pointToCenterY = y;
    }

    public void setAfterRouteAutoGray(boolean enabled) {
        afterRouteAutoGray = enabled;
    }
}

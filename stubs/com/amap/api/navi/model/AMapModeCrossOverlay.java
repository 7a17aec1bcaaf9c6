// Stand-in for the AMap navigation SDK (com.amap.api.navi.model.AMapModeCrossOverlay): the junction-model
// layer of the navigation map. Nothing is drawn; it holds the picture and whether it shows.
package com.amap.api.navi.model;

import android.content.Context;

import com.amap.api.maps.AMap;

public class AMapModeCrossOverlay {
    private int height;
    private byte[] picture;
    private boolean visible;

    public AMapModeCrossOverlay(Context context, AMap map) {
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void showCrossOverlay(byte[] picture) {
        this.picture = picture;
        visible = true;
    }

    public void hideCrossOverlay() {
        visible = false;
    }
}

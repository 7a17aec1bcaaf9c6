// Stand-in for the AMap 3D map SDK (com.amap.api.maps.model.CustomMapStyleOptions): a custom style id.
package com.amap.api.maps.model;

public final class CustomMapStyleOptions {
    private String styleId;
    private boolean enable;

    public String getStyleId() {
        return styleId;
    }

    public void setStyleId(String styleId) {
        this.styleId = styleId;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}

// Stand-in for the AMap navigation SDK (com.amap.api.navi.model.AMapNaviPath): a planned route, its points and
// length in metres.
package com.amap.api.navi.model;

import java.util.ArrayList;
import java.util.List;

public class AMapNaviPath {
    private final List<NaviLatLng> coordList;
    private final int allLength;

    public AMapNaviPath(List<NaviLatLng> coordList, int allLength) {
        this.coordList = new ArrayList<>(coordList);
        this.allLength = allLength;
    }

    public List<NaviLatLng> getCoordList() {
        return coordList;
    }

    public int getAllLength() {
        return allLength;
    }
}

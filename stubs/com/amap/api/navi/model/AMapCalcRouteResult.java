// Stand-in for the AMap navigation SDK (com.amap.api.navi.model.AMapCalcRouteResult): the ids of the routes a
// calculation produced.
package com.amap.api.navi.model;

public class AMapCalcRouteResult {
    private final int[] routeid;

    public AMapCalcRouteResult(int[] routeid) {
        this.routeid = routeid;
    }

    public int[] getRouteid() {
        return routeid;
    }
}

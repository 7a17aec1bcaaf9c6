package com.caltevan.driver.view.widget.map.navi;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.view.RouteOverLay;

/**
 * Draws one route of the navigation engine on the navigation map and keeps its overlay, so the
 * travelled part and the turn arrows can be updated and the route cleaned again.
 */
public class SimpleRouteView {

    private RouteOverLay routeOverLay;

    public RouteOverLay getRouteOverLay() {
        return routeOverLay;
    }

    /**
     * 绘制路线，起点图标、终点图标与终点名称
     */
    public void drawView(Context context, AMap map, int routeId, AMapNavi aMapNavi, int startIcon, int endIcon, String endName) {
        cleanView();
        AMapNaviPath naviPath = aMapNavi.getNaviPaths().get(routeId);
        // An unknown route id draws nothing.
        if (naviPath != null) {
            routeOverLay = RouteOverLayUtils.drawRouteOverLay(context, map, naviPath, startIcon, endIcon, endName);
        }
    }

    /**
     * 清除路线
     */
    public void cleanView() {
        RouteOverLayUtils.cleanRouteOverLay(routeOverLay);
        routeOverLay = null;
    }
}

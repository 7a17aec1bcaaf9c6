// Stand-in for the Tencent navigation SDK (com.tencent.map.navi): a view that shows navigation.
package com.tencent.map.navi;

import android.graphics.Bitmap;

import com.tencent.map.navi.data.GuidedLaneInfo;
import com.tencent.map.navi.data.NavigationData;
import com.tencent.map.navi.data.RouteData;
import com.tencent.map.navi.data.RouteTrafficStatus;
import com.tencent.map.navi.data.TrafficItem;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;

public interface INaviView {
    void onAddBackupRoutes(ArrayList<RouteData> routes);
    void onDeleteBackupRoutes(ArrayList<String> routeIds);
    void onHideEnlargedIntersection();
    void onHideGuidedLane();
    void onUpdateBackupRoutesTraffic(ArrayList<RouteTrafficStatus> status);
    void onRouteDidChange(RouteData route, ArrayList<TrafficItem> traffic);
    void onShowEnlargedIntersection(Bitmap bitmap);
    void onShowGuidedLane(Bitmap bitmap);
    void onShowGuidedLaneInfo(GuidedLaneInfo info);
    void onUpdateNavigationData(NavigationData data);
    void onUpdateTraffic(String routeId, int startIndex, int endIndex, ArrayList<LatLng> points, ArrayList<TrafficItem> traffic, boolean changed);
    void onUpdateTraffic(RouteTrafficStatus status);
    void onGpsRssiChanged(int rssi);
    void onGpsStrongNotify();
    void onGpsWeakNotify();
    void onSmartLocStart();
    void onSmartLocEnd();

    /** Guidance started / stopped (a view that draws the car uses these). */
    default void onStartNavi() {
    }

    default void onStopNavi() {
    }
}

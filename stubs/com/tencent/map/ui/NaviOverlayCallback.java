// Stand-in for the Tencent navigation SDK UI (com.tencent.map.ui): what the guidance engine draws through - routes, the matched point, pictures,
// bubbles, speed cameras and notices.
package com.tencent.map.ui;

import com.tencent.map.ama.data.route.ElectronicEye;
import com.tencent.map.ama.data.route.Route;
import com.tencent.map.ama.data.route.RouteEvent;
import com.tencent.map.engine.miscellaneous.HighwayGuidance;
import com.tencent.map.navi.data.ParallelRoadStatus;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public interface NaviOverlayCallback {
    void onShowExitInfo(String text);
    void onHideExitInfo();
    void onShowToast(int duration, String message);
    void onUpdateRoute(List<Route> routes, String currentRouteId);
    void onInnerAddBackupRoutes(ArrayList<Route> routes);
    void onInnerRouteDidChange(Route route);
    void onUpdateAttachedPoint(RouteEvent event);
    void onShowEnlargedIntersectionVector(byte[] data);
    void onReserveEvent();
    void onReserveEventEnd();
    void onShowElectronicEye(ArrayList<ElectronicEye> eyes);
    void onHideElectronicEye();
    void onRouteUiReady();
    void onUpdateHighwayGuidance(HighwayGuidance data);
    void onUpdateParallelRoadStatus(ParallelRoadStatus status);
    void onShowTrafficBubble(String text, LatLng position, int timeMin, int distanceM);
    void onHideTrafficBubble(String text);
}

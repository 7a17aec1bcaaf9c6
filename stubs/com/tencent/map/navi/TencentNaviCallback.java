// Stand-in for the Tencent navigation SDK (com.tencent.map.navi): navigation events.
package com.tencent.map.navi;

import com.tencent.map.navi.data.AttachedLocation;
import com.tencent.map.navi.data.NaviTts;
import com.tencent.map.navi.data.ParallelRoadStatus;
import com.tencent.map.navi.data.RouteData;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;

public interface TencentNaviCallback {
    void onArrivedDestination();
    void onOffRoute();
    void onFollowRouteClick(String routeId, ArrayList<LatLng> points);
    void onPassedWayPoint(int index);
    void onRecalculateRouteStarted(int type);
    void onRecalculateRouteFailure(int type, int errorCode, String msg);
    void onRecalculateRouteCanceled();
    void onRecalculateRouteSuccess(int type, ArrayList<RouteData> routes);
    void onRecalculateRouteSuccessInFence(int type);
    void onStartNavi();
    void onStopNavi();
    void onUpdateAttachedLocation(AttachedLocation location);
    int onVoiceBroadcast(NaviTts tts);
    void onUpdateRoadType(int roadType);
    void onUpdateParallelRoadStatus(ParallelRoadStatus status);
}

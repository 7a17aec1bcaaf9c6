/*
 * Declares the callbacks through which the navigation engine reports its progress to the app,
 * adding to the ones in BaseEngineCallback. Events fall into value and route updates, lifecycle
 * signals (start, stop, reset, finish), removal of lane and intersection displays, way-point
 * passage, traffic events and whole navigation-data snapshots, each delivered as a single method
 * call.
 */
package app.navigation.engine;

import com.tencent.map.ama.data.route.Route;
import com.tencent.map.ama.data.route.RouteTrafficEvent;
import com.tencent.map.ama.data.route.j;
import com.tencent.map.engine.miscellaneous.c_2;
import com.tencent.map.engine.miscellaneous.e;
import com.tencent.map.engine.miscellaneous.g;
import com.tencent.map.navi.data.NavigationData;
import com.tencent.map.navi.data.ParallelRoadStatus;
import com.tencent.map.navigation.guidance.data.LaneInfo;

import java.util.ArrayList;

/**
 * An implementer must supply all of these methods, since the interface gives no default bodies.
 */
public interface EngineCallback extends BaseEngineCallback {
    void onValueUpdate(float value);

    void onValuesUpdate(int first, int second);

    void onRouteDataUpdate(j routeData);

    void onEngineInfoUpdate(e info);

    void onEngineDataUpdate(g data);

    void onParallelRoadStatusUpdate(ParallelRoadStatus status);

    void onShowGuidedLane(LaneInfo laneInfo);

    void onEngineItemsUpdate(ArrayList<c_2> items);

    void onTextsUpdate(ArrayList<String> texts, String text);

    void onDataReceived(byte[] data);

    void onRoutesUpdate(ArrayList<Route> routes);

    void onStart();

    void onStop();

    void onReset();

    void onFinish();

    void onHideEnlargedIntersection();

    void onHideGuidedLane();

    void onPassedWayPoint(int index);

    void onShowTrafficEvent(RouteTrafficEvent event);

    void onUpdateNavigationData(NavigationData data);
}

// Stand-in for the Tencent navigation SDK map layers (com.tencent.map.navi.layer): a layer the navigation view drives (routes, the matched point, mode and day/night changes).
package com.tencent.map.navi.layer;

import com.tencent.map.ama.data.route.Route;
import com.tencent.map.ama.data.route.RouteEvent;
import com.tencent.map.navi.car.NaviMode;

import java.util.List;

public interface NaviLayer {
    void refresh();
    void cancelPending();
    void onDayNightModeChanged(boolean night);
    void clearMarkers();
    void setRoutes(List<Route> routes, String routeId);
    void setRouteId(String routeId);
    void onRouteEvent(RouteEvent event);
    void onModeChanged(NaviMode mode);
    void onSwitchChanged(Boolean on);
    void onStateChanged(Boolean start);
}

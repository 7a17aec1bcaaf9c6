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

    // The navigation view calls the layers by these names; they are the same steps as above.
    default void clear() { clearMarkers(); }
    default void onUpdateRoutes(List<Route> routes, String routeId) { setRoutes(routes, routeId); }
    default void onRouteChanged(String routeId) { setRouteId(routeId); }
    default void onUpdateAttachedPoint(RouteEvent event) { onRouteEvent(event); }
    default void onNaviModeChanged(NaviMode mode) { onModeChanged(mode); }
    default void onEnlargedIntersectionShown(Boolean shown) { onSwitchChanged(shown); }
    default void onEnlargedIntersectionHidden(Boolean hidden) { onSwitchChanged(!hidden); }
    default void onStopNavi() { onStateChanged(Boolean.FALSE); }
    default void onCameraAnimationFinished() { refresh(); }
}

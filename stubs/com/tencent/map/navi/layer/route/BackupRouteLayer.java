// Stand-in for the Tencent navigation SDK map layers (com.tencent.map.navi.layer.route): the bubbles of the backup routes. The plain planner makes
// one route and no backups, so it keeps the routes it is given and marks each backup (none) with a bubble.
package com.tencent.map.navi.layer.route;

import android.content.Context;

import com.tencent.map.ama.data.route.Route;
import com.tencent.map.ama.data.route.RouteEvent;
import com.tencent.map.navi.car.NaviMode;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class BackupRouteLayer extends RouteBubbleLayer {
    private final MapView mapView;
    private final List<Route> routes = new ArrayList<>();
    private final List<Marker> markers = new ArrayList<>();
    private String routeId;
    private BubbleMarkerManager.OnMarkerClickListener markerClickListener;
    private int marginLeft, marginBottom, marginTop, marginRight;
    private boolean overview;

    public BackupRouteLayer(MapView mapView, Context context) {
        this.mapView = mapView;
    }

    public void setOnMarkerClickListener(BubbleMarkerManager.OnMarkerClickListener listener) {
        this.markerClickListener = listener;
    }

    public void setVisibleRegionMargin(int left, int bottom, int top, int right) {
        marginLeft = left;
        marginBottom = bottom;
        marginTop = top;
        marginRight = right;
    }

    @Override public void refresh() {
        clearMarkers();
        if (!bubbleVisible || mapView == null) return;
        for (Route route : routes) {
            if (route.getRouteId() == null || route.getRouteId().equals(routeId) || route.points.isEmpty()) continue;
            Marker marker = mapView.getMap().addMarker(new MarkerOptions(route.points.get(route.points.size() / 2)).tag(route.getRouteId()));
            markers.add(marker);
        }
    }

    @Override public void cancelPending() { }
    @Override public void onDayNightModeChanged(boolean night) { }

    @Override public void clearMarkers() {
        for (Marker marker : markers) marker.remove();
        markers.clear();
    }

    @Override public void setRoutes(List<Route> routes, String routeId) {
        this.routes.clear();
        if (routes != null) this.routes.addAll(routes);
        this.routeId = routeId;
        refresh();
    }

    @Override public void setRouteId(String routeId) {
        this.routeId = routeId;
        refresh();
    }

    @Override public void onRouteEvent(RouteEvent event) { }

    @Override public void onModeChanged(NaviMode mode) {
        overview = mode == NaviMode.MODE_OVERVIEW || mode == NaviMode.MODE_REMAINING_OVERVIEW;
    }

    @Override public void onSwitchChanged(Boolean on) { }

    @Override public void onStateChanged(Boolean start) {
        if (!Boolean.TRUE.equals(start)) clearMarkers();
    }
}

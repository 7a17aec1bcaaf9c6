/*
 * Draws a marker for each traffic light on the selected route and shows, hides or rebuilds those
 * markers as camera zoom, navigation mode and route selection change. setRoutes and setRouteId
 * clear the old markers and, when the last known zoom is at least 14, post a 30 ms delayed task on
 * the main looper that builds markers for the route whose id matches. Camera moves reach
 * updateCamera through the CameraHandler in getListeners and are throttled to one per 400 ms
 * unless refresh forces one. Night mode is kept in a static field that every instance shares, and
 * it is read only when markers are built.
 */
package com.tencent.map.navi.trafficlight;

import sdk.internal.common.util.BitmapUtils;
import navi.sdk.base.util.GeoUtils;
import navi.sdk.common.util.RouteTimeUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.tencent.map.ama.data.route.Route;
import com.tencent.map.ama.data.route.RouteEvent;
import com.tencent.map.navi.car.NaviMode;
import com.tencent.map.navi.data.TrafficLight;
import com.tencent.map.navi.layer.CameraListener;
import com.tencent.map.navi.layer.MapModeListener;
import com.tencent.map.navi.layer.NaviLayer;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class TrafficLightLayer extends MapModeListener implements NaviLayer {

    /**
     * Markers now on the map; an empty list is what lets canShowLights allow a rebuild.
     */
    private ArrayList<Marker> markers = new ArrayList<>();
    private List<Route> routes = new ArrayList<>(5);
    /**
     * Last zoom read from the map; it starts at 17, so setRoutes called before any camera update
     * still schedules markers.
     */
    private float zoom = 17;
    private boolean overview = false;
    private MapView mapView;
    /**
     * Lets hideMarkers and showMarkers return early when the markers are already in that state.
     */
    private boolean markersVisible = false;
    /**
     * Static, so a change seen by one layer's ModeHandler sets the icon for markers built later by
     * every instance; markers already on the map keep their icon.
     */
    private static boolean nightMode;
    private Handler handler;
    private String routeId;
    private ArrayList<MapModeListener> listeners;
    /**
     * Time in ms of the last camera update that was processed, used for the 400 ms throttle.
     */
    private long lastUpdate = 0;
    private Context appContext;

    public TrafficLightLayer(MapView mapView,Context context) {
        this.mapView = mapView;
        // Keeps the application context rather than the passed one; it is used to load the icon
        // and convert dp.
        this.appContext = context.getApplicationContext();
    }

    /**
     * Removes every marker from the map and empties the list, so canShowLights can return true
     * again.
     */
    private void removeMarkers() {
        if (!markers.isEmpty()) {
            for (Marker marker : markers) {
                marker.remove();
            }
            markers.clear();
        }
        markersVisible = false;
    }

    /**
     * Hides the markers but keeps them in the list, so showMarkers can restore them without a
     * rebuild.
     */
    private void hideMarkers() {
        if (!markersVisible) {
            return;
        }
        for (Marker marker : markers) {
            marker.setVisible(false);
        }
        markersVisible = false;
    }

    private void showMarkers() {
        if (markersVisible) {
            return;
        }
        for (Marker marker : markers) {
            marker.setVisible(true);
        }
        markersVisible = true;
    }

    @Override
    public void refresh() {
        updateCamera(true);
    }

    @Override
    public void cancelPending() {
        if (handler != null) {
            // Drops any pending build; the handler is nulled so the next schedule creates a fresh
            // one.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    private void scheduleTrafficLights(final String routeId) {
        // Cancelling first means that of several calls within 30 ms, only the last one builds
        // markers.
        cancelPending();
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Matches against the captured routeId, not the field; the first match is built,
                // and nothing is built if the id is null or has no match.
                for (Route r : routes) {
                    if (routeId != null && routeId.equals(r.getRouteId())) {
                        addTrafficLightMarkers(r.trafficLights);
                        break;
                    }
                }
            }
        }, 30);
    }

    private void setOverview(boolean overview) {
        if (this.overview != overview) {
            this.overview = overview;
        }
    }

    @Override
    public void onDayNightModeChanged(boolean night) {

    }

    @Override
    public ArrayList<MapModeListener> getListeners() {
        // Built once; later calls return the same list of the mode and camera handlers.
        if (listeners == null) {
            listeners = new ArrayList<>(2);
            listeners.add(new ModeHandler());
            listeners.add(new CameraHandler());
        }
        return listeners;
    }

    class ModeHandler extends com.tencent.map.navi.layer.ModeListener {
        @Override
        public void onNightModeChanged(boolean nightMode) {
           TrafficLightLayer.nightMode = nightMode;
        }

        @Override
        public void onOverviewChanged(boolean overview) {
            setOverview(overview);
        }
    }

    class CameraHandler extends CameraListener {
        @Override
        public void onCameraMoved(CameraPosition cameraPosition) {
            TrafficLightLayer.this.onCameraMoved(cameraPosition);
        }
    }

    public void updateCamera(boolean force) {
        // 非强制刷新时 400ms 内只处理一次
        if (force || System.currentTimeMillis() - lastUpdate >= 400) {
            lastUpdate = System.currentTimeMillis();
            zoom = mapView.getMap().getCameraPosition().zoom;
            // At zoom 14 or above, an empty marker list with routes and an id schedules a build,
            // and otherwise the existing markers are shown. Below 14 they are hidden but kept.
            if (zoom >= 14 && canShowLights()) {
                scheduleTrafficLights(routeId);
            } else if (zoom >= 14) {
                showMarkers();
            } else {
                hideMarkers();
            }
        }
    }

    private void onCameraMoved(final CameraPosition cameraPosition) {
        // The position is only a trigger; updateCamera reads the zoom from the map itself.
        if (cameraPosition == null) {
            return;
        }
        updateCamera(false);
    }

    @Override
    public void clearMarkers() {
        removeMarkers();
    }

    @Override
    public void setRoutes(List<Route> routes, String routeId) {
        // Old markers and any pending build are dropped before the new id is stored, so markers
        // from the previous route cannot remain.
        removeMarkers();
        cancelPending();
        this.routeId = routeId;
        // A null list keeps the previous routes, while the id still changes.
        if (routes != null) {
            this.routes.clear();
            this.routes.addAll(routes);
        }
        // Uses the zoom from the last camera update, or the initial 17, not the live map zoom.
        if (zoom >= 14) {
            scheduleTrafficLights(routeId);
        }
    }

    @Override
    public void setRouteId(String routeId) {
        removeMarkers();
        cancelPending();
        this.routeId = routeId;
        if (zoom >= 14) {
            scheduleTrafficLights(routeId);
        }
    }

    @Override
    public void onRouteEvent(RouteEvent event) {

    }

    @Override
    public void onModeChanged(NaviMode mode) {
        // Markers are hidden only in the two overview modes; the next camera update at zoom 14 or
        // above shows them again.
        if (mode == NaviMode.MODE_OVERVIEW || mode == NaviMode.MODE_REMAINING_OVERVIEW) {
            hideMarkers();
        }
    }

    @Override
    public void onSwitchChanged(Boolean on) {

    }

    @Override
    public void onStateChanged(Boolean start) {

    }

    private void addTrafficLightMarkers(ArrayList<TrafficLight> trafficLights) {
        if (trafficLights == null) {
            return;
        }
        // The icon follows the static night flag as it is when the build runs, and is scaled to 24
        // by 12 dp.
        Bitmap bitmap = GeoUtils.loadBitmap(appContext, "tnk_traffic_light_icon_night.png", nightMode);
        bitmap = BitmapUtils.scale(bitmap, (int) RouteTimeUtils.dpToPx(appContext, 24), (int) RouteTimeUtils.dpToPx(appContext, 12));
        for (TrafficLight trafficLight : trafficLights) {
            LatLng position = new LatLng(trafficLight.getLatitude(), trafficLight.getLongitude());
            // Appends to the list; callers empty it first, since setRoutes and setRouteId remove
            // markers and updateCamera only schedules when the list is empty.
            markers.add(addMarker(position,bitmap));
        }
        // Set to true even when the light list is empty.
        markersVisible = true;
    }

    public Marker addMarker(LatLng position,Bitmap bitmap){
        // A 0.5, 0.5 anchor centres the icon on the light, and a z-index of -600 draws it beneath
        // markers that have a higher z-index.
        return mapView.getMap().addMarker(new MarkerOptions(position)
                .icon(BitmapDescriptorFactory.fromBitmap(bitmap)).anchor(0.5f, 0.5f)
                .zIndex(-600)
                .fastLoad(false));
    }

    private boolean canShowLights() {
        // True only when no markers exist, the route list is non-empty and a route id is selected.
        return markers.isEmpty() && routes != null && !routes.isEmpty() && routeId != null;
    }
}

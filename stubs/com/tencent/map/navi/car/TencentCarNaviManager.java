// Stand-in for the Tencent navigation SDK (com.tencent.map.navi.car): no road network. A route is the straight
// segments through the points it is given (haversine length, a plain 30 km/h for time); guidance follows the
// locations of TencentLocationManager (android.location) or, when simulating, moves along the route itself, and
// reports the matched point and what is left to the callbacks and views.
package com.tencent.map.navi.car;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.map.ama.data.route.Route;
import com.tencent.map.ama.data.route.RouteEvent;
import com.tencent.map.ama.data.route.RoutePassPlace;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.map.navi.INaviView;
import com.tencent.map.navi.TencentNaviCallback;
import com.tencent.map.navi.TencentRouteSearchCallback;
import com.tencent.map.navi.beacon.GeoPoint;
import com.tencent.map.navi.data.NaviPoi;
import com.tencent.map.navi.data.NaviTts;
import com.tencent.map.navi.data.RouteData;
import com.tencent.map.navi.data.TrafficItem;
import com.tencent.map.ui.NaviOverlayCallback;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds one planned route: searchRoute plans at once but installs route and guide only inside a
 * main-thread post, so a start call made before the search callback runs does nothing. Both start
 * paths feed onLocation, which matches the point, replans from the car when off route (real
 * locations only) and stops a simulation once 20 m or less remains. Views and callbacks sit in
 * copy-on-write lists and are notified in the order they were added.
 */
public class TencentCarNaviManager {
    /** Plain driving speed in metres per second (30 km/h). */
    static final double SPEED = 30 / 3.6;
    /** Farther than this from the route counts as off route. */
    static final double OFF_ROUTE_METERS = 80;
    /** Nearer than this to the end counts as arrived. */
    static final double ARRIVED_METERS = 20;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<INaviView> views = new CopyOnWriteArrayList<>();
    private final List<TencentNaviCallback> callbacks = new CopyOnWriteArrayList<>();
    private boolean internalTts = true;
    private boolean navigating;
    private boolean simulating;
    private RouteGuide guide;
    private RouteData route;
    private NaviPoi destination;
    private ArrayList<NaviPoi> waypoints = new ArrayList<>();
    private CarRouteSearchOptions options;
    private TencentLocationListener locationListener;
    private Runnable simulateStep;

    public TencentCarNaviManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public void addNaviView(INaviView view) {
        if (view != null && !views.contains(view)) views.add(view);
    }

    public void removeAllNaviViews() {
        views.clear();
    }

    public void addTencentNaviCallback(TencentNaviCallback callback) {
        if (callback != null && !callbacks.contains(callback)) callbacks.add(callback);
    }

    public void removeTencentNaviCallback(TencentNaviCallback callback) {
        callbacks.remove(callback);
    }

    /**
     * This flag and the next three are accepted and ignored; this guidance never produces lanes,
     * enlarged intersections or use of extra location data.
     */
    public void setUseExtraLocationData(boolean use) {
    }

    public void setGuidedLaneEnabled(boolean enabled) {
    }

    public void setIsDefaultRes(boolean isDefault) {
    }

    public void setEnlargedIntersectionEnabled(boolean enabled) {
    }

    public void setInternalTtsEnabled(boolean enabled) {
        internalTts = enabled;
    }

    public boolean isNavigating() {
        return navigating;
    }

    /** Only one route is planned, so there is no other route to change to. */
    public void changeNaviRoute(int index) {
    }

    public void searchRoute(NaviPoi from, NaviPoi to, ArrayList<NaviPoi> waypoints, CarRouteSearchOptions options,
                            final TencentRouteSearchCallback callback) {
        final RouteData data = plan(from, to, waypoints);
        this.destination = to;
        this.waypoints = waypoints == null ? new ArrayList<>() : waypoints;
        this.options = options;
        handler.post(() -> {
            if (callback == null) return;
            if (data == null) {
                callback.onRouteSearchFailure(1001, "起点或终点无效");
            } else {
                route = data;
                guide = new RouteGuide(data);
                ArrayList<RouteData> routes = new ArrayList<>();
                routes.add(data);
                callback.onRouteSearchSuccess(routes);
            }
        });
    }

    public void startNavi(int routeIndex) {
        if (guide == null || navigating) return;
        navigating = true;
        simulating = false;
        startGuidance();
        locationListener = new TencentLocationListener() {
            @Override
            public void onLocationChanged(TencentLocation location, int error, String reason) {
                if (error == TencentLocation.ERROR_OK && location != null) {
                    onLocation(location.getLatitude(), location.getLongitude(), location.getBearing(), location.getSpeed(),
                            location.getAccuracy(), location.getAltitude(), location.getProvider());
                }
            }

            @Override
            public void onStatusUpdate(String name, int status, String desc) {
            }
        };
        TencentLocationManager.getInstance(context).requestLocationUpdates(TencentLocationRequest.create().setInterval(1000),
                locationListener, Looper.getMainLooper());
    }

    public void startSimulateNavi(int routeIndex) {
        if (guide == null || navigating) return;
        navigating = true;
        simulating = true;
        startGuidance();
        final double[] travelled = {0};
        simulateStep = new Runnable() {
            @Override
            public void run() {
                if (!navigating || guide == null) return;
                double[] p = guide.pointAt(travelled[0]);
                // Each tick moves SPEED metres, about 8.33, and the next runs 1000 ms later, so
                // simulated time matches the 30 km/h used for planned minutes.
                onLocation(p[0], p[1], (float) p[2], (float) SPEED, 5f, 0, TencentLocation.GPS_PROVIDER);
                travelled[0] += SPEED;
                if (navigating) handler.postDelayed(this, 1000);
            }
        };
        handler.post(simulateStep);
    }

    public void stopNavi() {
        if (locationListener != null) {
            TencentLocationManager.getInstance(context).removeUpdates(locationListener);
            locationListener = null;
        }
        stopGuidance();
    }

    public void stopSimulateNavi() {
        if (simulateStep != null) {
            handler.removeCallbacks(simulateStep);
            simulateStep = null;
        }
        stopGuidance();
    }

    private void startGuidance() {
        for (TencentNaviCallback callback : callbacks) callback.onStartNavi();
        for (INaviView view : views) {
            view.onStartNavi();
            view.onRouteDidChange(route, trafficOf(route));
        }
        drawRoute();
        speak("开始导航，全程" + RouteGuide.distanceText(route.getDistance()));
    }

    private void stopGuidance() {
        if (!navigating) return;
        navigating = false;
        for (INaviView view : views) view.onStopNavi();
        for (TencentNaviCallback callback : callbacks) callback.onStopNavi();
    }

    private void onLocation(double lat, double lng, float bearing, float speed, float accuracy, double altitude, String provider) {
        if (!navigating || guide == null) return;
        RouteGuide.Progress progress = guide.match(lat, lng, bearing, speed, accuracy, altitude, provider);
        if (progress.offRoute && !simulating) {
            for (TencentNaviCallback callback : callbacks) callback.onOffRoute();
            replan(lat, lng);
            return;
        }
        for (TencentNaviCallback callback : callbacks) callback.onUpdateAttachedLocation(progress.attached);
        RouteEvent event = new RouteEvent(new LatLng(lat, lng),
                new LatLng(progress.attached.getAttachedLatitude(), progress.attached.getAttachedLongitude()),
                progress.attached.getRoadDirection(), progress.attached.getAttachedIndex(), !progress.offRoute);
        for (INaviView view : views) {
            if (view instanceof NaviOverlayCallback) ((NaviOverlayCallback) view).onUpdateAttachedPoint(event);
        }
        for (INaviView view : views) view.onUpdateNavigationData(progress.data);
        if (progress.attached.getLeftDistance() <= ARRIVED_METERS) {
            for (TencentNaviCallback callback : callbacks) callback.onArrivedDestination();
            if (simulating) stopSimulateNavi();
        }
    }

    /** Off route: a new route from where the car is, to the same destination. */
    private void replan(double lat, double lng) {
        for (TencentNaviCallback callback : callbacks) callback.onRecalculateRouteStarted(0);
        RouteData data = plan(new NaviPoi(lat, lng), destination, waypoints);
        if (data == null) {
            for (TencentNaviCallback callback : callbacks) callback.onRecalculateRouteFailure(0, 1001, "重新规划失败");
            return;
        }
        route = data;
        guide = new RouteGuide(data);
        ArrayList<RouteData> routes = new ArrayList<>();
        routes.add(data);
        for (TencentNaviCallback callback : callbacks) callback.onRecalculateRouteSuccess(0, routes);
        for (INaviView view : views) view.onRouteDidChange(route, trafficOf(route));
        drawRoute();
        speak("已为您重新规划路线");
    }

    private void speak(String text) {
        NaviTts tts = new NaviTts(text);
        for (TencentNaviCallback callback : callbacks) callback.onVoiceBroadcast(tts);
    }

    /** Views that draw routes on the map get the current route in the engine's route model. */
    private void drawRoute() {
        Route drawn = toRoute(route);
        List<Route> routes = new ArrayList<>();
        routes.add(drawn);
        for (INaviView view : views) {
            if (view instanceof NaviOverlayCallback) {
                ((NaviOverlayCallback) view).onUpdateRoute(routes, drawn.getRouteId());
                ((NaviOverlayCallback) view).onRouteUiReady();
            }
        }
    }

    static Route toRoute(RouteData data) {
        Route r = new Route();
        r.routeId = data.getRouteId();
        r.points = new ArrayList<>(data.getRoutePoints());
        r.trafficIndexList = new ArrayList<>(data.getTrafficIndexList());
        LatLng first = r.points.get(0), last = r.points.get(r.points.size() - 1);
        r.from = new RoutePassPlace(new GeoPoint((int) (first.latitude * 1e6), (int) (first.longitude * 1e6)));
        r.to = new RoutePassPlace(new GeoPoint((int) (last.latitude * 1e6), (int) (last.longitude * 1e6)));
        return r;
    }

    static ArrayList<TrafficItem> trafficOf(RouteData data) {
        ArrayList<TrafficItem> items = new ArrayList<>();
        List<Integer> list = data.getTrafficIndexList();
        // plan writes one triple per segment (start index, end index, 0); a trailing incomplete
        // triple is dropped.
        for (int i = 0; i + 2 < list.size(); i += 3) {
            items.add(new TrafficItem(list.get(i), list.get(i + 1), list.get(i + 2)));
        }
        return items;
    }

    static RouteData plan(NaviPoi from, NaviPoi to, List<NaviPoi> waypoints) {
        if (from == null || to == null || !valid(from) || !valid(to)) return null;
        ArrayList<LatLng> points = new ArrayList<>();
        points.add(new LatLng(from.getLatitude(), from.getLongitude()));
        if (waypoints != null) {
            for (NaviPoi p : waypoints) if (p != null && valid(p)) points.add(new LatLng(p.getLatitude(), p.getLongitude()));
        }
        points.add(new LatLng(to.getLatitude(), to.getLongitude()));
        double length = 0;
        ArrayList<Integer> traffic = new ArrayList<>();
        for (int i = 1; i < points.size(); i++) {
            length += RouteGuide.haversine(points.get(i - 1).latitude, points.get(i - 1).longitude,
                    points.get(i).latitude, points.get(i).longitude);
            traffic.add(i - 1);
            traffic.add(i);
            traffic.add(0);
        }
        // For example, 5000 m at about 8.33 m/s is 600 s, so 10 minutes; ceil makes even a 1 m
        // route take 1 minute.
        int minutes = (int) Math.ceil(length / SPEED / 60);
        return new RouteData(UUID.randomUUID().toString().replace("-", ""), points, (int) Math.round(length), minutes, traffic);
    }

    private static boolean valid(NaviPoi p) {
        // Out-of-range coordinates and exactly (0, 0) fail; plan skips invalid waypoints, while an
        // invalid start or end gives null and so the 1001 failure.
        return Math.abs(p.getLatitude()) <= 90 && Math.abs(p.getLongitude()) <= 180
                && !(p.getLatitude() == 0 && p.getLongitude() == 0);
    }
}

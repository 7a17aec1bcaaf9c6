// Stand-in for the AMap navigation SDK (com.amap.api.navi.AMapNavi). The navigation engine: a drive route is
// worked out from the given points as straight segments (haversine lengths; times at 40 km/h); each
// segment is one step. GPS navigation follows Android's LocationManager; emulated navigation moves along
// the route at the emulator speed once a second (without location permission GPS navigation reports
// onGpsOpenStatus(false)). Progress, guidance and arrival go to the listeners on the main thread. No voice.
package com.amap.api.navi;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.enums.AMapNaviOnlineCarHailingType;
import com.amap.api.navi.enums.NetWorkingProtocol;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AMapNavi {
    static final int GPS = 1;
    static final int EMULATOR = 2;
    private static final float PLAN_SPEED_MS = 40 / 3.6f;
    private static final float ARRIVE_METRES = 30f;
    private static final int ERROR_NO_POINTS = 3;

    private static AMapNavi instance;

    private final Context context;
    private final LocationManager locationManager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AMapNaviListener> listeners = new ArrayList<>();
    static final List<AMapNaviView> views = new ArrayList<>();
    private final HashMap<Integer, AMapNaviPath> naviPaths = new HashMap<>();
    private int lastRouteId = 0;
    private AMapNaviPath path;
    private int naviType;
    private boolean paused;
    private int emulatorSpeedKmh = 60;
    private float emulatedMetres;
    private boolean speaking;
    private int broadcastMode;
    private boolean useInnerVoice;
    private AMapNaviOnlineCarHailingType hailingType = AMapNaviOnlineCarHailingType.NONE;
    private final LocationListener gpsListener = this::onFix;
    private final Runnable tick = this::emulatorTick;

    private AMapNavi(Context context) {
        this.context = context;
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public static void setIgnoreWifiCheck(boolean ignore) {
    }

    /**
     * The protocol is ignored in this stub, which sends no network requests, while the SDK uses it
     * for the requests its route planning makes.
     */
    public static void setNetWorkingProtocol(NetWorkingProtocol protocol) {
    }

    /** One engine per process; listeners added right after the first call hear onInitNaviSuccess. */
    public static synchronized AMapNavi getInstance(Context context) {
        if (instance == null) {
            instance = new AMapNavi(context.getApplicationContext() != null ? context.getApplicationContext() : context);
            instance.handler.post(() -> {
                for (AMapNaviListener l : new ArrayList<>(instance.listeners)) l.onInitNaviSuccess();
            });
        }
        return instance;
    }

    static AMapNavi current() {
        return instance;
    }

    public void addAMapNaviListener(AMapNaviListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeAMapNaviListener(AMapNaviListener listener) {
        listeners.remove(listener);
    }

    /**
     * In this stub startSpeak, stopSpeak, setBroadcastMode and setUseInnerVoice only store values
     * that nothing reads, so no voice is ever played; the SDK uses them to control its spoken
     * guidance.
     */
    public void startSpeak() {
        speaking = true;
    }

    public void stopSpeak() {
        speaking = false;
    }

    public void setBroadcastMode(int mode) {
        broadcastMode = mode;
    }

    public void setUseInnerVoice(boolean use) {
        useInnerVoice = use;
    }

    public void setAMapNaviOnlineCarHailingType(AMapNaviOnlineCarHailingType type) {
        hailingType = type;
    }

    public void setEmulatorNaviSpeed(int kmh) {
        emulatorSpeedKmh = kmh;
    }

    /** Start, way points, end; the result is reported to the listeners on the next loop. */
    public boolean calculateDriveRoute(List<NaviLatLng> from, List<NaviLatLng> to, List<NaviLatLng> wayPoints, int strategy) {
        if (from == null || from.isEmpty() || to == null || to.isEmpty()) {
            handler.post(() -> {
                for (AMapNaviListener l : new ArrayList<>(listeners)) {
                    l.onCalculateRouteFailure(ERROR_NO_POINTS);
                    l.onCalculateRouteFailure(new AMapCalcRouteResult(new int[0]));
                }
            });
            return false;
        }
        List<NaviLatLng> points = new ArrayList<>();
        points.add(from.get(0));
        if (wayPoints != null) points.addAll(wayPoints);
        points.add(to.get(to.size() - 1));
        float length = 0;
        for (int i = 0; i + 1 < points.size(); i++) length += distance(points.get(i), points.get(i + 1));
        final int id = ++lastRouteId;
        naviPaths.clear();
        naviPaths.put(id, new AMapNaviPath(points, Math.round(length)));
        path = naviPaths.get(id);
        handler.post(() -> {
            for (AMapNaviListener l : new ArrayList<>(listeners)) {
                l.onCalculateRouteSuccess(new int[]{id});
                l.onCalculateRouteSuccess(new AMapCalcRouteResult(new int[]{id}));
            }
        });
        return true;
    }

    public HashMap<Integer, AMapNaviPath> getNaviPaths() {
        return naviPaths;
    }

    AMapNaviPath getNaviPath() {
        return path;
    }

    public boolean selectRouteId(int id) {
        AMapNaviPath selected = naviPaths.get(id);
        if (selected == null) return false;
        path = selected;
        return true;
    }

    /** 1 = GPS navigation, 2 = emulated navigation. */
    public boolean startNavi(int type) {
        if (path == null) return false;
        stopNavi();
        naviType = type;
        paused = false;
        if (type == EMULATOR) {
            emulatedMetres = 0;
            handler.postDelayed(tick, 1000);
        } else {
            try {
                if (!permitted(context)) throw new SecurityException("no location permission");
                for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                    if (locationManager.getAllProviders().contains(provider)) {
                        locationManager.requestLocationUpdates(provider, 1000, 0f, gpsListener, Looper.getMainLooper());
                    }
                }
            } catch (SecurityException e) {
                handler.post(() -> {
                    for (AMapNaviListener l : new ArrayList<>(listeners)) l.onGpsOpenStatus(false);
                });
            }
        }
        final int started = type;
        handler.post(() -> {
            for (AMapNaviListener l : new ArrayList<>(listeners)) l.onStartNavi(started);
        });
        return true;
    }

    public void stopNavi() {
        naviType = 0;
        handler.removeCallbacks(tick);
        locationManager.removeUpdates(gpsListener);
    }

    public void pauseNavi() {
        paused = true;
    }

    public void resumeNavi() {
        paused = false;
    }

    private static boolean permitted(Context context) {
        return context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    private void onFix(Location fix) {
        if (naviType != GPS || paused || path == null) return;
        NaviLatLng here = new NaviLatLng(fix.getLatitude(), fix.getLongitude());
        report(new AMapNaviLocation(here, fix.getBearing(), fix.getSpeed() * 3.6f, fix.getAccuracy(),
                fix.getAltitude(), fix.getTime(), GPS), here);
    }

    private void emulatorTick() {
        if (naviType != EMULATOR || path == null) return;
        if (!paused) emulatedMetres += emulatorSpeedKmh / 3.6f;
        List<NaviLatLng> pts = path.getCoordList();
        float left = emulatedMetres;
        NaviLatLng here = pts.get(pts.size() - 1);
        float bearing = 0;
        for (int i = 0; i + 1 < pts.size(); i++) {
            NaviLatLng a = pts.get(i), b = pts.get(i + 1);
            float len = distance(a, b);
            bearing = bearing(a, b);
            if (left <= len) {
                double t = len == 0 ? 1 : left / len;
                here = new NaviLatLng(a.getLatitude() + (b.getLatitude() - a.getLatitude()) * t,
                        a.getLongitude() + (b.getLongitude() - a.getLongitude()) * t);
                break;
            }
            left -= len;
        }
        report(new AMapNaviLocation(here, bearing, paused ? 0 : emulatorSpeedKmh, 0f, 0, System.currentTimeMillis(), EMULATOR), here);
        if (naviType == EMULATOR) handler.postDelayed(tick, 1000);
    }

    /** Places the position on the route, sends location and guidance, and ends the navigation on arrival. */
    private void report(AMapNaviLocation location, NaviLatLng here) {
        List<NaviLatLng> pts = path.getCoordList();
        int step = 0;
        NaviLatLng foot = pts.get(0);
        float best = Float.MAX_VALUE;
        for (int i = 0; i + 1 < pts.size(); i++) {
            NaviLatLng f = foot(pts.get(i), pts.get(i + 1), here);
            float d = distance(f, here);
            if (d < best) {
                best = d;
                step = i;
                foot = f;
            }
        }
        float stepLeft = pts.size() > 1 ? distance(foot, pts.get(step + 1)) : 0;
        float pathLeft = stepLeft;
        for (int i = step + 1; i + 1 < pts.size(); i++) pathLeft += distance(pts.get(i), pts.get(i + 1));
        NaviInfo info = new NaviInfo(step, Math.round(stepLeft), Math.round(pathLeft),
                Math.round(pathLeft / PLAN_SPEED_MS), iconType(pts, step));
        for (AMapNaviView view : new ArrayList<>(views)) view.onNaviLocation(location);
        for (AMapNaviListener l : new ArrayList<>(listeners)) {
            l.onLocationChange(location);
            l.onNaviInfoUpdate(info);
        }
        if (pathLeft <= ARRIVE_METRES || (naviType == EMULATOR && emulatedMetres >= path.getAllLength())) {
            boolean emulated = naviType == EMULATOR;
            stopNavi();
            for (AMapNaviListener l : new ArrayList<>(listeners)) {
                if (emulated) l.onEndEmulatorNavi();
                l.onArriveDestination();
            }
        }
    }

    /** The turn at the end of the step. */
    private static int iconType(List<NaviLatLng> pts, int step) {
        if (step + 2 >= pts.size()) return 15;
        float turn = bearing(pts.get(step + 1), pts.get(step + 2)) - bearing(pts.get(step), pts.get(step + 1));
        while (turn > 180) turn -= 360;
        while (turn <= -180) turn += 360;
        float size = Math.abs(turn);
        if (size < 20) return 9;
        if (size < 60) return turn > 0 ? 5 : 4;
        if (size < 135) return turn > 0 ? 3 : 2;
        return turn > 0 ? 7 : 6;
    }

    static float distance(NaviLatLng a, NaviLatLng b) {
        return AMapUtils.calculateLineDistance(new LatLng(a.getLatitude(), a.getLongitude()),
                new LatLng(b.getLatitude(), b.getLongitude()));
    }

    private static float bearing(NaviLatLng a, NaviLatLng b) {
        double lat1 = Math.toRadians(a.getLatitude()), lat2 = Math.toRadians(b.getLatitude());
        double dLng = Math.toRadians(b.getLongitude() - a.getLongitude());
        double y = Math.sin(dLng) * Math.cos(lat2);
        double x = Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1) * Math.cos(lat2) * Math.cos(dLng);
        return (float) ((Math.toDegrees(Math.atan2(y, x)) + 360) % 360);
    }

    /** Foot of the point on segment a-b, treating the short segment as flat. */
    private static NaviLatLng foot(NaviLatLng a, NaviLatLng b, NaviLatLng p) {
        double dx = b.getLongitude() - a.getLongitude(), dy = b.getLatitude() - a.getLatitude();
        double len = dx * dx + dy * dy;
        double t = len == 0 ? 0 : ((p.getLongitude() - a.getLongitude()) * dx + (p.getLatitude() - a.getLatitude()) * dy) / len;
        t = Math.max(0, Math.min(1, t));
        return new NaviLatLng(a.getLatitude() + t * dy, a.getLongitude() + t * dx);
    }
}

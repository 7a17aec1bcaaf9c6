// Stand-in for the AMap track SDK (com.amap.api.track.AMapTrackClient). The track service is kept in this
// process: terminals, tracks and the points gathered for them. Gathering takes fixes from Android's
// LocationManager at the gather interval; queries are answered from the kept points. Answers reach the
// listeners on the main thread.
package com.amap.api.track;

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
import com.amap.api.track.query.entity.LatestPoint;
import com.amap.api.track.query.entity.Point;
import com.amap.api.track.query.entity.Terminal;
import com.amap.api.track.query.entity.Track;
import com.amap.api.track.query.model.AddTerminalRequest;
import com.amap.api.track.query.model.AddTerminalResponse;
import com.amap.api.track.query.model.AddTrackRequest;
import com.amap.api.track.query.model.AddTrackResponse;
import com.amap.api.track.query.model.LatestPointRequest;
import com.amap.api.track.query.model.LatestPointResponse;
import com.amap.api.track.query.model.OnTrackListener;
import com.amap.api.track.query.model.QueryTerminalRequest;
import com.amap.api.track.query.model.QueryTerminalResponse;
import com.amap.api.track.query.model.QueryTrackRequest;
import com.amap.api.track.query.model.QueryTrackResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The client has no distance or history queries, so onDistanceCallback, onHistoryTrackCallback and
 * onParamErrorCallback never fire here; the SDK's client offers those queries and reports bad
 * parameters through the last one.
 */
public class AMapTrackClient {
    /** The service's records: terminal names, the tracks of each terminal and every terminal's points. */
    private static final Map<String, Long> TERMINALS = new HashMap<>();
    /**
     * These records last only as long as the process and are shared by every client in it, while
     * the SDK keeps them on AMap's track server.
     */
    private static final Map<Long, long[]> TRACK_OWNERS = new LinkedHashMap<>();
    private static final Map<Long, List<Point>> TRACK_POINTS = new HashMap<>();
    private static final Map<String, List<Point>> TERMINAL_POINTS = new HashMap<>();
    private static long lastId = 0;

    private final Context context;
    private final LocationManager locationManager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int gatherSeconds = 5;
    /**
     * packSeconds, cacheSize, locationMode and protocolType are stored but never read; the SDK
     * uses them for batching uploads, its local point cache, its positioning mode and its network
     * protocol.
     */
    private int packSeconds = 30;
    private int cacheSize;
    private int locationMode;
    private int protocolType;
    private TrackParam running;
    private boolean gathering;
    private final LocationListener gatherListener = this::record;

    public AMapTrackClient(Context context) {
        this.context = context;
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setInterval(int gatherSeconds, int packSeconds) {
        this.gatherSeconds = gatherSeconds;
        this.packSeconds = packSeconds;
    }

    public void setCacheSize(int cacheSize) {
        this.cacheSize = cacheSize;
    }

    public void setLocationMode(int mode) {
        locationMode = mode;
    }

    public void setProtocolType(int type) {
        protocolType = type;
    }

    /**
     * No service is bound and onBindServiceCallback is never called, unlike the SDK, which binds
     * its background service and reports that first.
     */
    public void startTrack(TrackParam param, OnTrackLifecycleListener listener) {
        final boolean already = running != null && running.getTrackId() == param.getTrackId()
                && running.getTerminalId() == param.getTerminalId();
        running = param;
        handler.post(() -> {
            if (already) listener.onStartTrackCallback(2007, "服务已经启动");
            else listener.onStartTrackCallback(2005, "启动服务成功");
        });
    }

    public void stopTrack(TrackParam param, OnTrackLifecycleListener listener) {
        stopGathering();
        running = null;
        handler.post(() -> listener.onStopTrackCallback(2014, "停止服务成功"));
    }

    public void startGather(OnTrackLifecycleListener listener) {
        if (running == null) {
            handler.post(() -> listener.onStartGatherCallback(2008, "请先启动服务"));
            return;
        }
        if (gathering) {
            handler.post(() -> listener.onStartGatherCallback(2009, "定位采集已经开启"));
            return;
        }
        try {
            if (!permitted(context)) throw new SecurityException("no location permission");
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                if (locationManager.getAllProviders().contains(provider)) {
                    locationManager.requestLocationUpdates(provider, gatherSeconds * 1000L, 0f, gatherListener, Looper.getMainLooper());
                }
            }
            gathering = true;
            handler.post(() -> listener.onStartGatherCallback(2010, "定位采集开启成功"));
        } catch (SecurityException e) {
            handler.post(() -> listener.onStartGatherCallback(2011, "缺少定位权限"));
        }
    }

    public void stopGather(OnTrackLifecycleListener listener) {
        stopGathering();
        handler.post(() -> listener.onStopGatherCallback(2013, "定位采集停止成功"));
    }

    public void addTerminal(AddTerminalRequest request, OnTrackListener listener) {
        String key = request.serviceId + "/" + request.terminalName;
        final AddTerminalResponse response;
        synchronized (TERMINALS) {
            if (TERMINALS.containsKey(key)) {
                response = new AddTerminalResponse(0, "终端已存在");
            } else {
                long tid = ++lastId;
                TERMINALS.put(key, tid);
                response = new AddTerminalResponse(tid, null);
            }
        }
        handler.post(() -> listener.onCreateTerminalCallback(response));
    }

    public void queryTerminal(QueryTerminalRequest request, OnTrackListener listener) {
        List<Terminal> found = new ArrayList<>();
        synchronized (TERMINALS) {
            Long tid = TERMINALS.get(request.serviceId + "/" + request.terminalName);
            if (tid != null) found.add(new Terminal(tid));
        }
        handler.post(() -> listener.onQueryTerminalCallback(new QueryTerminalResponse(found, null)));
    }

    public void addTrack(AddTrackRequest request, OnTrackListener listener) {
        final long trid;
        synchronized (TERMINALS) {
            trid = ++lastId;
            TRACK_OWNERS.put(trid, new long[]{request.serviceId, request.terminalId});
            TRACK_POINTS.put(trid, new ArrayList<>());
        }
        handler.post(() -> listener.onAddTrackCallback(new AddTrackResponse(trid, null)));
    }

    public void queryLatestPoint(LatestPointRequest request, OnTrackListener listener) {
        final LatestPointResponse response;
        synchronized (TERMINALS) {
            List<Point> points = TERMINAL_POINTS.get(request.serviceId + "/" + request.terminalId);
            response = points == null || points.isEmpty()
                    ? new LatestPointResponse(null, "没有轨迹点")
                    : new LatestPointResponse(new LatestPoint(points.get(points.size() - 1)), null);
        }
        handler.post(() -> listener.onLatestPointCallback(response));
    }

    public void queryTerminalTrack(QueryTrackRequest request, OnTrackListener listener) {
        List<Track> tracks = new ArrayList<>();
        synchronized (TERMINALS) {
            for (Map.Entry<Long, long[]> owner : TRACK_OWNERS.entrySet()) {
                long trid = owner.getKey();
                if (owner.getValue()[0] != request.serviceId || owner.getValue()[1] != request.terminalId) continue;
                if (request.trackId != -1 && request.trackId != trid) continue;
                List<Point> inPeriod = new ArrayList<>();
                for (Point p : TRACK_POINTS.get(trid)) {
                    if (p.getTime() >= request.startTime && p.getTime() <= request.endTime) inPeriod.add(p);
                }
                double distance = 0;
                for (int i = 0; i + 1 < inPeriod.size(); i++) {
                    distance += AMapUtils.calculateLineDistance(new LatLng(inPeriod.get(i).getLat(), inPeriod.get(i).getLng()),
                            new LatLng(inPeriod.get(i + 1).getLat(), inPeriod.get(i + 1).getLng()));
                }
                List<Point> shown = request.isPoints == 1 ? inPeriod : Collections.<Point>emptyList();
                tracks.add(new Track(trid, inPeriod.size(), distance, shown));
            }
        }
        int from = Math.max(0, (request.page - 1) * request.pageSize);
        List<Track> page = from >= tracks.size() ? new ArrayList<>()
                : new ArrayList<>(tracks.subList(from, Math.min(tracks.size(), from + request.pageSize)));
        handler.post(() -> listener.onQueryTrackCallback(new QueryTrackResponse(page, null)));
    }

    private static boolean permitted(Context context) {
        return context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    private void stopGathering() {
        if (!gathering) return;
        gathering = false;
        locationManager.removeUpdates(gatherListener);
    }

    private void record(Location fix) {
        TrackParam param = running;
        if (!gathering || param == null) return;
        Point point = new Point(fix.getLatitude(), fix.getLongitude(), fix.getTime(), fix.getSpeed() * 3.6, fix.getBearing());
        synchronized (TERMINALS) {
            String terminal = param.getServiceId() + "/" + param.getTerminalId();
            List<Point> all = TERMINAL_POINTS.get(terminal);
            if (all == null) TERMINAL_POINTS.put(terminal, all = new ArrayList<>());
            all.add(point);
            List<Point> track = TRACK_POINTS.get(param.getTrackId());
            if (track == null && param.getTrackId() != 0) {
                TRACK_OWNERS.put(param.getTrackId(), new long[]{param.getServiceId(), param.getTerminalId()});
                TRACK_POINTS.put(param.getTrackId(), track = new ArrayList<>());
            }
            if (track != null) track.add(point);
        }
    }
}

/*
 * Adapts a native route-guidance navigator to an app-facing EngineCallback. Guidance events come
 * in through the two listener objects built in initNativeListeners. They are turned into
 * navigation data, attached points, camera and intersection groups, lane, text-to-speech and
 * traffic notifications, then forwarded to the callback. Public entry points post their work to a
 * private HandlerThread created by a(String, NaviDataListener), and b(String), c(), a(long) and
 * a(String) spin on the volatile busy flag until their posted task clears it. Per-route state such
 * as road name, limit speed, speed zone, exit name, camera items, intersection groups and the last
 * passed way point is kept in fields and read whenever a segment update builds NavigationData.
 * Calls must come in this order: a(String, NaviDataListener) first so the handler and navigator
 * exist, then a(e, int) to set a route, and a() last to release the navigator and stop the looper.
 */
package app.navigation.engine;

import app.navigation.sdk.data.convert.TrafficConverter;
import app.navigation.sdk.util.FlagUtils;
import app.navigation.sdk.util.GeoUtils;
import app.navigation.sdk.util.ProviderUtils;
import app.navigation.sdk.util.RouteTimeUtils;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.tencent.map.ama.data.route.BackupRoutePoint;
import com.tencent.map.ama.data.route.Route;
import com.tencent.map.ama.data.route.RoutePassPlace;
import com.tencent.map.ama.data.route.TrafficBatchRsp;
import com.tencent.map.ama.data.route.TrafficRefreshItem;
import com.tencent.map.ama.data.route.j;
import com.tencent.map.ama.navigation.data.car.routeguidance.CallbackCameraPassby;
import com.tencent.map.ama.navigation.data.car.routeguidance.QRouteGuidanceSetTrafficStatusInParam;
import com.tencent.map.ama.navigation.data.car.routeguidance.RouteGuidanceGPSPoint;
import com.tencent.map.ama.navigation.data.car.routeguidance.RouteGuidanceTrafficStatusWithRouteId;
import com.tencent.map.engine.greentravel.internal.BaseEngine;
import com.tencent.map.engine.miscellaneous.NavAttachedPoint;
import com.tencent.map.engine.miscellaneous.b;
import com.tencent.map.engine.miscellaneous.c_2;
import com.tencent.map.engine.miscellaneous.f;
import com.tencent.map.engine.miscellaneous.g;
import com.tencent.map.engine.miscellaneous.h;
import com.tencent.map.navi.car.e;
import com.tencent.map.navi.data.NavigationData;
import com.tencent.map.navi.data.ParallelRoadStatus;
import com.tencent.map.navi.data.RouteSegment;
import com.tencent.map.navi.data.TNKNaviToWayPointInfo;
import com.tencent.map.navi.data.TNKSpeedMonitorStatus;
import com.tencent.map.navi.data.TrafficItem;
import com.tencent.map.navigation.guidance.data.CompanionRouteOffCourseInfo;
import com.tencent.map.navigation.guidance.data.ConfuseCrossInfo;
import com.tencent.map.navigation.guidance.data.ExitInfo;
import com.tencent.map.navigation.guidance.data.GuidanceUpdateInfo;
import com.tencent.map.navigation.guidance.data.HighwayInstructionInfo;
import com.tencent.map.navigation.guidance.data.LaneInfo;
import com.tencent.map.navigation.guidance.data.OffCourseInfo;
import com.tencent.map.navigation.guidance.data.PlayTtsInfo;
import com.tencent.map.navigation.guidance.data.RouteCameraInRange;
import com.tencent.map.navigation.guidance.data.RouteCameraRefreshInfo;
import com.tencent.map.navigation.guidance.data.ShowEnlargeMapInfo;
import com.tencent.map.navigation.guidance.data.SpeedLimitZoneInfo;
import com.tencent.map.navigation.guidance.data.SpeedLimitZoneUpdateInfo;
import com.tencent.map.navigation.guidance.data.TrafficJamInfo;
import com.tencent.map.navigation.guidance.data.UpdateDynamicEnlargedMapInfo;
import com.tencent.map.navigation.guidance.data.ViaArrivalInfo;
import com.tencent.map.navigation.guidance.param.SetRouteParam;
import com.tencent.map.search.car.RouteSearchResult;
import com.tencent.navi.surport.logutil.TLog;
import com.tencent.pangu.mapbase.RoutePlanVisitor;
import com.tencent.pangu.mapbase.RouteUpdateVisitor;
import com.tencent.pangu.mapbase.common.MatchLocationInfo;
import com.tencent.pangu.mapbase.common.PosPoint;
import com.tencent.pangu.mapbase.common.RoutePos;
import com.tencent.pangu.mapbase.common.guidance.RouteCameraInfo;
import com.tencent.pangu.mapbase.common.guidance.RouteGuidanceUpdateInfo;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class NavigationEngine extends BaseEngine implements NavigationListener, com.tencent.map.ama.navigation.data.b {

    private static final String TAG = "[drive_engine]";

    /**
     * Receives every outgoing notification. The notifiers check it for null and drop the event
     * when it is unset, so events arriving before a(NaviDataListener) are lost rather than queued.
     */
    private EngineCallback callback;
    /**
     * Created on the handler thread by initNative and released and set to null by the shutdown
     * task in a(). Every native call is posted to the handler so that it runs on that same thread.
     */
    private com.tencent.map.ama.navigation.data.d.a_2 nativeNavigator;
    /**
     * Bound to the looper of the "NavEngine" thread started in a(String, NaviDataListener). The
     * shutdown task sets it to null, so no entry point that posts to it may be called after a()
     * has run.
     */
    private Handler handler;

    /**
     * Set by a(e, int) on the handler thread. updateRouteStatus, onTTSPlay and updateTrafficTimes
     * read it without a null check, so they depend on a route having been set first.
     */
    private e routeManager;
    /**
     * Set to true by initNative and passed together with the new flag in b(boolean).
     */
    private boolean enabled = true;
    /**
     * Speed of the current route, taken from the last segment update and converted by toSpeedInt
     * when NavigationData is built.
     */
    private float currentSpeed;
    private ParallelRoadStatus parallelRoadStatus;
    /**
     * Stays -1 until the native side reports a road speed limit, and is copied as is into each
     * NavigationData.
     */
    private int limitSpeed = -1;
    /**
     * -1 means no speed zone is active. buildNavigationData compares it with route.pointIndex and
     * clears the zone once the route reaches it.
     */
    private int speedZoneId = -1;
    private String currentRoadName;
    private String exitName;
    /**
     * Point index of the last way point reported through onPassedWayPoint. It suppresses repeated
     * reports, and buildWayPointInfos skips every way point at or before it.
     */
    private int passedWayPointIndex = -1;
    /**
     * Position in this list is the camera index the native side uses: onCameraHide and
     * cameraItemsInRange look items up by that index. The whole list is replaced by
     * onResetRouteCameraList.
     */
    private ArrayList<b> cameraItems = new ArrayList<>();
    /**
     * Groups most recently sent to the callback. notifyIntersectionGroups changes the a_8 flags of
     * these same objects, so the flags persist between updates.
     */
    private ArrayList<c_2> intersectionGroups = new ArrayList<>();
    private TNKSpeedMonitorStatus speedMonitorStatus;
    /**
     * Passed to RouteUpdateVisitor.parse and not reassigned anywhere in this class.
     */
    private int parseFlag = 0;

    /**
     * Both listeners are created by initNativeListeners and handed to the navigator's constructor.
     * They must exist before the navigator is constructed.
     */
    private com.tencent.map.ama.navigation.data.d.a_2.a_3 arrivalListener;
    private com.tencent.map.ama.navigation.data.d.a_2.b refluxListener;
    
    // Set while a task posted to the handler runs; blocking calls spin until it clears
    volatile boolean busy = true;

    /**
     * Builds nothing. The thread, callback and navigator are set up later by a(String,
     * NaviDataListener).
     */
    public NavigationEngine(Context context) {

    }

    /**
     * Runs as the first task on the handler thread. Listeners are built before the navigator
     * because the constructor takes them as arguments.
     */
    private void initNative() {
        enabled = true;
        initNativeListeners();
        nativeNavigator = new com.tencent.map.ama.navigation.data.d.a_2(arrivalListener, refluxListener);
    }

    /**
     * Maps native status codes to callbacks: 10001 becomes onSessionReset and 10002 becomes
     * onSessionError. Any other code is only logged.
     */
    private void onSmartLocTrigger(int action) {
        TLog.i(TAG, 1, "ACTION_SMARTLOC_TRIGGER:" + action);
        if (callback == null) {
            return;
        }
        switch (action) {
            case 10001:
                callback.onSessionReset();
                break;
            case 10002:
                callback.onSessionError();
                break;
        }
    }

    private void onOffCourse() {
        notifyOffRoute();
    }

    /**
     * Logs the calling thread and passes the current route id and the list of deleted companion
     * routes to handleDivergencePoint.
     */
    private void onCompanionRouteOffCourse(String currentRouteId, ArrayList<String> offRouteIdList) {
        TLog.d("morgan", 1, "onCompanionRouteOffCourse..." + Thread.currentThread());
        handleDivergencePoint(currentRouteId, offRouteIdList);
    }

    private void onLimitSpeedChanged(int speed) {
        setLimitSpeed(speed);
    }

    /**
     * The boolean goes back to the native listener: true when the jam was converted and delivered,
     * false when the info or the callback is missing.
     */
    private boolean onTrafficEventUpdate(TrafficJamInfo info) {
        if (info != null && callback != null) {
            j trafficJam = toTrafficJam(info);
            callback.onRouteChanged(trafficJam);
            return true;
        }
        return false;
    }

    private void onTrafficEventHide() {
        notifyTrafficEventHide();
    }

    private void onExitHide() {
        clearExitName();
    }

    private void onExitShow(ExitInfo exitInfo) {
        setExitName(exitInfo);
    }

    private void onHighwayHide() {
        notifyHighwayGuidance(null);
    }

    /**
     * When the list has no type-1 entry, buildHighwayGuidance returns null and nothing is sent, so
     * the last guidance stays shown until onHighwayHide sends null.
     */
    private void onHighwayUpdate(ArrayList<HighwayInstructionInfo> info) {
        g highwayGuidance = buildHighwayGuidance(info);
        if (highwayGuidance == null) {
            return;
        }
        notifyHighwayGuidance(highwayGuidance);
    }

    /**
     * Counts only entries whose type is 1. The first one fills the a setters with its name and
     * distance, the second fills the b setters, and any later ones are ignored. For types
     * [2,1,1,1], list entry 1 goes to the first slot, entry 2 to the second, and entry 3 is
     * dropped, with number ending at 2. With no type-1 entry, number stays -1 and the method
     * returns null.
     */
    private g buildHighwayGuidance(ArrayList<HighwayInstructionInfo> info) {
        int number = -1;
        g highwayGuidance = new g();
        for (int i = 0; i < info.size(); i++) {
            HighwayInstructionInfo hwi = info.get(i);
            if (hwi.type != 1) {
                continue;
            }
            // number is the zero-based position among type-1 entries only, so entries of other
            // types do not use up a slot.
            number++;
            if (number == 0) {
                highwayGuidance.a(hwi.name);
                highwayGuidance.a(hwi.distance);
            } else if (number == 1) {
                highwayGuidance.b(hwi.name);
                highwayGuidance.b(hwi.distance);
            }
        }
        return number == -1 ? null : highwayGuidance;
    }

    private void notifyHighwayGuidance(g highwayGuidance) {
        if (callback != null) {
            callback.onMiscStateChanged(highwayGuidance);
        }
    }

    private void onLaneGuideHide() {
        notifyLaneGuideHide();
    }

    /**
     * Only the lookup list is replaced. The intersection groups already shown stay as they are
     * until the next enlarge or hide event.
     */
    private void onResetRouteCameraList(RouteCameraRefreshInfo routeCameraRefreshInfo) {
        ArrayList<b> routeCameraItems = buildCameraItems(routeCameraRefreshInfo);
        this.cameraItems = routeCameraItems;
    }

    /**
     * Builds one guidance status per route id and applies them all, together with the raw
     * position, in updateRouteStatus.
     */
    private void onSegmentUpdate(GuidanceUpdateInfo guidanceUpdateInfo) {
        Map<String, f> statusMap = buildGuidanceStatusMap(guidanceUpdateInfo);
        updateRouteStatus(statusMap, guidanceUpdateInfo.originPos);
    }

    /**
     * The matched point index is always 0 when this is reached through a(MatchLocationInfo).
     * Nothing is forwarded when nativeNavigator.a_7() returns true.
     */
    private void onMatchLocation(MatchLocationInfo matchLocationInfo, int matchedPointIndex) {
        if (nativeNavigator.a_7()) {
            return;
        }
        attachMatchInfo(matchLocationInfo, matchedPointIndex);
    }

    /**
     * Uses the start coordinate index of the via position as a point index and checks it against
     * the pass places of the route returned by routeManager.a().
     */
    private void onViaArrival(ViaArrivalInfo via) {
        if (via == null || routeManager == null) {
            return;
        }
        notifyPassedWayPoint(routeManager.a(), via.routePos.getCoorStart());
    }

    private void onCurrentRoadNameUpdate(String roadName) {
        setCurrentRoadName(roadName);
    }

    /**
     * Returns false when the lane info or the callback is missing, so the native side sees the
     * event as not handled.
     */
    private boolean onLaneGuideShow(LaneInfo laneInfo) {
        if (laneInfo == null || callback == null) {
            return false;
        }
        callback.onLaneInfoChanged(laneInfo);
        return true;
    }

    /**
     * Only the first inner part of a segment (segmentInnerIndex 0) is forwarded, as
     * onRouteProgress with the segment index and the cross inner distance. Any other inner index
     * returns false.
     */
    private boolean onEnlargeMapShow(ShowEnlargeMapInfo enlargeInfo) {
        if (enlargeInfo == null || callback == null) {
            return false;
        }
        if (enlargeInfo.segmentInnerIndex != 0) {
            return false;
        }
        callback.onRouteProgress(enlargeInfo.segmentIndex, enlargeInfo.crossInnerDistance);
        return true;
    }

    private boolean hideEnlargedIntersection() {
        if (callback != null) {
            callback.onHideEnlargedIntersection();
            return true;
        }
        return false;
    }

    /**
     * Returns true when there is nothing to speak, including text that is null or empty after
     * conversion. Otherwise it returns whatever the callback decides. routeManager must already be
     * set because its a_9 field is read without a check.
     */
    private boolean onTTSPlay(PlayTtsInfo playTtsInfo) {
        if (playTtsInfo== null) {
            return true;
        }
        com.tencent.map.ama.navigation.data.a_2 ttsText = com.tencent.map.ama.navigation.data.a_2.a(playTtsInfo);
        if (ttsText == null || TextUtils.isEmpty(ttsText.a_7)) {
            return true;
        }
        // In mode 1 the two get-off reminders are dropped from the announcement
        if (routeManager.a_9 == 1) {
            ttsText.a_7 = ttsText.a_7.replace("\u4e0b\u8f66\u4e0d\u8981\u5fd8\u4e86\u968f\u8eab\u7269\u54c1", "");
            ttsText.a_7 = ttsText.a_7.replace("\u4e0b\u8f66\u6ce8\u610f\u540e\u65b9\u884c\u4eba", "");
        }

        if (callback != null) {
            return callback.onPlayTts(ttsText);
        }

        return true;
    }

    private void setCurrentRoadName(String currentRoadName) {
        // A null name, a name that ProviderUtils reports as empty, or exactly "no" is replaced by
        // a fixed fallback literal. That same literal is used in buildNavigationData and
        // applyGuidanceStatus.
        this.currentRoadName = currentRoadName == null || ProviderUtils.isEmpty(currentRoadName) || currentRoadName.compareTo("no") == 0 ? "\u65e0\u540d\u8def" : currentRoadName;

    }

    private void setLimitSpeed(int limitSpeed) {
        this.limitSpeed = limitSpeed;
    }

    /**
     * Forwards the bytes unchanged to onDataReceived, the same callback the reflux listener uses.
     * A null array is dropped.
     */
    private void onRawData(byte data[], int parseFlag) {
        if (data == null) {
            return;
        }
        if (callback != null) {
            callback.onDataReceived(data);
        }
    }

    /**
     * Ignores null or empty input. Otherwise it converts a GPS point marked with source 1 through
     * TrafficConverter, logs the result and sends it to onMiscEvent, even when the conversion
     * returns null.
     */
    private void onInertialLocation(byte data[], int dataSize) {
        if (dataSize <= 0 || data == null) {
            return;
        }
        RouteGuidanceGPSPoint point = new RouteGuidanceGPSPoint();
        point.source = 1;
        com.tencent.map.engine.miscellaneous.e inertialLoc = TrafficConverter.convertGpsPoint(point);

        TLog.e(TAG, 1, "onInertialLocation:" + (inertialLoc != null ? inertialLoc.toString() : "null"));
        if (callback != null) {
            callback.onMiscEvent(inertialLoc);
        }
    }


    /**
     * Each road type is first limited to 0..7 by normalizeRoadType. The normalized copy is
     * compared with the last status sent, using ParallelRoadStatus.equals, and only a change is
     * forwarded. Because the stored status starts as null, the first call always notifies.
     */
    private void notifyParallelRoadStatus(ParallelRoadStatus status) {
        if (status == null) {
            return;
        }
        ParallelRoadStatus status2 = new ParallelRoadStatus();
        status2.setCurrRoadType(normalizeRoadType(status.getCurrRoadType()));
        status2.setFirstHintRoadType(normalizeRoadType(status.getFirstHintRoadType()));
        status2.setSecondHintRoadType(normalizeRoadType(status.getSecondHintRoadType()));
        if (parallelRoadStatus != null && parallelRoadStatus.equals(status2)) {
            return;
        }
        parallelRoadStatus = status2;
        if (callback != null) {
            callback.onParallelRoadStatus(status2);
        }
    }

    /**
     * Any type outside 0..7 becomes 0. For example, 9 and -1 both give 0, while 5 stays 5.
     */
    private int normalizeRoadType(int type) {
        return (type < 0 || type > 7) ? 0 : type;
    }

    private void setExitName(ExitInfo exitInfo) {
        exitName = exitInfo.nameInfo;
    }

    private void clearExitName() {
        exitName = null;
    }

    /**
     * A hidden traffic event is reported to the callback as onSessionStart.
     */
    private void notifyTrafficEventHide() {
        if (callback != null) {
            callback.onSessionStart();
        }
    }

    /**
     * Sends nothing to the callback. It only records speedZoneId from speedZone.a() after setting
     * the zone's begin index, end index and limit. Later, updateSpeedMonitor and
     * buildNavigationData read that id.
     */
    private void onSpeedZoneShow(SpeedLimitZoneInfo info) {
        if (info == null) {
            return;
        }
        h speedZone = new h();
        speedZone.a(info.begin.getCoorStart());
        speedZone.c(info.end.getCoorStart());
        speedZone.b(info.speedLimitKmph);

        speedZoneId = speedZone.a();
    }

    /**
     * Ignored until a zone has been shown, that is while speedZoneId is -1. The three values are
     * copied into one reused speedMonitorStatus, which buildNavigationData attaches to each
     * NavigationData until the zone expires.
     */
    private void updateSpeedMonitor(SpeedLimitZoneUpdateInfo update) {
        if (speedZoneId == -1) {
            return;
        }
        if (update == null) {
            return;
        }
        TNKSpeedMonitorStatus monitorStatus = new TNKSpeedMonitorStatus();
        monitorStatus.setAverageSpeed(update.averageSpeedKmph);
        monitorStatus.setRemainDistace(update.remainLength);
        monitorStatus.setLimitSpeed(update.speedLimit);

        if (speedMonitorStatus == null) {
            speedMonitorStatus = new TNKSpeedMonitorStatus();
        }
        speedMonitorStatus.setAverageSpeed(monitorStatus.getAverageSpeed());
        speedMonitorStatus.setRemainDistace(monitorStatus.getRemainDistace());
        speedMonitorStatus.setLimitSpeed(monitorStatus.getLimitSpeed());
    }

    /**
     * Keeps native order: the list position i is both the item's c value and the index that
     * onCameraHide and cameraItemsInRange later use to find it. The point comes from the camera's
     * route position as a LatLng.
     */
    private ArrayList<b> buildCameraItems(RouteCameraRefreshInfo routeCameraRefreshInfo) {
        b item;
        ArrayList<b> cameraItems = new ArrayList<>();
        for (int i = 0; i < routeCameraRefreshInfo.cameras.size(); i++) {
            RouteCameraInfo info = routeCameraRefreshInfo.cameras.get(i);
            item = new b();
            item.e(info.routePos.getCoorStart());
            item.c(i);
            item.d(info.speedKmph);
            item.b(info.cameraType);
            item.a(new LatLng(info.routePos.getLat(), info.routePos.getLng()));
            cameraItems.add(item);
        }
        return cameraItems;
    }

    /**
     * With no groups, the stored groups are cleared and a hide is sent. If the new groups match
     * the stored ones in count and, in order, by anchor point, nothing is sent. Otherwise each new
     * group takes the a_8 flag of a stored group at the same anchor, wherever that group sits in
     * the old list, and the new list is stored and sent.
     */
    private void updateIntersectionGroups(ArrayList<b> cameraItems) {
        ArrayList<c_2> newGroups = groupIntersections(cameraItems);
        if (newGroups.size() == 0) {
            intersectionGroups.clear();
            notifyIntersectionHide();
            return;
        }
        // Fast path for repeated enlarge events over the same cameras, so the callback is not
        // flooded with identical lists.
        boolean same = intersectionGroups.size() == newGroups.size();
        if (same) {
            for (int i = 0; i < newGroups.size(); i++) {
                c_2 curGroup = intersectionGroups.get(i);
                c_2 newGroup = newGroups.get(i);
                if (isSameLatLng(curGroup.a, newGroup.a)) {
                    newGroup.a_8 = curGroup.a_8;
                } else {
                    same = false;
                    break;
                }
            }
        }
        if (same) {
            return;
        }
        // Carries flags across even when groups were added or removed, so a group that stays shown
        // keeps its flag.
        for (c_2 newGroup : newGroups) {
            for (c_2 curGroup : intersectionGroups) {
                if (isSameLatLng(newGroup.a, curGroup.a)) {
                    newGroup.a_8 = curGroup.a_8;
                    break;
                }
            }
        }
        intersectionGroups = newGroups;
        notifyIntersectionGroups(intersectionGroups);
    }

    /**
     * Walks cameras in order. A camera within isSameLatLng of the open group's first camera joins
     * that group, up to 2 items, and any further camera at that spot is dropped. Any other camera
     * opens a new group. Only neighbours merge: points P,P,P,Q,P give groups P{1st,2nd}, Q{4th},
     * P{5th}.
     */
    private ArrayList<c_2> groupIntersections(ArrayList<b> cameraItems) {
        ArrayList<c_2> groups = new ArrayList<>();
        ArrayList<b> groupCameraItems = new ArrayList<>();
        c_2 group = null;
        // Also serves as the marker for "no group open yet": while it is -1, the next camera opens
        // the first group.
        int lastAddCameraType = -1;
        for (b cameraItem : cameraItems) {
            if (lastAddCameraType == -1) {
                lastAddCameraType = cameraItem.b();
                group = new c_2();
                group.a = cameraItem.getPoint();
                group.a_7 = groupCameraItems;
                groupCameraItems.add(cameraItem);
                groups.add(group);
                continue;
            }
            if (isSameLatLng(group.a, cameraItem.getPoint())) {
                if (groupCameraItems.size() < 2) {
                    groupCameraItems.add(cameraItem);
                }
            } else {
                groupCameraItems = new ArrayList<>();
                lastAddCameraType = cameraItem.b();
                group = new c_2();
                group.a = cameraItem.getPoint();
                group.a_7 = groupCameraItems;
                groupCameraItems.add(cameraItem);
                groups.add(group);
            }
        }
        return groups;
    }

    /**
     * Builds the list that is sent. The first group is always kept. A later group near the
     * previous one (isSameIntersection) is kept with a_8 false. A group far from the previous one
     * is kept only if the previous group was near its own predecessor, and its a_8 becomes the
     * inverse of the previous group's flag. For A, B far from A, and C far from B: A and B are
     * kept with B.a_8 = !A.a_8, C is skipped, and count reaches 3.
     */
    private void notifyIntersectionGroups(ArrayList<c_2> groups) {
        ArrayList<c_2> groups2 = new ArrayList<>();
        c_2 last = null;
        int count = 0;
        boolean lastLightGroup = false;
        for (c_2 group : groups) {
            // count grows for skipped groups too, so at most three groups are examined, not three
            // kept.
            if (count >= 3) {
                break;
            }
            if (last == null) {
                groups2.add(group);
                count++;
            } else {
                boolean lightGroup = !isSameIntersection(group, last);
                if (lightGroup) {
                    if (!lastLightGroup) {
                        groups2.add(group);
                        group.a_8 = !last.a_8;
                    }
                } else {
                    group.a_8 = false;
                    groups2.add(group);
                }
                count++;
                lastLightGroup = lightGroup;
            }
            // last advances even past a skipped group, so the next comparison is against the group
            // just examined.
            last = group;
        }
        if (callback != null) {
            callback.onEngineInfoList(groups2);
        }
    }

    /**
     * Hiding intersections is reported to the callback as onSessionEnd.
     */
    private void notifyIntersectionHide() {
        if (callback != null) {
            callback.onSessionEnd();
        }
    }

    /**
     * Groups the hidden cameras the same way as shown ones, then removes at most one shown group
     * for each removed group whose anchor matches. Works on a copy and breaks right after each
     * remove, which keeps the for-each loop from throwing ConcurrentModificationException. When
     * nothing is left, a hide is sent; otherwise the remaining groups are sent again.
     */
    private void removeCameraItems(ArrayList<b> cameraItems) {
        ArrayList<c_2> removeGroups = groupIntersections(cameraItems);
        if (intersectionGroups.size() == 0) {
            return;
        }
        ArrayList<c_2> newGroups = new ArrayList<>(intersectionGroups);
        for (c_2 removeGroup : removeGroups) {
            for (c_2 group : newGroups) {
                if (isSameLatLng(removeGroup.a, group.a)) {
                    newGroups.remove(group);
                    break;
                }
            }
        }
        this.intersectionGroups = newGroups;
        if (newGroups.size() == 0) {
            notifyIntersectionHide();
            return;
        }
        notifyIntersectionGroups(newGroups);
    }

    /**
     * Maps native in-range indices to stored camera items. A null or empty input, or any index
     * past the end of the stored list, returns null, and the caller then drops the whole batch.
     */
    private ArrayList<b> cameraItemsInRange(ArrayList<RouteCameraInRange> cameraInRanges) {

        if (cameraInRanges == null || cameraInRanges.size() == 0) {
            return null;
        }
        ArrayList<b> cameraItems2 = new ArrayList<>();
        for (int i = 0; i < cameraInRanges.size(); i++) {
            RouteCameraInRange cameraInRange = cameraInRanges.get(i);
            if (cameraInRange.index >= this.cameraItems.size()) {
                return null;
            }
            b cameraItem = this.cameraItems.get(cameraInRange.index);
            cameraItems2.add(cameraItem);
        }
        return cameraItems2;
    }

    private void onSpeedZoneUpdate(SpeedLimitZoneUpdateInfo info) {
        updateSpeedMonitor(info);
    }

    /**
     * Posted like the other native calls, so it runs on the handler thread after any work queued
     * before it.
     */
    @Override
    public void d() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                nativeNavigator.c();
            }
        });
    }

    /**
     * Dispatches numbered native callbacks. With no callback everything is reported as handled
     * (true). Type 55 returns FlagUtils.isEnabled(). Types 888 and 999 pass the payload and its
     * length to onRawData and onInertialLocation. An exception is logged and swallowed, and the
     * method still returns true.
     */
    @Override
    public boolean a(int type, byte[] data, int dataLen) {
        if (callback == null) {
            return true;
        }
        try {
            switch (type) {
                case 19:
                    if (dataLen > 0 && data != null) {
                        CallbackCameraPassby passby = new CallbackCameraPassby();
                        callback.onCameraPassby(passby.gps_speed);
                    }
                    return true;
                case 20:
                    // Type 20 hides the guided lane and the enlarged intersection together.
                    callback.onHideGuidedLane();
                    callback.onHideEnlargedIntersection();
                    return true;
                case 55:
                    return FlagUtils.isEnabled();
                case 62:
                    resetRoute();
                    return true;
                case 888:
                    onRawData(data, dataLen);
                    return true;
                case 999:
                    onInertialLocation(data, dataLen);
                    return true;
                default:
                    return true;
            }
        } catch (Exception e) {
            TLog.e(TAG, 2, "engine callback", e);
        }
        return true;
    }

    /**
     * Does nothing when no groups are shown or no ids are given. If any id is past the end of
     * cameraItems, the whole hide is dropped rather than applied in part.
     */
    private void onCameraHide(int[] cameraIds) {
        if (intersectionGroups.size() == 0) {
            return;
        }
        if (cameraIds.length == 0) {
            return;
        }

        ArrayList<b> removeCameraItems = new ArrayList<>();
        for (int i = 0; i < cameraIds.length; i++) {
            int cameraId = cameraIds[i];
            if (cameraId >= cameraItems.size()) {
                return;
            }
            b cameraItem = cameraItems.get(cameraId);
            removeCameraItems.add(cameraItem);
        }
        removeCameraItems(removeCameraItems);
    }

    /**
     * A null result from cameraItemsInRange, from an empty batch or a bad index, leaves the
     * current groups untouched.
     */
    private void onCameraEnlarge(ArrayList<RouteCameraInRange> cameraInRanges) {
        ArrayList<b> cameraItems = cameraItemsInRange(cameraInRanges);
        if (cameraItems == null) {
            return;
        }
        updateIntersectionGroups(cameraItems);
    }

    /**
     * Builds the two listeners passed to the navigator. The reflux listener forwards saved bytes
     * to onDataReceived, ignoring null. The arrival listener hands each guidance event to the
     * private method of matching purpose and returns that method's boolean where the interface
     * expects one.
     */
    private void initNativeListeners() {
        refluxListener = new com.tencent.map.ama.navigation.data.d.a_2.b() {
            @Override
            protected void nativeDelete() {
                super.nativeDelete();
                TLog.d(TAG, 1, "engine native delete");
            }

            @Override
            protected void nativeNew() {
                super.nativeNew();
                TLog.d(TAG, 1, "engine native new");
            }

            @Override
            public void onRefluxDataSave(byte[] data) {
                if (data == null) {
                    return;
                }
                if (callback != null) {
                    callback.onDataReceived(data);
                }
            }
        };

        arrivalListener = new com.tencent.map.ama.navigation.data.d.a_2.a_3() {
            @Override
            protected void nativeDelete() {
                super.nativeDelete();
                TLog.d(TAG, 1, "engine native delete");
            }

            @Override
            protected void nativeNew() {
                super.nativeNew();
                TLog.d(TAG, 1, "engine native new");
            }

            @Override
            public void onOffCourse(OffCourseInfo offCourseInfo) {
                NavigationEngine.this.onOffCourse();
            }

            @Override
            public void onCompanionRouteOffCourse(CompanionRouteOffCourseInfo companionRouteOffCourseInfo) {
                NavigationEngine.this.onCompanionRouteOffCourse(companionRouteOffCourseInfo.currentRouteId, companionRouteOffCourseInfo.deletedRouteIds);
            }

            @Override
            public void onRoadSpeedLimitChanged(int limit) {
                NavigationEngine.this.onLimitSpeedChanged(limit);
            }

            @Override
            public void onSegmentUpdate(GuidanceUpdateInfo guidanceUpdateInfo) {
                NavigationEngine.this.onSegmentUpdate(guidanceUpdateInfo);
            }

            @Override
            public void onHighwayInstructionUpdate(ArrayList<HighwayInstructionInfo> instructionInfos) {
                NavigationEngine.this.onHighwayUpdate(instructionInfos);
            }

            @Override
            public void onHighwayInstructionHide() {
                NavigationEngine.this.onHighwayHide();
            }

            @Override
            public boolean onLaneGuideShow(LaneInfo info) {
                return NavigationEngine.this.onLaneGuideShow(info);
            }

            @Override
            public void onLaneGuideHide() {
                NavigationEngine.this.onLaneGuideHide();
            }

            @Override
            public void onSpeedZoneCameraShow(SpeedLimitZoneInfo info) {
                NavigationEngine.this.onSpeedZoneShow(info);
            }

            @Override
            public void onSpeedZoneUpdate(SpeedLimitZoneUpdateInfo updateInfo) {
                NavigationEngine.this.onSpeedZoneUpdate(updateInfo);
            }

            @Override
            public void onCameraHide(int[] indices) {
                NavigationEngine.this.onCameraHide(indices);
            }

            @Override
            public void onCameraEnlarge(ArrayList<RouteCameraInRange> infos) {
                NavigationEngine.this.onCameraEnlarge(infos);
            }

            @Override
            public void onResetRouteCameraList(RouteCameraRefreshInfo info) {
                NavigationEngine.this.onResetRouteCameraList(info);
            }

            @Override
            public void onExitInfoShow(ExitInfo info) {
                NavigationEngine.this.onExitShow(info);
            }

            @Override
            public void onExitInfoHide() {
                NavigationEngine.this.onExitHide();
            }

            @Override
            public void onTrafficEventHide() {
                NavigationEngine.this.onTrafficEventHide();
            }

            @Override
            public boolean onTrafficEventUpdate(TrafficJamInfo tmcInfo) {
                return NavigationEngine.this.onTrafficEventUpdate(tmcInfo);
            }

            @Override
            public boolean onEnlargeMapShow(ShowEnlargeMapInfo showEnlargeMapInfo) {
                return NavigationEngine.this.onEnlargeMapShow(showEnlargeMapInfo);
            }

            @Override
            public boolean onEnlargeMapHide() {
                return NavigationEngine.this.hideEnlargedIntersection();
            }

            // Dynamic enlarged map updates are reported as handled without acting on them, and
            // confuse-cross events below are ignored.
            @Override
            public boolean onDynamicEnlargedMapUpdate(UpdateDynamicEnlargedMapInfo info) {
                return true;
            }

            @Override
            public boolean onTTSPlay(PlayTtsInfo playTtsInfo) {
                return NavigationEngine.this.onTTSPlay(playTtsInfo);
            }

            @Override
            public void onConfuseCrossShow(ArrayList<ConfuseCrossInfo> infos) {
            }

            @Override
            public void onArrivalDestination() {
                NavigationEngine.this.notifyArrivedDestination();
            }

            @Override
            public void onArrivalVia(ViaArrivalInfo viaArrivalInfo) {
                NavigationEngine.this.onViaArrival(viaArrivalInfo);
            }

            @Override
            public void onCurrentRoadNameUpdate(String name) {
                NavigationEngine.this.onCurrentRoadNameUpdate(name);
            }

            @Override
            public void onSmartLocStatusUpdate(int action) {
                NavigationEngine.this.onSmartLocTrigger(action);
            }
        };
    }

    /**
     * Collects a per-route traffic status for items that have events, a non-empty route id and a
     * route known to routeManager. The raw bytes are parsed with parseFlag, and the navigator
     * receives the parsed visitor only when at least one item qualified. With no route manager
     * set, every item is skipped.
     */
    private void onTrafficRefresh(ArrayList<TrafficRefreshItem> items, byte[] rawData) {
        QRouteGuidanceSetTrafficStatusInParam param = new QRouteGuidanceSetTrafficStatusInParam();
        param.vec_ts_with_route_id = new ArrayList<>();
        for (TrafficRefreshItem item : items) {
            if (item.trafficEvents == null || item.trafficEvents.isEmpty()) {
                continue;
            }
            if (ProviderUtils.isEmpty(item.routeID)) {
                continue;
            }
            if (routeManager == null) {
                continue;
            }
            Route route = routeManager.a(item.routeID);
            if (route == null) {
                continue;
            }

            RouteGuidanceTrafficStatusWithRouteId trafficItem = new RouteGuidanceTrafficStatusWithRouteId();
            trafficItem.route_id = item.routeID;
            trafficItem.vec_ts = TrafficConverter.convertTrafficEvents(item.trafficEvents);

            param.vec_ts_with_route_id.add(trafficItem);
        }
        RouteUpdateVisitor routeUpdateVisitor = RouteUpdateVisitor.parse(rawData, parseFlag);
        if (!param.vec_ts_with_route_id.isEmpty()) {
            nativeNavigator.a(routeUpdateVisitor);
        }
    }

    /**
     * Keys statuses by route id. If the same id appears twice, the later entry overwrites the
     * earlier one in the HashMap.
     */
    private Map<String, f> buildGuidanceStatusMap(GuidanceUpdateInfo segmentUpdateInfo) {
        Map<String, f> statusMap = new HashMap<>();
        for (int i = 0; i < segmentUpdateInfo.guidanceInfo.size(); i++) {
            RouteGuidanceUpdateInfo routeGuidanceUpdateInfo = segmentUpdateInfo.guidanceInfo.get(i);
            f guidanceStatus = buildGuidanceStatus(routeGuidanceUpdateInfo);
            statusMap.put(routeGuidanceUpdateInfo.routeId, guidanceStatus);
        }
        return statusMap;
    }

    /**
     * Copies one route's guidance into a status object. The scene status 5 test is stored as a
     * boolean through a(boolean). Hint types are read only as far as showHintType is long, so one
     * element leaves the second hint unset and an empty array leaves both unset.
     */
    private f buildGuidanceStatus(RouteGuidanceUpdateInfo routeGuidanceUpdateInfo) {
        f guidanceStatus = new f();
        guidanceStatus.c(routeGuidanceUpdateInfo.routeId);
        guidanceStatus.c(routeGuidanceUpdateInfo.nextIntersectionRemainDistance);
        guidanceStatus.g(routeGuidanceUpdateInfo.remainSeconds);
        guidanceStatus.f(routeGuidanceUpdateInfo.remainLightCount);
        guidanceStatus.h(routeGuidanceUpdateInfo.totalRemainDistance);
        guidanceStatus.d(routeGuidanceUpdateInfo.nextIntersectionType);
        guidanceStatus.e(routeGuidanceUpdateInfo.closeIntersectionType);
        guidanceStatus.b(routeGuidanceUpdateInfo.intersectionPos.getCoorStart());
        guidanceStatus.a(routeGuidanceUpdateInfo.matchResult.getMatchedIndex());
        guidanceStatus.a(routeGuidanceUpdateInfo.matchResult.getSceneStatus() == 5);
        PosPoint matchPos = routeGuidanceUpdateInfo.matchResult.getMatchPos();
        guidanceStatus.a(new LatLng(matchPos.getGeoCoordinate().getLat(), matchPos.getGeoCoordinate().getLng()));
        guidanceStatus.a(routeGuidanceUpdateInfo.nextIntersectionRoadName);
        guidanceStatus.b(routeGuidanceUpdateInfo.nextIntersectionRoadName);
        guidanceStatus.b(matchPos.getSpeed());
        guidanceStatus.a(matchPos.getCourse());
        ParallelRoadStatus roadStatus2 = new ParallelRoadStatus();
        roadStatus2.setCurrRoadType(routeGuidanceUpdateInfo.hintType);
        if (routeGuidanceUpdateInfo.showHintType.length > 0) {
            roadStatus2.setFirstHintRoadType(routeGuidanceUpdateInfo.showHintType[0]);
        }
        if (routeGuidanceUpdateInfo.showHintType.length > 1) {
            roadStatus2.setSecondHintRoadType(routeGuidanceUpdateInfo.showHintType[1]);
        }
        guidanceStatus.a(roadStatus2);
        return guidanceStatus;
    }

    /**
     * For every route with both a Route and a status, it applies the guidance, builds an attached
     * point and sets the zoom and enlarge values. The route whose id equals routeManager.a_8 is
     * the current route: it updates currentSpeed, the parallel road status, the electronic eye and
     * NavigationData. The others become backup points. One attached point update is sent after the
     * loop, and only if the current route was in the map. HashMap order does not matter because
     * backups are only gathered.
     */
    private void updateRouteStatus(Map<String, f> statusMap, PosPoint originPos) {
        NavAttachedPoint attachedPoint = null;
        ArrayList<BackupRoutePoint> backupRoutePoints = new ArrayList<>();
        for (String routeId : statusMap.keySet()) {
            Route route = routeManager.a(routeId);
            f status = statusMap.get(routeId);
            if (route != null && status != null) {
                applyGuidanceStatus(route, status);
                boolean curRoute = routeId.equals(routeManager.a_8);
                if (curRoute) {
                    currentSpeed = status.b();
                }
                // isValidNav needs both status.d() and status.i() to be non-zero. These are the
                // values applyGuidanceStatus stores as nextIntersection and remainingDistance.
                boolean isValidAttach = status.h() >= 0;
                boolean isValidNav = status.d() != 0 && status.i() != 0;

                if (isValidAttach) {
                    route.pointIndex = status.a_7();
                    route.matchedLatLng = status.a_8();
                    route.segmentIndex = findSegmentIndex(route, route.pointIndex);
                }

                if (isValidNav) {
                    // Runs after applyGuidanceStatus has set remainingTime from guidance, and
                    // replaces it with the traffic time in minutes when the last traffic refresh
                    // succeeded.
                    updateRemainingTime(route);
                    NavigationData navigationData = buildNavigationData(route);
                    if (curRoute) {
                        notifyParallelRoadStatus(status.a_9());
                        // setElectronicEye reads route.mAttached, which is only assigned at the
                        // end of this iteration, so it uses the attached point stored by the
                        // previous update.
                        setElectronicEye(navigationData, route);
                        if (callback != null) {
                            callback.onUpdateNavigationData(navigationData);
                        }
                    }
                }
                // Built even when attachment is invalid. In that case buildAttachedPoint falls
                // back to the raw position.
                NavAttachedPoint routeAttachedPoint = buildAttachedPoint(isValidAttach, route, originPos, status, routeId);

                if (curRoute) {
                    attachedPoint = routeAttachedPoint;
                } else {
                    BackupRoutePoint backupRoutePoint = buildBackupRoutePoint(routeAttachedPoint, route);
                    if (backupRoutePoint != null) {
                        backupRoutePoints.add(backupRoutePoint);
                    }
                }

                // Both calls fill view fields of the attached point, and applyEnlargeStrategy
                // needs buildAttachedPoint to have copied nextIntersectionPointIndex, because it
                // indexes route points with it.
                computeZoom(routeAttachedPoint, route.nextIntersectionDistance, route.preIntersectionDistance, routeAttachedPoint.highway);
                applyEnlargeStrategy(routeAttachedPoint, route);
                route.mAttached = routeAttachedPoint;
            }
        }
        // Backup points travel on the current route's point, so they are sent only when the
        // current route was updated too.
        if (callback != null && attachedPoint != null) {
            attachedPoint.backupRoutePoints = backupRoutePoints;
            callback.onAttachedPointUpdate(attachedPoint, null);
        }
    }

    /**
     * Builds the summary of a non-current route. The point index comes from the attached point,
     * while remaining distance and time come from the Route, which applyGuidanceStatus has already
     * updated.
     */
    private BackupRoutePoint buildBackupRoutePoint(NavAttachedPoint attachedPoint, Route route) {
        if (attachedPoint == null || route == null) {
            return null;
        }
        BackupRoutePoint backupRoutePoint = new BackupRoutePoint();
        backupRoutePoint.setValidAttach(true);
        backupRoutePoint.setRouteID(route.getRouteId());
        backupRoutePoint.setPointIndex(attachedPoint.prePointIndex);
        backupRoutePoint.setAttached(attachedPoint.attached);
        backupRoutePoint.setRemaingDistance(route.remainingDistance);
        backupRoutePoint.setRemaingTime(route.remainingTime);
        backupRoutePoint.setRoadDirection(attachedPoint.roadDirection);
        backupRoutePoint.setRemainTrafficLightCount(attachedPoint.remainTrafficLightCount);
        return backupRoutePoint;
    }

    /**
     * When attachment is invalid, the attached position is the raw location. Provider is "gps" for
     * source type 0 and "network" for any other. A negative status index becomes -1. Intersection,
     * remaining and highway fields are copied from the Route, so applyGuidanceStatus must run
     * first.
     */
    private NavAttachedPoint buildAttachedPoint(boolean isValidAttach, Route route, PosPoint originPos, f status, String routeID) {
        NavAttachedPoint attachedPoint = new NavAttachedPoint();
        attachedPoint.isValidAttach = isValidAttach;
        if (isValidAttach) {
            attachedPoint.attached = route.matchedLatLng;
        } else {
            attachedPoint.attached = new LatLng(originPos.getGeoCoordinate().getLat(), originPos.getGeoCoordinate().getLng());
        }
        attachedPoint.accuarcy = originPos.getPosAcc();
        attachedPoint.roadDirection = status.a();
        attachedPoint.location = new LatLng(originPos.getGeoCoordinate().getLat(), originPos.getGeoCoordinate().getLng());
        attachedPoint.locationDirection = status.a();
        attachedPoint.altitude = originPos.getAlt();
        attachedPoint.provider = originPos.getSourceType() == 0 ? "gps" : "network";
        attachedPoint.mockGPS = status.a_11();
        attachedPoint.timeStamp = originPos.getTimestamp();
        attachedPoint.velocity = originPos.getSpeed();
        attachedPoint.prePointIndex = status.a_7() < 0 ? -1 : status.a_7();
        attachedPoint.nextIntersectionPointIndex = route.nextIntersectionPointIndex;
        attachedPoint.nextIntersectionDistance = route.nextIntersectionDistance;
        attachedPoint.preIntersectionDistance = route.preIntersectionDistance;
        attachedPoint.remainDistance = route.remainingDistance;
        attachedPoint.remainTime = route.remainingTime;
        attachedPoint.remainTrafficLightCount = route.remainTrafficLight;
        attachedPoint.highway = route.isHighway;
        attachedPoint.routeID = routeID;
        return attachedPoint;
    }

    /**
     * Writes one status into the Route. When the next road name is null, one of two fixed literals
     * is used: one when status.d() is 60, 61 or 62, the other for any other value. A second
     * intersection value of 0 or below is stored as -1.
     */
    private void applyGuidanceStatus(Route route, f guidanceStatus) {
        route.pointIndex = guidanceStatus.a_7();
        route.segmentIndex = findSegmentIndex(route, route.pointIndex);
        route.matchedLatLng = guidanceStatus.a_8();
        route.remainTrafficLight = guidanceStatus.f();
        route.remainingDistance = guidanceStatus.i();
        route.remainingTime = RouteTimeUtils.toRemainingTime(guidanceStatus.g());
        route.currentSpeed = guidanceStatus.b();
        route.nextIntersectionPointIndex = guidanceStatus.b_4();
        route.nextIntersectionDistance = guidanceStatus.c();
        String nextIntersectionRoadName = guidanceStatus.a_10();
        if (nextIntersectionRoadName == null) {
            if (guidanceStatus.d() == 60 || guidanceStatus.d() == 61 || guidanceStatus.d() == 62) {
                nextIntersectionRoadName = "\u76ee\u7684\u5730";
            } else {
                nextIntersectionRoadName = "\u65e0\u540d\u8def";
            }
        }
        route.nextRoadName = nextIntersectionRoadName;
        route.nextIntersection = guidanceStatus.d();
        int next2 = guidanceStatus.e();
        route.nextNextIntersection = next2 <= 0 ? -1 : next2;
    }

    /**
     * Only overrides remainingTime when the last traffic refresh succeeded. For example, a
     * trafficTime of 125 seconds gives round(2.08) = 2 minutes, and 20 seconds gives 0, which is
     * raised to 1.
     */
    private void updateRemainingTime(Route route) {
        if (route == null) {
            return;
        }
        if (route.lastTrafficSuccess) {
            route.remainingTime = toMinutes(route.trafficTime);
        }
    }

    /**
     * A trafficTime of -1 marks a failed refresh for that route. The timestamp is seconds since
     * the epoch, truncated to int. Items whose route id is unknown are skipped. The caller has
     * already checked that routeManager is not null.
     */
    private void updateTrafficTimes(ArrayList<TrafficRefreshItem> items) {
        for (TrafficRefreshItem item : items) {
            Route route = routeManager.a(item.routeID);
            if (route == null) {
                continue;
            }
            if (item.trafficTime != -1) {
                route.trafficTime = item.trafficTime;
                route.mSegmentTimes = item.trafficSegmentTimes;
                route.lastTrafficSuccess = true;
            } else {
                route.lastTrafficSuccess = false;
            }
            route.trafficTimestamp = (int) (System.currentTimeMillis() * 0.001d);
        }
    }

    /**
     * Prefers the refreshed traffic items and falls back to the planned list when that is null or
     * empty. The returned value is treated as seconds and converted by toMinutes, so the result is
     * at least 1.
     */
    private int remainTimeToPoint(Route route, int pointIndex) {
        if (route == null) {
            return 0;
        }
        ArrayList<TrafficItem> trafficItems = route.updateTrafficItems;
        if (trafficItems == null || trafficItems.size() == 0) {
            trafficItems = route.trafficItemsList;
        }
        int time = (int) com.tencent.map.navi.e.c_2.a(trafficItems, route.points, route.pointIndex, route.matchedLatLng, pointIndex);
        return toMinutes(time);
    }

    /**
     * Looks only at the first curve whose end index lies beyond the attached point's previous
     * index, because the loop breaks after it. Before the curve start, the view is enlarged only
     * when the straight-line distance to the start is under 500 by GeoUtils.distanceBetween. Once
     * past the start, it always enlarges. The event point is the curve's end point.
     */
    private boolean checkCurveEnlarge(NavAttachedPoint attachedPoint, Route curRoute, float overlookingFor3D, float zoomlevelFor3D) {
        if (!attachedPoint.isValidAttach) {
            return false;
        }
        ArrayList<com.tencent.map.ama.data.route.b> checkCurves = curRoute.curveSegments;
        if (checkCurves == null) {
            return false;
        }
        boolean curveEnlarge = false;
        for (com.tencent.map.ama.data.route.b curve : checkCurves) {
            LatLng currentLoc = attachedPoint.attached;
            LatLng eventPoint = curRoute.points.get(curve.b());
            if (curve.b() <= attachedPoint.prePointIndex) {
                continue;
            }
            if (attachedPoint.prePointIndex < curve.a()) {
                LatLng startPoint = curRoute.points.get(curve.a());
                double distanceStart = GeoUtils.distanceBetween(currentLoc.latitude, currentLoc.longitude, startPoint.latitude, startPoint.longitude);
                if (distanceStart < 500.0d) {
                    attachedPoint.enlargedEventPoint = eventPoint;
                    curveEnlarge = true;
                }
            } else {
                attachedPoint.enlargedEventPoint = eventPoint;
                curveEnlarge = true;
            }
            break;
        }

        return curveEnlarge;
    }

    /**
     * Finds the first unbroken run of traffic items with traffic 2 or 4 that ends ahead of the
     * current point, stopping at the first item lying wholly at or beyond the next intersection.
     * The distance from the run start, or from the matched position when already inside it, to the
     * earlier of run end and next intersection must lie in [50, 2000]. Before the run, it triggers
     * only within 500 of its start. For pointIndex 10, next 40, and items [0-12 t1, 12-20 t2,
     * 20-25 t4, 25-30 t1], the run is items 1-2 and the distance is measured from point 12 to 25.
     */
    private boolean checkTrafficJam(NavAttachedPoint attachedPoint, Route curRoute, float overlookingFor3D, float zoomlevelFor3D) {
        if (curRoute.pointIndex < 0 || curRoute.nextIntersectionPointIndex <= 0) {
            return false;
        }
        ArrayList<LatLng> points = curRoute.points;
        ArrayList<TrafficItem> items = curRoute.trafficItemsList;
        ArrayList<TrafficItem> updateTrafficItems = curRoute.updateTrafficItems;
        if (updateTrafficItems != null && updateTrafficItems.size() > 0) {
            items = curRoute.updateTrafficItems;
        }
        int startIndex = -1;
        int endIndex = -1;
        for (int i = 0; i < items.size(); i++) {
            TrafficItem item = items.get(i);
            if (item.getToIndex() > curRoute.nextIntersectionPointIndex && item.getFromIndex() >= curRoute.nextIntersectionPointIndex) {
                break;
            }
            if (curRoute.pointIndex < item.getToIndex() && (item.getTraffic() == 2 || item.getTraffic() == 4)) {
                if (startIndex == -1) {
                    startIndex = i;
                }
                endIndex = i;
            } else if (startIndex != -1) {
                break;
            }
        }
        if (startIndex < 0) {
            return false;
        }
        TrafficItem startItem = items.get(startIndex);
        int trafficEndIndex = items.get(endIndex).getToIndex();
        int maxEnlargeEventPointIndex = Math.min(trafficEndIndex, curRoute.nextIntersectionPointIndex);
        double leftDistance = curRoute.pointIndex < startItem.getFromIndex() ? calcDistance(curRoute.points, startItem.getFromIndex(), points.get(startItem.getFromIndex()), maxEnlargeEventPointIndex) : calcDistance(curRoute.points, curRoute.pointIndex, curRoute.matchedLatLng, maxEnlargeEventPointIndex);
        if (!(leftDistance >= 50.0d && leftDistance <= 2000.0f)) {
            return false;
        }
        boolean eventTriggered = false;
        // The event point and the 3D values are set once the distance window passes, even if the
        // trigger check below then fails.
        attachedPoint.enlargedEventPoint = curRoute.points.get(maxEnlargeEventPointIndex);
        if (curRoute.pointIndex < startItem.getFromIndex()) {
            double trafficLeftDistance = calcDistance(curRoute.points, curRoute.pointIndex, curRoute.matchedLatLng, startItem.getFromIndex());
            if (trafficLeftDistance <= 500.0f) {
                attachedPoint.enlargedStrategy = NavAttachedPoint.EnlargedStrategy.TRAFFICJAM_ENLARGED;
                eventTriggered = true;
            }
        } else {
            attachedPoint.enlargedStrategy = NavAttachedPoint.EnlargedStrategy.TRAFFICJAM_ENLARGED;
            eventTriggered = true;
        }
        attachedPoint.overlookingFor3D = overlookingFor3D;
        attachedPoint.zoomlevelFor3D = zoomlevelFor3D;
        return eventTriggered;
    }

    /**
     * Adds the distance from currentLoc to point startIndex+1, then point to point up to endIndex.
     * With start 3 and end 5 the result is dist(loc,p4) + dist(p4,p5). It returns 0 when start is
     * not below end, when there are fewer than 2 points, or when either index is out of range.
     */
    private float calcDistance(ArrayList<LatLng> points, int startIndex, LatLng currentLoc, int endIndex) {
        int i;
        if (startIndex >= endIndex) {
            return 0.0f;
        }
        float residueDistance = 0.0f;
        if (points.size() < 2) {
            return 0.0f;
        }
        if (startIndex < 0 || endIndex > points.size() - 1) {
            return residueDistance;
        }
        for (i = startIndex; i < endIndex; i++) {
            if (points.size() > i + 1) {
                LatLng point1 = points.get(i);
                LatLng point2 = points.get(i + 1);
                if (i == startIndex) {
                    residueDistance = (float) (((double) residueDistance) + GeoUtils.distanceBetween(currentLoc.latitude, currentLoc.longitude, point2.latitude, point2.longitude));
                } else {
                    residueDistance = (float) (((double) residueDistance) + GeoUtils.distanceBetween(point1.latitude, point1.longitude, point2.latitude, point2.longitude));
                }
            }
        }
        return residueDistance;
    }

    /**
     * Within [0,20) past the previous intersection, the 3D view is fixed at overlook 40 and zoom
     * 18. Otherwise, when the next intersection is within triggerDistance, overlook falls linearly
     * and zoom rises with the square of progress. With trigger 600 and distance 300, the residue
     * is 300 and percent 0.5, giving overlook 20 and zoom 15.7 + 2.3 × 0.25 = 16.275. At 600 the
     * values are 40 and 15.7; at 0 they are 0 and 18.
     */
    private boolean checkIntersectionEnlarge(NavAttachedPoint attachedPoint, Route curRoute, float triggerDistance) {
        boolean triggerEnlarge = false;
        if (curRoute.preIntersectionDistance < 20.0f && curRoute.preIntersectionDistance >= 0) {
            attachedPoint.overlookingFor3D = 40.0f;
            attachedPoint.zoomlevelFor3D = 18.0f;
            attachedPoint.enlargedStrategy = NavAttachedPoint.EnlargedStrategy.INTERSECTION_ENLARGED;
            triggerEnlarge = true;
        } else if (((float) curRoute.nextIntersectionDistance) <= triggerDistance && curRoute.nextIntersectionDistance >= 0) {
            float residueDistance = triggerDistance - ((float) curRoute.nextIntersectionDistance);
            float percent = residueDistance / triggerDistance;
            attachedPoint.overlookingFor3D = (40.0f - ((40.0f * residueDistance) / triggerDistance));
            attachedPoint.zoomlevelFor3D = (15.7f + ((2.3000002f * percent) * percent));
            attachedPoint.enlargedStrategy = NavAttachedPoint.EnlargedStrategy.INTERSECTION_ENLARGED;
            triggerEnlarge = true;
        }
        // Sets the event point whenever a next intersection exists, even when this check returns
        // false. The curve or jam checks may overwrite it later.
        if (curRoute.nextIntersectionPointIndex > 0) {
            attachedPoint.enlargedEventPoint = curRoute.points.get(attachedPoint.nextIntersectionPointIndex);
        }
        return triggerEnlarge;
    }

    /**
     * Sets the 2D zoom: 18 within [0,20) past the previous intersection, otherwise 17 when the
     * next intersection is within [0,2000], otherwise 18. For example, next 1500 and previous 100
     * give 17, while next 3000 gives 18. Overlook is always 0.
     */
    private void computeZoom(NavAttachedPoint attached, float nextDistance, float preDistance, boolean highway) {
        float defaultZoom = (preDistance < 20.0f) && (preDistance >= 0) ? 18.0f : (nextDistance <= 2000.0f) && (nextDistance >= 0.0f) ? 17.0f : 18.0f;
        attached.overlookingFor2D = 0.0f;
        attached.zoomlevelFor2D = defaultZoom;
    }

    /**
     * Precedence is intersection (triggered within 600), then curve, then traffic jam, then
     * normal. The first that triggers wins. The normal case uses overlook 40, zoom 18 and the next
     * intersection point when there is one.
     */
    private void applyEnlargeStrategy(NavAttachedPoint attached, Route route) {
        attached.nextIntersectionDistance = route.nextIntersectionDistance;
        if (checkIntersectionEnlarge(attached, route, 600.0f)) {
            attached.enlargedStrategy = NavAttachedPoint.EnlargedStrategy.INTERSECTION_ENLARGED;
            return;
        }
        if (checkCurveEnlarge(attached, route, 40.0f, 18.0f)) {
            attached.enlargedStrategy = NavAttachedPoint.EnlargedStrategy.CURVE_ENLARGED;
            return;
        }
        if (checkTrafficJam(attached, route, 40.0f, 18.0f)) {
            attached.enlargedStrategy = NavAttachedPoint.EnlargedStrategy.TRAFFICJAM_ENLARGED;
            return;
        }
        attached.enlargedStrategy = NavAttachedPoint.EnlargedStrategy.NORMALROUTE_ENLARGED;
        attached.overlookingFor3D = 40.0f;
        attached.zoomlevelFor3D = 18.0f;
        if (route.nextIntersectionPointIndex > 0) {
            attached.enlargedEventPoint = route.points.get(attached.nextIntersectionPointIndex);
        }
    }

    /**
     * Scans every shown group. The inner break only leaves the current group, so a match in a
     * later group replaces an earlier one and the last match wins. The chosen camera is updated
     * from the route points, route.mAttached and its own b() value and point before being
     * attached. NavigationData gets null when nothing matches.
     */
    private void setElectronicEye(NavigationData data, Route route) {
        b electronicEye = null;
        for (c_2 group : intersectionGroups) {
            for (b camera : group.a_7) {
                if (isElectronicEye(camera)) {
                    electronicEye = camera;
                    break;
                }
            }
        }
        if (electronicEye != null) {
            electronicEye.a(com.tencent.map.navi.e.c_2.a(route.points, route.mAttached,
                    electronicEye.b(), electronicEye.getPoint()));
        }
        if (data != null) {
            data.setElectronicEye(electronicEye);
        }
    }

    /**
     * A camera counts when its a() value is 3. Null items never count.
     */
    private boolean isElectronicEye(b cameraItem) {
        if (cameraItem == null) {
            return false;
        }
        return cameraItem.a() == 3 || cameraItem.a() == 3;
    }

    /**
     * Clears state tied to one route. limitSpeed, currentRoadName, parallelRoadStatus and
     * cameraItems keep their values.
     */
    private void resetState() {
        currentSpeed = 0.0f;
        intersectionGroups.clear();
        speedMonitorStatus = null;
        speedZoneId = -1;
        exitName = null;
        passedWayPointIndex = -1;
    }

    /**
     * Each call starts a new HandlerThread. initNative is posted before any other task, and a
     * Handler runs tasks in the order they were posted, so later posts see an existing navigator.
     */
    @Override
    public void a(String naviMode, NaviDataListener callback) {
        super.e();
        HandlerThread handlerThread = new HandlerThread("NavEngine");
        handlerThread.start();
        this.handler = new Handler(handlerThread.getLooper());
        a(callback);
        handler.post(new Runnable() {
            @Override
            public void run() {
                initNative();
            }
        });
    }

    /**
     * The listener is cast to EngineCallback, so any other implementation throws
     * ClassCastException here.
     */
    @Override
    public void a(NaviDataListener callback) {
        this.callback = (EngineCallback) callback;
    }

    /**
     * On the handler thread it resets per-route state, stores the manager, builds a plan visitor
     * from the raw data of routeManager.a(), and sets the route on the navigator. That route must
     * not be null.
     */
    @Override
    public void a(e routeManager, final int calcWhat) {
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                resetState();
                NavigationEngine.this.routeManager = routeManager;
                Route route = NavigationEngine.this.routeManager.a();
                ArrayList<String> forbiddenRouteIdList = routeManager.b;
                RoutePlanVisitor routePlanVisitor = RoutePlanVisitor.createWithCarRouteRsp(route.rawData, true);
                SetRouteParam routeParam = buildSetRouteParam(calcWhat, route, forbiddenRouteIdList);
                nativeNavigator.a(routePlanVisitor, routeParam);
            }
        });
    }

    /**
     * The forbidden id list is copied in only when it is non-empty. Remaining time and distance
     * come from the route's planned time and distance.
     */
    private SetRouteParam buildSetRouteParam(int calcWhat, Route route, ArrayList<String> forbiddenRouteIdList) {
        SetRouteParam param = new SetRouteParam();
        param.routeForWhat = calcWhat;
        param.selectedRouteId = route.getRouteId();
        param.remainTimeMinute = route.time;
        param.remainDistance = route.distance;
        if (forbiddenRouteIdList != null && forbiddenRouteIdList.size() > 0) {
            param.forbiddenRouteIdList = forbiddenRouteIdList;
        }
        return param;
    }

    /**
     * Does nothing when either route is missing or the target is already current. Otherwise the
     * speed zone and groups are cleared, and the navigator is switched only when
     * routeManager.a_9(routeId) returns true. The caller spins on busy, so calling this from the
     * handler thread would never return because the posted task could not run.
     */
    @Override
    public void b(final String routeId) {
        busy = true;
        Runnable r = new Runnable() {
            @Override
            public void run() {
                Route curRoute = routeManager.a();
                Route route = routeManager.a(routeId);
                if (curRoute == null || route == null || curRoute == route) {
                    busy = false;
                    return;
                }
                speedMonitorStatus = null;
                speedZoneId = -1;
                intersectionGroups.clear();
                if (routeManager.a_9(routeId)) {
                    nativeNavigator.a(routeId);
                    resetRoute();
                }
                busy = false;
            }
        };

        handler.post(r);
        // block until the posted task has run
        while (busy);
    }

    /**
     * Passes the current enabled field together with the requested flag.
     */
    @Override
    public void b(boolean enable) {
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                nativeNavigator.a(enabled, enable);
            }
        });
    }

    /**
     * Blocks like b(String). With no route manager set, only the busy flag is cleared.
     */
    @Override
    public void c() {
        busy = true;
        Runnable r = new Runnable() {
            @Override
            public void run() {
                if (routeManager != null) {
                    routeManager.a_8();
                    nativeNavigator.a();
                }
                busy = false;
            }
        };
        handler.post(r);
        // block until the posted task has run
        while (busy);
    }

    /**
     * Tasks queued before this one run first. Then the navigator is released, any later queued
     * tasks are discarded, the looper quits and the handler is nulled, after which no other entry
     * point may be used.
     */
    @Override
    public void a() {
        Runnable r = new Runnable() {
            @Override
            public void run() {
                nativeNavigator.b();
                nativeNavigator = null;
                handler.removeCallbacksAndMessages(null);
                handler.getLooper().quit();
                handler = null;
            }
        };

        handler.post(r);
    }

    /**
     * true (day) is sent as mode 1, false as mode 0.
     */
    @Override
    public void a(final boolean dayMode) {
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                int mode = 1;
                if (!dayMode) {
                    mode = 0;
                }
                nativeNavigator.a(mode);
            }
        });
    }

    /**
     * Blocks the caller until the navigator has taken the distance.
     */
    @Override
    public void a(final long distance) {
        busy = true;
        Runnable r = new Runnable() {
            @Override
            public void run() {
                nativeNavigator.a(distance);
                busy = false;
            }
        };
        handler.post(r);
        // block until the posted task has run
        while (busy);
    }

    /**
     * A null or empty intent is dropped before anything is posted.
     */
    @Override
    public void a(final byte[] intent) {
        if (intent == null || intent.length == 0) {
            return;
        }
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                nativeNavigator.a(intent);
            }
        });
    }

    /**
     * Null is checked on the handler thread. Otherwise the manager takes the result, the callback
     * receives its routes, and then resetRoute runs.
     */
    @Override
    public void a(RouteSearchResult result) {
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                if (result == null) {
                    return;
                }
                if (routeManager != null) {
                    routeManager.a(result);
                }
                if (callback != null) {
                    callback.onRoutesUpdated(result.routes);
                }
                resetRoute();
            }
        });
    }

    private void resetRoute() {

    }

    @Override
    public void a(TrafficBatchRsp trafficBatchRsp) {
        // Guards are checked on the caller's thread, so an incomplete response is never posted.
        if (trafficBatchRsp == null || routeManager == null || trafficBatchRsp.trafficRefreshItems == null) {
            return;
        }
        final ArrayList<TrafficRefreshItem> finalItems = trafficBatchRsp.trafficRefreshItems;
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                {
                    for (TrafficRefreshItem item : finalItems) {

                    }
                }
                // The refresh must come before updateTrafficTimes. The times it stores are read by
                // updateRemainingTime on the next segment update.
                onTrafficRefresh(finalItems, trafficBatchRsp.rawData);
                updateTrafficTimes(finalItems);
            }
        });
    }

    /**
     * Runs the match on the handler thread, with the matched point index fixed at 0.
     */
    @Override
    public void a(final MatchLocationInfo matchLocationInfo) {
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                onMatchLocation(matchLocationInfo, 0);
            }
        });
    }

    private void notifyLaneGuideHide() {
        if (callback != null) {
            callback.onHideGuidedLane();
        }
    }

    /**
     * Ignores negative indices, indices that are not a pass place of the route, and a repeat of
     * the last reported index. Otherwise it stores the index before notifying.
     */
    private void notifyPassedWayPoint(Route route, int index) {
        if (index < 0) {
            return;
        }
        if (!isPassPoint(route, index)) {
            return;
        }
        if (index == passedWayPointIndex) {
            return;
        }
        passedWayPointIndex = index;
        if (callback != null) {
            callback.onPassedWayPoint(index);
        }
    }

    /**
     * A way point matches when any non-null pass place has exactly this point index.
     */
    private boolean isPassPoint(Route route, int index) {
        if (route == null) {
            return false;
        }
        ArrayList<RoutePassPlace> passes = route.passes;
        if (passes == null || passes.isEmpty()) {
            return false;
        }
        for (int i = 0; i < passes.size(); i++) {
            RoutePassPlace pass = route.passes.get(i);
            if (pass != null && pass.pointIndex == index) {
                return true;
            }
        }
        return false;
    }

    /**
     * Besides notifying, it drops the speed-zone state, but only when a monitor status exists.
     */
    private void notifyOffRoute() {
        if (callback != null) {
            callback.onOffRoute();
        }
        if (speedMonitorStatus != null) {
            speedMonitorStatus = null;
            speedZoneId = -1;
        }
    }

    private void attachMatchInfo(MatchLocationInfo matchInfo, int index) {
        if (matchInfo != null) {
            nativeNavigator.a(matchInfo, index);
        }
    }

    private void notifyArrivedDestination() {
        if (callback != null) {
            callback.onArrivedDestination();
        }
    }

    /**
     * Has side effects: it expires the speed zone and may report passed way points through
     * buildWayPointInfos. A zone is cleared once route.pointIndex reaches speedZoneId. With id
     * 120, index 118 keeps the zone and index 120 clears it. An empty road name falls back to the
     * same literal that setCurrentRoadName uses.
     */
    private NavigationData buildNavigationData(Route route) {
        NavigationData data = new NavigationData();
        if (route == null) {
            TLog.e(TAG, 1, "getNavigationData route nul!");
            return data;
        }
        data.setRemainTrafficLightCount(route.remainTrafficLight);
        data.setNextRoadName(route.nextRoadName);
        String name;
        if (!TextUtils.isEmpty(currentRoadName)) {
            name = currentRoadName;
        } else {
            name = "\u65e0\u540d\u8def";
        }
        data.setCurrentRoadName(name);
        data.setLimitSpeed(limitSpeed);
        data.setExitName(exitName);
        data.setLeftTime(route.remainingTime);
        data.setDistanceToNextRoad(route.nextIntersectionDistance);
        data.setLeftDistance(route.remainingDistance);
        data.setCurrentSpeed(toSpeedInt(currentSpeed));
        data.setTurnDirection(route.nextIntersection);
        data.setNextNextTurnDirection(route.nextNextIntersection);
        if (speedZoneId < 0 || route.pointIndex >= speedZoneId) {
            speedZoneId = -1;
            speedMonitorStatus = null;
        }
        data.setSpeedMonitorStatus(speedMonitorStatus);
        data.setToWayPointInfos(buildWayPointInfos(route));
        return data;
    }

    /**
     * Returns null, not an empty list, when the route has no pass places. Way points at or before
     * passedWayPointIndex are skipped. Since isValidAttach is set to true just above, the branch
     * depends only on the current index not being past the way point. Way points already behind
     * are reported as passed instead. Distance is at least 0 and time at least 1 minute.
     */
    private ArrayList<TNKNaviToWayPointInfo> buildWayPointInfos(Route route) {
        if (route == null) {
            return null;
        }
        ArrayList<RoutePassPlace> passes = route.passes;
        ArrayList<LatLng> points = route.points;
        NavAttachedPoint attachedPoint = new NavAttachedPoint();
        attachedPoint.prePointIndex = route.pointIndex;
        attachedPoint.attached = route.matchedLatLng;
        attachedPoint.isValidAttach = true;
        ArrayList<TNKNaviToWayPointInfo> stopPoints2 = new ArrayList<>();
        if (passes == null || passes.size() <= 0) {
            return null;
        }
        for (RoutePassPlace pass : passes) {
            if (pass == null) {
                continue;
            }
            int pointIndex = pass.pointIndex;
            if (pointIndex <= passedWayPointIndex) {
                continue;
            }
            if (!attachedPoint.isValidAttach || attachedPoint.prePointIndex <= pointIndex) {
                TNKNaviToWayPointInfo point = new TNKNaviToWayPointInfo();
                point.setMid(pass.uid);
                point.setPointIndex(pass.pointIndex);
                point.setRemainDistance(Math.max(com.tencent.map.navi.e.c_2.a(points, attachedPoint, pass.pointIndex), 0));
                int remainingTime = Math.max(remainTimeToPoint(route, pass.pointIndex), 1);
                point.setRemainTime(remainingTime);
                LatLng latLng = GeoUtils.toLatLng(pass.point);
                if (latLng != null) {
                    point.lat = latLng.getLatitude();
                    point.lng = latLng.getLongitude();
                }
                if (pass.originalPoint != null) {
                    point.originalLat = pass.originalPoint.getLatitude();
                    point.originalLng = pass.originalPoint.getLongitude();
                }
                stopPoints2.add(point);
            } else {
                notifyPassedWayPoint(route, pointIndex);
            }
        }
        return stopPoints2;
    }

    /**
     * Returns 0 for a negative index or one at or after the last point. Otherwise it returns the
     * first segment with start ≤ index < end, or the last segment when none matches. For segments
     * [0,10), [10,25), [25,40], index 12 gives 1. An empty segment list also gives 0.
     */
    private int findSegmentIndex(Route route, int pointIndex) {
        int segmentIndex = 0;
        if (pointIndex < 0 || pointIndex >= route.points.size() - 1) {
            return segmentIndex;
        }
        int i = 0;
        while (i < route.segments.size()) {
            RouteSegment segment = route.segments.get(i);
            if ((segment.getStartNum() <= pointIndex && segment.getEndNum() > pointIndex) || i == route.segments.size() - 1) {
                return i;
            }
            i++;
        }
        return segmentIndex;
    }


    /**
     * Rounds to the nearest minute with a floor of 1. For example, 89 s gives 1, 90 s gives
     * round(1.5) = 2, and 0 or any negative value gives 1.
     */
    private int toMinutes(int seconds) {
        int minutes = Math.round(1 * ((float) seconds) / 60.0f);
        return Math.max(1, minutes);
    }

    /**
     * A negative speed gives -1 and anything up to 5 gives 0. Above that the value is rounded, so
     * 5.0 gives 0, 5.4 gives 5 and 12.6 gives 13.
     */
    private int toSpeedInt(float currentSpeed2) {
        if (currentSpeed2 < 0.0f) {
            return -1;
        }
        if (currentSpeed2 <= 5.0f) {
            return 0;
        }
        return Math.round(currentSpeed2);
    }

    /**
     * routeManager.a fills companions with the remaining route ids. Success with a callback sends
     * them to onNamesReceived. Failure, or success without a callback, falls through to
     * notifyOffRoute.
     */
    private void handleDivergencePoint(String currentRouteId, ArrayList<String> deletedRouteIds) {
        if (routeManager == null) {
            return;
        }
        ArrayList<String> companions = new ArrayList<>();
        if (routeManager.a(currentRouteId, deletedRouteIds, companions) && callback != null) {
            TLog.d("morgan", 1, "handlePassDivergencePoint... success" + Thread.currentThread());
            callback.onNamesReceived(companions, currentRouteId);
        } else {
            TLog.d("morgan", 1, "handlePassDivergencePoint... fail");
            notifyOffRoute();
        }
    }

    /**
     * Blocks the caller until the manager has handled the id. With no manager set, only the busy
     * flag is cleared.
     */
    @Override
    public void a(String routeId) {
        busy = true;
        Runnable r = new Runnable() {
            @Override
            public void run() {
                {
                    if (NavigationEngine.this.routeManager != null) {
                        NavigationEngine.this.routeManager.b(routeId);
                    }
                    busy = false;
                }
            }
        };
        handler.post(r);

        // block until the posted task has run
        while (busy);
    }

    /**
     * Checks whether two points lie within 0.00005 degrees of each other in latitude and longitude.
     *
     * @param first  latlng point 1
     * @param second latlng point 2
     * @return true if very close, otherwise false
     */
    boolean isSameLatLng(LatLng first, LatLng second) {
        // Null on either side counts as not close. For example, differences of 0.00004 and 0.00003
        // are close, while 0.00006 in latitude alone is not. Grouping, group matching and removal
        // all use this test.
        if (first == null || second == null) {
            return false;
        }
        double disLat = Math.abs(first.latitude - second.latitude);
        double disLon = Math.abs(first.longitude - second.longitude);

        final double threshold = 0.00005;
        boolean near = disLat <= threshold && disLon <= threshold;

        return near;
    }

    // True when both group anchors are within 0.0012 degrees in latitude and longitude
    boolean isSameIntersection(c_2 first, c_2 second) {
        // Looser than isSameLatLng and inclusive at the limit. For example, differences of 0.0012
        // and 0.0005 count as the same intersection, while 0.001 and 0.002 do not.
        double threshold = 0.0012;

        boolean near = !(Math.abs(first.a.latitude - second.a.latitude) > threshold
                || Math.abs(first.a.longitude - second.a.longitude) > threshold);
        return near;
    }

    /**
     * Rounds seconds up to whole minutes with a floor of 1, so 61 s gives 2 and 0 s gives 1. The
     * position is the first coordinate, so the info needs at least one coordinate.
     */
    private j toTrafficJam(TrafficJamInfo info) {
        j jam = new j();
        jam.a_7 = Math.max((int) Math.ceil(((double) info.trafficTimeSeconds) / 60.0d), 1);
        jam.a_8 = info.length;
        RoutePos point = info.coordinates.get(0);
        jam.a = new LatLng(point.getLat(), point.getLng());
        return jam;
    }
}

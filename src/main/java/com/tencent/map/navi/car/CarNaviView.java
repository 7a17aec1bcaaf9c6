/*
 * Hosts the navigation map. It builds a full-size MapView, then draws the current route and any
 * backup routes as colored polylines, along with start, end and pass-point markers, car and
 * compass markers, ElectronicEye markers, a traffic bubble, a straight origin-destination line and
 * enlarged-intersection views, all driven by the INaviView and NaviOverlayCallback callbacks.
 * Three maps share each route id: backupRoutes holds every route including the current one,
 * routePolylines holds its drawn line, and routeAttachIndexes holds the route point index the car
 * last matched, which drives erasing of the travelled part. onUpdateAttachedPoint is the
 * per-location pipeline and does nothing until onUpdateRoute has set currentRoute, while car and
 * compass markers are created only between onStartNavi and onStopNavi. A map touch switches
 * naviMode to MODE_BOUNCE, and a Runnable on the main handler returns to the remembered mode after
 * bounceDelayMs; most events are also forwarded to the NaviLayer list.
 */
package com.tencent.map.navi.car;

import navisdk.core.base.NaviModeRecorder;
import sdk.internal.common.util.BitmapUtils;
import navisdk.core.base.util.DayNightState;
import navi.sdk.core.util.FileUtil2;
import navisdk.core.base.util.FlagUtils;
import navi.sdk.base.util.GeoUtils;
import app.navigation.util.GeoUtils2;
import navisdk.core.base.util.MapConfigInitializer;
import navi.sdk.common.util.RouteTimeUtils;
import navi.sdk.core.util.StoragePaths;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import com.tencent.map.ama.data.route.BackupRoutePoint;
import com.tencent.map.ama.data.route.ElectronicEye;
import com.tencent.map.ama.data.route.Route;
import com.tencent.map.ama.data.route.RouteEvent;
import com.tencent.map.ama.data.route.RouteOverlayData;
import com.tencent.map.ama.data.route.car.PassPoint;
import com.tencent.map.engine.miscellaneous.HighwayGuidance;
import com.tencent.map.engine.miscellaneous.NavAttachedPoint;
import com.tencent.map.navi.DayNightModeChangeCallback;
import com.tencent.map.navi.INaviView;
import com.tencent.map.navi.NaviMapActionCallback;
import com.tencent.map.navi.NaviModeChangeCallback;
import com.tencent.map.navi.TencentNavi;
import com.tencent.map.navi.anim.MarkerMoveAnimation;
import com.tencent.map.navi.data.CustomizedIcons;
import com.tencent.map.navi.data.GuidedLaneInfo;
import com.tencent.map.navi.data.NaviPoi;
import com.tencent.map.navi.data.NavigationData;
import com.tencent.map.navi.data.ParallelRoadStatus;
import com.tencent.map.navi.data.RouteData;
import com.tencent.map.navi.data.RouteTrafficStatus;
import com.tencent.map.navi.data.TrafficItem;
import com.tencent.map.navi.helper.FerryRouteHelper;
import com.tencent.map.navi.helper.TrafficBubbleViewHelper;
import com.tencent.map.navi.layer.CameraListener;
import com.tencent.map.navi.layer.MapModeListener;
import com.tencent.map.navi.layer.ModeListener;
import com.tencent.map.navi.layer.NaviLayer;
import com.tencent.map.navi.layer.route.BackupRouteLayer;
import com.tencent.map.navi.layer.route.BubbleMarkerManager;
import com.tencent.map.navi.layer.route.RouteBubbleLayer;
import com.tencent.map.navi.trafficlight.TrafficLightLayer;
import com.tencent.map.navi.protocol.OnEnlargedIntersectionListener;
import com.tencent.map.navi.protocol.OnRerouteClickListener;
import com.tencent.map.navi.protocol.OnRoadTypeChangeListener;
import com.tencent.map.navi.toast.TencentToastTipsManager;
import com.tencent.map.navi.ui.car.CarNaviInfoPanel;
import com.tencent.map.navi.ui.car.EnlargedIntersectionView;
import com.tencent.map.navi.ui.car.NaviSettingView;
import com.tencent.map.navi.ui.car.ResetAreaView;
import com.tencent.map.ui.BaseNaviMapView;
import com.tencent.map.ui.MapCameraController;
import com.tencent.map.ui.NaviOverlayCallback;
import com.tencent.map.ui.RouteBounds;
import com.tencent.navi.surport.logutil.TLog;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdate;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.TencentMapOptions;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.IntersectionOverlay;
import com.tencent.tencentmap.mapsdk.maps.model.IntersectionOverlayOptions;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.Polyline;
import com.tencent.tencentmap.mapsdk.maps.model.PolylineOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

public class CarNaviView extends BaseNaviMapView implements INaviView, NaviOverlayCallback {
    /**
     * Static, so every instance built after setTencentMapOptions uses the same options object.
     * initMap reads it inside the constructor, which means it must be set before construction to
     * have any effect, and initMap writes the device id into whichever object it uses.
     */
    private static TencentMapOptions mapOptions;
    /**
     * Same ratio as the initial enlargedAspectRatio set in the constructor; getIntersectionBound
     * divides the bound width by the current ratio to get its height.
     */
    public static final float ENLARGED_INTERSECTION_ASPECT_RATIO = 1.25f;
    /**
     * Converted to pixels in getIntersectionBound and added to the top of the intersection
     * rectangle, but only while enlargedProgressVisible is true.
     */
    public static final float ENLARGED_PROGRESS_PANEL_HEIGHT_DP = 48.0f;

    /**
     * Created in initMap and set to null in releaseResources. Camera, bound and
     * intersection-overlay calls go through it, and the camera helpers skip their work once it is
     * null.
     */
    private MapCameraController cameraController;
    /**
     * Overlay for the vector enlarged intersection. A non-null value is what
     * hasEnlargedIntersection checks, and while it exists updateServiceAreaMarker keeps the
     * traffic bubble hidden.
     */
    private IntersectionOverlay enlargedIntersectionOverlay;
    private OnEnlargedIntersectionListener enlargedIntersectionListener;
    /**
     * Service-area panel. It is created once by initServicePanel and re-added to this layout at a
     * new height each time its state callbacks switch between the two sizes.
     */
    private ResetAreaView servicePanel;
    private CarNaviInfoPanel naviInfoPanel;
    private NaviModeChangeCallback naviModeChangeCallback;
    private DayNightModeChangeCallback dayNightModeChangeCallback;
    private NaviMapActionCallback naviMapActionCallback;
    private OnRerouteClickListener rerouteClickListener;
    private OnRoadTypeChangeListener roadTypeChangeListener;
    private TencentToastTipsManager toastTipsManager;
    private BackupRouteLayer routeLayer;
    /**
     * Pass points of the route last drawn by drawPassPoints. configWayPointMarkerpresentation
     * reuses them to rebuild the markers when icons change after the route is drawn.
     */
    private List<PassPoint> routePassPoints;
    /**
     * Icons matched by position to pass points that have a position: entry i is used for the i-th
     * positioned pass point, and points beyond the list get the default asset. It is null when no
     * icons were configured or when null was passed.
     */
    private ArrayList<Bitmap> wayPointIcons;
    private List<Marker> wayPointMarkers;
    /**
     * Markers currently on the map for ElectronicEye data. onShowElectronicEye replaces the whole
     * list on each call, reusing old markers where it can.
     */
    private ArrayList<Marker> electronicEyeMarkers;

    /**
     * The three intersection margins use -1 to mean unset; getIntersectionBound replaces -1 with
     * dp defaults on first use, and setEnlargedIntersectionRegionMargin stores values clamped to
     * zero or more.
     */
    private int intersectionMarginLeft;
    private int intersectionMarginRight;
    private int intersectionMarginTop;
    /**
     * Width divided by height of the enlarged intersection. The setter only accepts values from 1
     * to 2 inclusive.
     */
    private float enlargedAspectRatio;
    private boolean enlargedIntersectionVisible;
    private boolean guidedLaneVisible;
    private boolean enlargedProgressVisible;
    private boolean serviceAreaVisible;
    /**
     * Becomes true after onUpdateNavigationData first expands panel 0, so the expansion happens
     * once per view rather than on every update.
     */
    private boolean panelExpanded;
    private boolean naviPanelEnabled;

    /**
     * Compass visibility flags, one per mode. setCompassMarkerVisible writes the flag of the
     * current mode, isCompassHidden reads them, and every setNaviMode resets them through
     * updateCompassForMode to shown in follow modes and hidden in overviews.
     */
    private boolean compassVisible3D;
    private boolean compassVisible2D;
    private boolean compassOverview;
    private boolean compassRemainingOverview;

    /**
     * ElectronicEye visibility flags, one per mode. Unlike the compass flags, no mode change
     * resets them, so a choice made in one mode lasts until it is set again.
     */
    private boolean electronicEyeVisible3D;
    private boolean electronicEyeVisible2D;
    private boolean electronicEyeOverview;
    private boolean electronicEyeRemainingOverview;

    /**
     * Stays -1 until setCarNavPanelMarginTop accepts a value of zero or more;
     * setNavigationPanelVisible passes it back to that setter, which ignores -1.
     */
    private int carNavPanelMarginTop;
    /**
     * Lower clamp for the auto-scale zoom in computeAdaptiveZoom. The upper clamp is 18, and
     * setAutoScaleMinZoomLevel accepts values from 14 to 17.
     */
    private float minAutoScaleZoom;
    /**
     * -1 means no explicit style, which lets setMapStyleByTime choose the style from day, night
     * and traffic state. Any other value freezes the style chosen through setMapStyle.
     */
    private int mapStyle;
    /**
     * Colors for traffic type codes 0 to 4. mapColors returns them when its flag is false, which
     * is the case for the current route (refreshRouteLine and updateRouteTraffic).
     */
    private int naviColorType0;
    private int naviColorType1;
    private int naviColorType2;
    private int naviColorType3;
    private int naviColorType4;
    /**
     * Color of the erased, already travelled part of every route line. It is set through key -1 of
     * either line-color map.
     */
    private int eraseColor;
    /**
     * Colors for traffic types 0 to 4 that mapColors returns when its flag is true, which is the
     * case for backup routes (drawBackupRouteLine and updateRouteTraffic).
     */
    private int followColorType0;
    private int followColorType1;
    private int followColorType2;
    private int followColorType3;
    private int followColorType4;
    /**
     * Delay before bounceRunnable leaves MODE_BOUNCE. setBounceTime changes it in whole seconds,
     * and every touch during bounce restarts the full delay.
     */
    private long bounceDelayMs;
    private int arrowSpacing;
    /**
     * Screen proportions where the camera center sits. The 3D pair applies only in
     * MODE_3DCAR_TOWARDS_UP; the 2D pair applies in every other mode, bounce included. Both are
     * limited to 0.25 to 0.75 by the clamp helpers.
     */
    private float camera3DCenterX;
    private float camera3DCenterY;
    private float camera2DCenterX;
    private float camera2DCenterY;
    /**
     * Bound to the main looper, so the bounce return, the delayed route erase and the
     * service-panel re-adds run on the UI thread. It is set to null in releaseResources, after
     * which those posts are skipped.
     */
    private Handler mainHandler;
    /**
     * Mode in effect now. MODE_BOUNCE is only entered through setNoneMode after a touch, never
     * through setNaviMode.
     */
    private NaviMode naviMode;
    /**
     * Mode to return to when bounce ends. setNaviMode and setNoneMode both set it, while
     * bounceRunnable sets it to MODE_BOUNCE after restoring it so that the next camera update sees
     * a mode change.
     */
    private NaviMode lastNaviMode;
    /**
     * Mode that was active before the last setNaviMode call. exitFullViewMode returns to it,
     * replacing overview and bounce values with the 3D mode.
     */
    private NaviMode previousNaviMode;
    private DayNightMode dayNightMode;
    private NaviPanel naviPanel;
    private Route currentRoute;
    /**
     * Last attached-point event. onUpdateAttachedPoint stores the new event only at its end, so
     * everything earlier in that method still sees the previous event here, for example as the
     * animation start.
     */
    private RouteEvent currentNaviData;
    private LatLng startPoint;
    private LatLng realStartPoint;
    private LatLng endPoint;
    private LatLng realEndPoint;
    /**
     * Position last used to erase routes. updateRouteAttachments skips new positions that are
     * within 0.00002 degrees of it in both latitude and longitude.
     */
    private LatLng lastCameraTarget;
    private LatLng infoWindowPoint;
    /**
     * Set when null is configured as the start icon; drawStartMarkers then removes the start
     * marker for as long as startPointIcon stays null.
     */
    private boolean hideStartIcon;
    /**
     * Two-point line from the car to the route destination. animateNaviLocation_ keeps moving its
     * start point, and it is drawn only while showOdLine is true during navigation.
     */
    private Polyline odPolyline;
    private Bitmap startPointIcon;
    private Bitmap realStartIcon;
    private Bitmap endPointIcon;
    private Bitmap realEndIcon;
    private boolean turnArrowVisible;
    /**
     * True from the start, so the real-start marker is only drawn after a real-start icon is
     * configured, while hideRealEndIcon starts false and the real-end marker appears with its
     * default asset.
     */
    private boolean hideRealStartIcon;
    private boolean hideRealEndIcon;
    private boolean hideWayPointIcons;
    private boolean hideEndIcon;
    private Marker carMarker;
    private Marker compassMarker;
    private Marker infoWindowMarker;
    private Bitmap carIcon;
    private Bitmap weakGpsCarIcon;
    private Bitmap compassIconDay;
    private Bitmap compassIconNight;
    /**
     * The traffic bubble view and the text it shows are kept so that onShowTrafficBubble
     * re-renders the marker only when the text or position changes.
     */
    private View infoWindowView;
    private String guideInfoText;
    /**
     * Exit name from the previous NavigationData. updateExitName compares against it, so exit info
     * is shown or hidden only on a change between present and absent.
     */
    private String lastExitName;
    private boolean nightStatus;
    private NaviSettingView.OnSettingListener settingListener;
    private EnlargedIntersectionView.OnIntersectionClickListener panelCallback;
    private View.OnTouchListener touchListener;
    private TencentMap.OnCameraChangeListener cameraChangeListener;
    /**
     * Posted by setNoneMode, touches and the bounce setters to leave MODE_BOUNCE. It is removed
     * whenever setNaviMode picks a mode explicitly.
     */
    private Runnable bounceRunnable;
    /**
     * Set when onChangeRes receives a different resFlag. applyPendingIcons then reloads the
     * default marker assets once and clears it.
     */
    private boolean pendingIconRefresh;
    private boolean resFlag;
    private boolean gpsStatusGood;
    /**
     * 0 or 1. With 1, route polylines are created erasable; for the current line setRouteEraseType
     * also switches it later, while backup lines keep the state they had when drawn.
     */
    private int routeEraseType;
    private boolean bounceEnabled;
    private boolean trafficBubbleEnabled;
    private int odLineColor;
    /**
     * Duration of the next origin-destination line animation. It is set to 0 while stopped so the
     * first update after resuming jumps, and reset to 990 ms after each animation starts.
     */
    private int animationDurationMs;
    private boolean showOdLine;
    /**
     * When false, the 3D camera uses a fixed zoom of 17 and tilt of 40 instead of the event's
     * values and the adaptive zoom.
     */
    private Boolean autoScaleEnabled;
    /**
     * Set false by onStartNavi and true by onRouteUiReady. While navigation runs and it is false,
     * clearAllRouteUI does nothing.
     */
    private boolean routeUiReady;
    private boolean backupRoutesHidden;
    /**
     * Cycles through 1 to 5 in scheduleCameraRefresh to thin out refits in remaining-overview
     * mode.
     */
    private int bounceCounter;
    /**
     * Extra points that remaining-overview fits must keep in view. Points at exactly (0, 0) are
     * skipped during the fit.
     */
    private ArrayList<LatLng> extraPoints;
    /**
     * Receives forwarded route, mode, camera, day/night and intersection events. initNaviLayers
     * adds the route layer first and the traffic light layer second, which is the order of
     * delivery.
     */
    private ArrayList<NaviLayer> naviLayers;
    /**
     * Despite its name this holds every route of the last onUpdateRoute, the current one included,
     * keyed by route id. getRouteList, findRoutePoints and onRouteMarkerClicked all read from it.
     */
    private HashMap<String, Route> backupRoutes;
    /**
     * Route id to drawn polyline for the current route and each backup route. clearRoutePolylines
     * removes every line from the map and empties this map.
     */
    private HashMap<String, Polyline> routePolylines;
    /**
     * Route id to the index in that route's points list where the car last attached. eraseRouteTo
     * erases each line up to this index, and 0 is stored for routes with no valid attach before
     * the first event.
     */
    private HashMap<String, Integer> routeAttachIndexes;
    /**
     * False until the first attached point of a navigation is handled. updateCamera_ receives it
     * as the animated flag, so the first camera move always goes through animateCameraUpdate.
     */
    private boolean firstRouteShown;
    private boolean stopped;
    private boolean naviStarted;
    /**
     * Turn index whose arrow was last drawn; -1 forces the next updateTurnArrow call to redraw.
     */
    private int lastTurnIndex;
    /**
     * Pixel padding for camera fits and the route layer, set from dp values in init.
     * setVisibleRegionMargin replaces them with values clamped to zero or more.
     */
    private int visibleMarginLeft;
    private int visibleMarginTop;
    private int visibleMarginBottom;
    private int visibleMarginRight;
    private int naviLineWidth;

    public CarNaviView(Context context) {
        this(context, null);
    }

    public CarNaviView(Context context, AttributeSet attributeset) {
        this(context, attributeset, 0);
    }

    /**
     * All defaults are assigned and all listeners built before init runs, because init creates
     * layers in naviLayers, reads naviMode for the camera proportion and relies on the handler
     * being present.
     */
    public CarNaviView(Context context, AttributeSet attributeset, int i) {
        super(context, attributeset, i);
        // 15 lies inside the 14 to 17 range that setAutoScaleMinZoomLevel accepts.
        minAutoScaleZoom = 15f;
        mapStyle = -1;
        naviColorType0 = -9650551;
        naviColorType1 = -1195421;
        naviColorType2 = -2528413;
        naviColorType3 = -9854486;
        naviColorType4 = -5553080;
        eraseColor = -4013374;
        followColorType0 = -5513028;
        followColorType1 = -601461;
        followColorType2 = -2183770;
        followColorType3 = -5716485;
        followColorType4 = -3499614;
        bounceDelayMs = 5000L;
        arrowSpacing = 150;
        camera3DCenterX = 0.5f;
        camera3DCenterY = 0.75f;
        camera2DCenterX = 0.5f;
        camera2DCenterY = 0.75f;
        naviPanelEnabled = true;
        enlargedIntersectionVisible = true;
        guidedLaneVisible = true;
        enlargedProgressVisible = true;
        panelExpanded = false;
        serviceAreaVisible = false;
        wayPointMarkers = new ArrayList<Marker>();
        hideRealStartIcon = true;
        turnArrowVisible = true;
        electronicEyeVisible3D = true;
        electronicEyeVisible2D = true;
        electronicEyeOverview = false;
        electronicEyeRemainingOverview = false;
        hideWayPointIcons = false;
        electronicEyeMarkers = new ArrayList<Marker>();
        compassVisible3D = true;
        compassVisible2D = true;
        compassOverview = false;
        compassRemainingOverview = false;
        intersectionMarginLeft = -1;
        intersectionMarginTop = -1;
        intersectionMarginRight = -1;
        enlargedAspectRatio = 1.25f;
        carNavPanelMarginTop = -1;
        naviMode = NaviMode.MODE_3DCAR_TOWARDS_UP;
        lastNaviMode = NaviMode.MODE_3DCAR_TOWARDS_UP;
        dayNightMode = DayNightMode.AUTO_MODE;
        nightStatus = false;
        pendingIconRefresh = false;
        resFlag = true;
        gpsStatusGood = true;
        routeEraseType = 0;
        bounceEnabled = true;
        trafficBubbleEnabled = false;
        odLineColor = -65536;
        animationDurationMs = 990;
        showOdLine = false;
        // Auto scale starts off, so computeFollowZoom and computeFollowTilt return the fixed 17
        // and 40.
        autoScaleEnabled = Boolean.FALSE;
        routeUiReady = true;
        backupRoutesHidden = false;
        bounceCounter = 0;
        extraPoints = new ArrayList<LatLng>();
        naviLayers = new ArrayList<NaviLayer>();
        backupRoutes = new HashMap<String, Route>(5);
        routePolylines = new HashMap<String, Polyline>(5);
        routeAttachIndexes = new HashMap<String, Integer>(5);
        firstRouteShown = false;
        // The handler uses the main looper, so a view built off the main thread still runs its
        // delayed work on the UI thread.
        mainHandler = new Handler(Looper.getMainLooper());
        // Receives actions from the navigation info panel's settings; showNaviInfoPanel attaches
        // it when the panel is first created.
        settingListener = new NaviSettingView.OnSettingListener() {

            public void changeRoadType(int roadType) {
                if (roadTypeChangeListener != null) {
                    roadTypeChangeListener.onUpdateRoadType(roadType);
                }
            }

            // Only acts in MODE_BOUNCE: re-posting bounceRunnable with zero delay ends bounce on
            // the next main-loop turn instead of after bounceDelayMs. naviType is not read.
            public void continueNavi(int naviType) {
                if (naviMode == NaviMode.MODE_BOUNCE && mainHandler != null && bounceRunnable != null) {
                    mainHandler.removeCallbacks(bounceRunnable);
                    mainHandler.postDelayed(bounceRunnable, 0L);
                    if (servicePanel != null) {
                        servicePanel.notifyCurrentState();
                    }
                }
            }

            public void onClose() {
            }

            public void onDayNightModeChange(DayNightMode dayNightMode) {
                setDayNightMode(dayNightMode);
            }

            public void onNaviModeChange(NaviMode naviMode) {
                setNaviMode(naviMode);
            }

            public void onRerouteClick() {
                if (rerouteClickListener != null) {
                    rerouteClickListener.onRerouteClick();
                }
            }

            // Routed to exitFullViewMode, which leaves either overview mode for the mode that was
            // active before it.
            public void quitEullView() {
                exitFullViewMode();
            }

        };
        // Tapping the enlarged intersection hides it. The listener is added each time an
        // intersection is shown and removed in hideEnlargedIntersection.
        panelCallback = new EnlargedIntersectionView.OnIntersectionClickListener() {

            @Override
            public void onIntersectionClick() {
                hideEnlargedIntersection();
            }
        };
        touchListener = new View.OnTouchListener() {

            public boolean onTouch(View view, MotionEvent motionevent) {
                return CarNaviView.this.onTouch_(view, motionevent);
            }
        };
        // Each camera move in the two follow modes erases the travelled part of every route, using
        // the camera target as the car position; updateRouteAttachments throttles this by
        // distance. The event then reaches every CameraListener registered by a MapModeListener
        // layer.
        cameraChangeListener = new TencentMap.OnCameraChangeListener() {

            public void onCameraChange(CameraPosition cameraposition) {
                if (NaviMode.MODE_3DCAR_TOWARDS_UP == naviMode || NaviMode.MODE_2DMAP_TOWARDS_NORTH == naviMode) {
                    updateRouteAttachments(cameraposition.target, false);
                }
                for (NaviLayer layer: CarNaviView.this.naviLayers) {
                    if (layer instanceof MapModeListener) {
                        for (MapModeListener mapModeListener: ((MapModeListener)layer).getListeners()) {
                            if (mapModeListener instanceof CameraListener) {
                                ((CameraListener)mapModeListener).onCameraChange(cameraposition);
                            }
                        }
                    }
                }
            }

            public void onCameraChangeFinished(CameraPosition cameraposition) {
            }
        };
        // Leaves bounce by restoring lastNaviMode. lastNaviMode is then set to MODE_BOUNCE so the
        // camera update below sees a mode change: in 3D it animates rather than moves, and in
        // remaining overview it refits at once.
        bounceRunnable = new Runnable() {

            @Override
            public void run() {
                naviMode = lastNaviMode;
                lastNaviMode = NaviMode.MODE_BOUNCE;
                updateMapCameraProportion();
                if (currentNaviData != null) {
                    // Skipped when no attached point has arrived yet; the next
                    // onUpdateAttachedPoint then positions the camera.
                    updateCamera_(currentNaviData, firstRouteShown, naviMode, lastNaviMode);
                }
                if (naviModeChangeCallback != null) {
                    naviModeChangeCallback.onNaviModeChanged(naviMode);
                }

                for (NaviLayer layer: naviLayers) {
                    layer.onNaviModeChanged(naviMode);
                }
                if (naviInfoPanel != null) {
                    naviInfoPanel.showNaviInfoLayout();
                }
            }

        };
        init();
    }

    /**
     * Converts the default margins from dp, 190 left, 150 top and 42 bottom and right, plus a 10
     * dp line width. The map is created before the panel and layers because both use mapView and
     * tencentMap.
     */
    private void init() {
        int edgeMargin = (int) RouteTimeUtils.dpToPx(getContext(), 42.0f);
        visibleMarginBottom = edgeMargin;
        visibleMarginRight = edgeMargin;
        visibleMarginLeft = (int) RouteTimeUtils.dpToPx(getContext(), 190.0f);
        visibleMarginTop = (int) RouteTimeUtils.dpToPx(getContext(), 150.0f);
        naviLineWidth = (int) RouteTimeUtils.dpToPx(getContext(), 10.0f);
        initMap();
        initNaviPanel();
        initNaviLayers();
    }

    /**
     * The route layer forwards its bubble marker taps to onRouteMarkerClicked, which resolves the
     * marker's tag to a backup route, and it gets the same visible-region margins as the camera.
     */
    private void initNaviLayers() {
        routeLayer = new BackupRouteLayer(this.mapView, getContext());
        routeLayer.setOnMarkerClickListener(new BubbleMarkerManager.OnMarkerClickListener() {

            public void onMarkerClick(Marker marker) {
                onRouteMarkerClicked(marker);
            }
        });
        routeLayer.setVisibleRegionMargin(visibleMarginLeft, visibleMarginBottom, visibleMarginTop, visibleMarginRight);
        naviLayers.add(routeLayer);
        naviLayers.add(new TrafficLightLayer(mapView, getContext()));
    }

    /**
     * Installs camera-change erasing and touch-driven bounce. When GeoUtils.supportsMapViewTouch
     * returns true for the map's getVersion value, the listener goes on the MapView; otherwise it
     * goes on its first SurfaceView child, and if there is none no touch listener is set.
     */
    @SuppressLint({"ClickableViewAccessibility"})
    private void bindMapTouch() {
        if (cameraController== null || mapView== null) {
            return;
        }
        cameraController.setOnCameraChangeListener(cameraChangeListener);
        if (GeoUtils.supportsMapViewTouch(mapView.getMap().getVersion())) {
            mapView.setOnTouchListener(touchListener);
        } else {
            int childCount = mapView.getChildCount();
            View childAt = null;
            for (int i = 0; i < childCount; i++) {
                childAt = mapView.getChildAt(i);
                if (childAt != null) {
                    if (childAt instanceof SurfaceView) {
                        break;
                    }
                    // Non-surface children are reset to null so that, after the loop, childAt is
                    // non-null only when a SurfaceView was found and the loop broke on it.
                    childAt = null;
                }
            }
            if (childAt != null) {
                childAt.setOnTouchListener(touchListener);
            }
        }
    }

    /**
     * Clears the listener from both the MapView and the first SurfaceView child regardless of
     * which one bindMapTouch chose, so either binding is undone.
     */
    private void unbindMapTouch() {
        if (cameraController == null || mapView == null) {
            return;
        }
        cameraController.setOnCameraChangeListener(null);
        mapView.setOnTouchListener(null);
        int childCount = mapView.getChildCount();
        View childAt = null;
        for (int i = 0; i < childCount; i++) {
            childAt = mapView.getChildAt(i);
            if (childAt != null) {
                if (childAt instanceof SurfaceView) {
                    break;
                }
                childAt = null;
            }
        }
        if (childAt != null) {
            childAt.setOnTouchListener(null);
        }
    }

    /**
     * Uses the static options when set, otherwise fresh ones, and tags them with the device id.
     * The map fills this layout (-1 is MATCH_PARENT), the built-in compass, zoom and location
     * controls are turned off, and the camera starts at zoom 17, the same fixed zoom the follow
     * modes use.
     */
    private void initMap() {
        TencentMapOptions tencentmapoptions;
        if(mapOptions == null) {
            tencentmapoptions = new TencentMapOptions();
        }else {
            tencentmapoptions = mapOptions;
        }
        tencentmapoptions.setCustomUserID(TencentNavi.getDeviceId(getContext()));
        mapView = new MapView(this.getContext(), tencentmapoptions);
        this.addView(this.mapView, new FrameLayout.LayoutParams(-1, -1));
        this.tencentMap = this.mapView.getMap(tencentmapoptions);
        this.tencentMap.setMapStyle(1012);
        this.tencentMap.getUiSettings().setCompassEnabled(false);
        this.tencentMap.getUiSettings().setZoomControlsEnabled(false);
        this.tencentMap.getUiSettings().setMyLocationButtonEnabled(false);
        this.tencentMap.moveCamera(CameraUpdateFactory.zoomTo(17f));
        tencentMap.setDrawPillarWith2DStyle(true);
        cameraController = new MapCameraController(tencentMap);

        String confDir;
        // Config files are copied from the assets folder tencentmap/mconfig into a navi_mconfig
        // directory under the app data directory, and the camera controller is pointed there
        // below.
        confDir = StoragePaths.getDataDir(getContext()) + "navi_mconfig";
        FileUtil2.mkdirs(confDir);
        AssetManager assets;
        assets = getContext().getAssets();
        try {
            MapConfigInitializer.init(getContext().getApplicationContext());
            // AssetManager.list can throw IOException. The catch below logs it and leaves the
            // loop, and the config path is still set afterwards.
            String[] confNames = assets.list("tencentmap" + File.separator + "mconfig");
            for (String confName : confNames) {
                // A failed copy of one file is logged and the loop continues with the next name.
                if (!FileUtil2.copyAsset(getContext(), "tencentmap/mconfig/" + confName, confDir +  "/" + confName)) {
                    TLog.e("[CarNavigation]", 1, "isCopyNo:" + confName);
                }
            }
        }
        catch (Exception exception) {
            TLog.e("[CarNavigation]", 1, "" + exception.getMessage());
        }

        cameraController.setConfigPath(confDir);
        // Route polylines carry their RouteOverlayData as tag, so a tap on one reports that route
        // through NaviMapActionCallback.onFollowRouteClick.
        tencentMap.setOnPolylineClickListener(new TencentMap.OnPolylineClickListener() {

            @Override
            public void onPolylineClick(Polyline polyline, LatLng latLng) {
                onRoutePolylineClicked(polyline, latLng);
            }
        });
    }

    /**
     * naviPanelEnabled is true when this runs from the constructor, so the panel is built here;
     * panelExpanded stays false so that the first onUpdateNavigationData can expand panel 0.
     */
    private void initNaviPanel() {
        this.updateMapCameraProportion();
        if (this.naviPanelEnabled) {
            this.naviPanel = new NaviPanel(this.getContext(), this);
            this.naviPanel.setNightMode(this.isNightStatus());
            this.naviPanel.showPanel(0, false);
            this.panelExpanded = false;
            this.initServicePanel();
        }
    }

    /**
     * Runs at most once per view. Its two show callbacks post a re-add of the panel at a height of
     * 60 or 88 dp, and nestPanelState records the current height so that a repeated callback with
     * the same size does nothing.
     */
    private void initServicePanel() {
        if (this.servicePanel != null) {
            return;
        }
        this.servicePanel = new ResetAreaView(this.getContext());
        this.servicePanel.setOnDataCallback(new ResetAreaView.NaviStateCallback() {
            @Override
            public void showAreaOnly() {
                if (serviceAreaVisible) {
                    showServicePanel();
                }
                // The removeView comes before the addView because a child already attached to this
                // layout cannot be added again; if that still throws, the panel is hidden and the
                // error logged.
                if (mainHandler != null && nestPanelState != 60) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                removeView(servicePanel);
                                nestPanelState = 60;
                                showServicePanelAt(nestPanelState);
                            } catch (Exception e) {
                                hideServicePanel();
                                TLog.e("[CarNavigation]", 1, "hide nest panel err : " + e.getMessage());
                            }
                        }
                    });
                }
            }

            @Override
            public void hideArea() {
                // Resetting the state to 0 makes the next show callback re-add the panel even at
                // the same height as before.
                nestPanelState = 0;
                hideServicePanel();
            }

            @Override
            public void showAreaWithKm() {
                if (serviceAreaVisible) {
                    showServicePanel();
                }
                if (mainHandler != null && nestPanelState != 88) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                removeView(servicePanel);
                                nestPanelState = 88;
                                showServicePanelAt(nestPanelState);
                            } catch (Exception e) {
                                hideServicePanel();
                                TLog.e("[CarNavigation]", 1, "show panel err : " + e.getMessage());
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * 0 while the service panel is hidden, otherwise the height in dp the panel was last added
     * with (60 or 88).
     */
    private int nestPanelState = 0;

    /**
     * Places the panel at the bottom of this layout, 96 dp wide and dp high, lifted 80 dp from the
     * bottom and 10 dp from the left; e.g. 88 becomes a 96 by 88 dp box.
     */
    private void showServicePanelAt(int dp) {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int) RouteTimeUtils.dpToPx(getContext(), 96.0f), (int) RouteTimeUtils.dpToPx(getContext(), dp));
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.bottomMargin = (int) RouteTimeUtils.dpToPx(getContext(), 80.0f);
        layoutParams.leftMargin = (int) RouteTimeUtils.dpToPx(getContext(), 10.0f);
        if (servicePanel != null) {
            addView(servicePanel, layoutParams);
        }
    }

    /**
     * Only turns the panel visible while showServiceAreaInfo(true) is in effect; a hide request
     * always goes through.
     */
    private void showServicePanel() {
        if (this.servicePanel != null && this.serviceAreaVisible && this.servicePanel.getVisibility() != View.VISIBLE) {
            this.servicePanel.setVisibility(View.VISIBLE);
        }

    }

    private void hideServicePanel() {
        if (this.servicePanel != null && this.servicePanel.getVisibility() != View.GONE) {
            this.servicePanel.setVisibility(View.GONE);
        }

    }

    /**
     * Removes everything drawn for routes and resets camera bounds and layers. During navigation
     * it is ignored until onRouteUiReady, so a clear from elsewhere cannot wipe lines drawn for
     * the running trip. backupRoutes and the attach indexes survive; onStopNavi and onUpdateRoute
     * reset those.
     */
    public void clearAllRouteUI() {
        if (this.naviStarted && !this.routeUiReady) {
            return;
        }
        this.clearRoutePolylines();
        this.clearRouteMarkers();
        if (this.cameraController != null) {
            this.cameraController.reset();
        }

        for (NaviLayer layer : naviLayers) {
            layer.clear();
        }
        if (this.servicePanel != null) {
            this.servicePanel.setVisibility(GONE);
        }

        if (this.odPolyline != null) {
            this.odPolyline.remove();
            this.odPolyline = null;
        }
        this.hideEnlargedIntersection();
        this.onHideGuidedLane();
        // -1 makes the next turn index redraw its arrow on the lines that will be drawn later.
        this.lastTurnIndex = -1;
    }

    /**
     * Removes each line from the map before emptying the id map so that no drawn polyline is left
     * without a reference.
     */
    private void clearRoutePolylines() {
        if (this.routePolylines != null && !this.routePolylines.isEmpty()) {
            for (Map.Entry<String, Polyline> stringPolylineEntry : this.routePolylines.entrySet()) {
                if (stringPolylineEntry != null && stringPolylineEntry.getValue() != null) {
                    stringPolylineEntry.getValue().remove();
                }
            }
            this.routePolylines.clear();
        }

    }

    /**
     * Removes the car, compass, start, end, ElectronicEye, pass-point and traffic bubble markers,
     * and sets each field to null so the next update creates a fresh marker.
     */
    private void clearRouteMarkers() {
        if (this.carMarker != null) {
            this.carMarker.remove();
            this.carMarker = null;
        }

        if (this.compassMarker != null) {
            this.compassMarker.remove();
            this.compassMarker = null;
        }

        if (this.startMarker != null) {
            this.startMarker.remove();
            this.startMarker = null;
        }

        if (this.realStartMarker != null) {
            this.realStartMarker.remove();
            this.realStartMarker = null;
        }

        if (this.endMarker != null) {
            this.endMarker.remove();
            this.endMarker = null;
        }

        if (this.realEndMarker != null) {
            this.realEndMarker.remove();
            this.realEndMarker = null;
        }

        this.clearElectronicEyeMarkers();
        Iterator<Marker> wayPointMarker = this.wayPointMarkers.iterator();

        while (wayPointMarker.hasNext()) {
            Marker marker = wayPointMarker.next();
            marker.remove();
        }

        this.wayPointMarkers.clear();
        this.clearInfoWindow();
    }

    /**
     * Takes effect at the next remaining-overview fit, which then covers only route points and the
     * car.
     */
    public void clearExtraPointsInVisibleRegion() {
        this.extraPoints.clear();
    }

    /**
     * A null icon hides that end marker; a non-null icon is kept and, once the end points are
     * known from a drawn route, a marker is placed at once. Otherwise updateEndMarkers creates it
     * when the route is drawn. Real-end markers are anchored at their bottom center with zIndex
     * -490, just above the end marker at -500.
     */
    public void configEndPointMarkerpresentation(Bitmap endIcon, Bitmap realEndIcon) {
        if (this.endMarker != null) {
            this.endMarker.remove();
        }

        if (this.realEndMarker != null) {
            this.realEndMarker.remove();
        }

        if (endIcon == null) {
            this.endMarker = null;
            this.hideEndIcon = true;
            this.endPointIcon = null;
        } else {
            this.endPointIcon = endIcon;
            if (this.endPoint != null) {
                this.endMarker = this.tencentMap.addMarker((new MarkerOptions(this.endPoint)).anchor(0.5f, 0.5f).icon(BitmapDescriptorFactory.fromBitmap(endIcon)).zIndex(-500f));
                this.endMarker.setInfoWindowEnable(this.infoWindowEnable);
            }
        }

        if (realEndIcon == null) {
            this.realEndMarker = null;
            this.hideRealEndIcon = true;
            this.realEndIcon = null;
        } else {
            this.realEndIcon = realEndIcon;
            if (this.realEndPoint != null) {
                this.realEndMarker = this.tencentMap.addMarker((new MarkerOptions(this.realEndPoint)).anchor(0.5f, 1f).icon(BitmapDescriptorFactory.fromBitmap(realEndIcon)).zIndex(-490f));
                this.realEndMarker.setInfoWindowEnable(this.infoWindowEnable);
            }
        }

    }

    /**
     * Works like configEndPointMarkerpresentation for the start point and the real start point
     * taken from the route's start POI.
     */
    public void configStartPointMarkerpresentation(Bitmap startIcon, Bitmap realStartIcon) {
        if (this.startMarker != null) {
            this.startMarker.remove();
        }

        if (this.realStartMarker != null) {
            this.realStartMarker.remove();
        }

        if (startIcon == null) {
            this.startMarker = null;
            this.hideStartIcon = true;
            this.startPointIcon = null;
        } else {
            this.startPointIcon = startIcon;
            if (this.startPoint != null) {
                this.startMarker = this.tencentMap.addMarker((new MarkerOptions(this.startPoint)).anchor(0.5f, 0.5f).icon(BitmapDescriptorFactory.fromBitmap(startIcon)).zIndex(-500f));
                this.startMarker.setInfoWindowEnable(this.infoWindowEnable);
            }
        }

        if (realStartIcon == null) {
            this.realStartMarker = null;
            this.hideRealStartIcon = true;
            this.realStartIcon = null;
        } else {
            this.realStartIcon = realStartIcon;
            if (this.realStartPoint != null) {
                this.realStartMarker = this.tencentMap.addMarker((new MarkerOptions(this.realStartPoint)).anchor(0.5f, 1f).icon(BitmapDescriptorFactory.fromBitmap(realStartIcon)).zIndex(-490f));
                this.realStartMarker.setInfoWindowEnable(this.infoWindowEnable);
            }
        }

    }

    /**
     * Rebuilds pass-point markers from the stored pass points with the new icons. A null list
     * hides them. Entry i is used for the i-th pass point that has a position; a null or recycled
     * entry still takes a list slot but its marker is removed at once, and points past the list
     * use the default asset.
     */
    public void configWayPointMarkerpresentation(ArrayList<Bitmap> icons) {
        Iterator<Marker> markerIterator = this.wayPointMarkers.iterator();

        Marker marker;
        while (markerIterator.hasNext()) {
            marker = markerIterator.next();
            marker.remove();
        }

        this.wayPointMarkers.clear();
        if (icons == null) {
            this.hideWayPointIcons = true;
            this.wayPointIcons = null;
        } else {
            this.wayPointIcons = icons;
            if (this.routePassPoints != null && this.routePassPoints.size() != 0) {
                int num = 0;
                int listSize = this.wayPointIcons.size();
                for (PassPoint passPoint : this.routePassPoints) {
                    if (passPoint.position == null) {
                        continue;
                    }

                    Bitmap mPointIcon = GeoUtils.loadBitmap(this.getContext(), "line_pass_point.png", this.resFlag);
                    if (num < listSize) {
                        Bitmap tempIcon = icons.get(num);
                        marker = this.tencentMap.addMarker((new MarkerOptions(passPoint.position)).anchor(0.5f, 1f).icon(BitmapDescriptorFactory.fromBitmap(tempIcon == null || tempIcon.isRecycled() ? mPointIcon : tempIcon)).zIndex(-491f));
                        this.wayPointMarkers.add(marker);
                        if (tempIcon == null || tempIcon.isRecycled()) {
                            marker.remove();
                        }
                    } else {
                        this.wayPointMarkers.add(this.tencentMap.addMarker((new MarkerOptions(passPoint.position)).anchor(0.5f, 1f).icon(BitmapDescriptorFactory.fromBitmap(mPointIcon)).zIndex(-491f)));
                    }

                    ++num;
                }
            }
        }

        Marker mPointMarker;
        ListIterator<Marker> markerListIterator = this.wayPointMarkers.listIterator();

        // Applies the info-window setting to every marker in the rebuilt list.
        for (; markerListIterator.hasNext(); mPointMarker.setInfoWindowEnable(this.infoWindowEnable)) {
            mPointMarker = markerListIterator.next();
        }

    }

    /**
     * Only acts in the two overview modes. If the mode before overview was also an overview or
     * MODE_BOUNCE, MODE_3DCAR_TOWARDS_UP is used, so this call always leaves overview.
     */
    public void exitFullViewMode() {
        if (this.naviMode == NaviMode.MODE_OVERVIEW || this.naviMode == NaviMode.MODE_REMAINING_OVERVIEW) {
            if (this.previousNaviMode == NaviMode.MODE_OVERVIEW || this.previousNaviMode == NaviMode.MODE_REMAINING_OVERVIEW
                    || this.previousNaviMode == NaviMode.MODE_BOUNCE) {
                this.previousNaviMode = NaviMode.MODE_3DCAR_TOWARDS_UP;
            }
            this.setNaviMode(this.previousNaviMode);
        }

    }

    public Boolean getAutoScaleEnabled() {
        return this.autoScaleEnabled;
    }

    public float getEnlargedIntersectionAspectRatio() {
        return this.enlargedAspectRatio;
    }

    public TencentMap getMap() {
        return super.getMap();
    }

    public NaviMode getNaviMode() {
        return this.naviMode;
    }

    /**
     * Only changes visibility; showNaviInfoPanel makes the same panel visible again without
     * recreating it.
     */
    public void hideNaviInfoPanel() {
        if (this.naviInfoPanel != null) {
            this.naviInfoPanel.setVisibility(GONE);
        }

    }

    public boolean isBounceEnabled() {
        return this.bounceEnabled;
    }

    public boolean isNightStatus() {
        return this.nightStatus;
    }

    /**
     * A changed flag marks the default icons as stale, and applyPendingIcons reloads them with the
     * new flag straight away. ModeListener layers are told on every call, changed or not.
     */
    public void onChangeRes(boolean bRes) {
        if(this.resFlag != bRes) {
            this.pendingIconRefresh = true;
        }
        this.resFlag = bRes;
        this.applyPendingIcons();
        for (NaviLayer layer : this.naviLayers) {
            if (layer instanceof MapModeListener) {
                for (MapModeListener mapMode : ((MapModeListener) layer).getListeners()) {
                    if (mapMode instanceof ModeListener) {
                        ((ModeListener) mapMode).onChangeRes(bRes);
                    }
                }
            }
        }
    }

    /**
     * Removes each listed id from backupRoutes, from the polylines (also removing the line from
     * the map) and from the attach indexes; an id missing from backupRoutes is logged but still
     * cleaned from the other two. Layers then get the remaining list with the current id, so
     * currentRoute must be set whenever ids are deleted.
     */
    public void onDeleteBackupRoutes(ArrayList<String> routeIds) {
        if(routeIds != null && !routeIds.isEmpty() && this.routePolylines != null && this.backupRoutes != null) {
            Set<String> keySet = this.backupRoutes.keySet();
            for (String routeId : routeIds) {
                if (keySet.contains(routeId)) {
                    TLog.i("[CarNavigation]", 1, "onDeleteBackupRoute_mRoutes: " + routeId);
                    this.backupRoutes.remove(routeId);
                } else {
                    TLog.e("[CarNavigation]", 1, "onDeleteBackupRoute_notfound: " + routeId);
                }

                Polyline polyline = this.routePolylines.get(routeId);
                if (polyline != null) {
                    TLog.i("[CarNavigation]", 1, "onDeleteBackupRoute_polylineMap: " + routeId);
                    polyline.remove();
                    this.routePolylines.remove(routeId);
                }

                if (this.routeAttachIndexes != null) {
                    this.routeAttachIndexes.remove(routeId);
                }
            }

            Iterator<NaviLayer> iterator = this.naviLayers.iterator();

            while (iterator.hasNext()) {
                NaviLayer naviLayer = iterator.next();
                naviLayer.onUpdateRoutes(this.getRouteList(), this.currentRoute.getRouteId());
            }

            TLog.d("dana", 1, "onDeleteBackupRoutes..." + Thread.currentThread());
        }

    }

    /**
     * Super's teardown runs first, then releaseResources drops the panel, route UI, handler and
     * map references.
     */
    public void onDestroy() {
        super.onDestroy();
        this.releaseResources();
    }

    /**
     * Acts only on a real change. The car icon switches between the normal and the weak-GPS
     * bitmap, falling back to the bundled asset when the custom one is null or recycled, and the
     * panel gets the same status.
     */
    public void onGpsStatusChanged(boolean gpsStatus) {
        if (this.gpsStatusGood != gpsStatus) {
            this.gpsStatusGood = gpsStatus;
            if (this.carMarker != null) {
                Bitmap markerIcon;
                if (gpsStatus) {
                    markerIcon = this.carIcon != null && !this.carIcon.isRecycled() ? this.carIcon : GeoUtils.loadBitmap(this.getContext(), "navi_marker_location.png", this.resFlag);
                } else {
                    markerIcon = this.weakGpsCarIcon != null && !this.weakGpsCarIcon.isRecycled() ? this.weakGpsCarIcon : GeoUtils.loadBitmap(this.getContext(), "navi_marker_weak_location.png", this.resFlag);
                }
                this.carMarker.setIcon(BitmapDescriptorFactory.fromBitmap(markerIcon));
            }

            if (this.naviPanelEnabled && this.naviPanel != null) {
                this.naviPanel.setGpsStatus(Boolean.valueOf(gpsStatus));
            }
        }

    }

    public void onHideEnlargedIntersection() {
        TLog.d("[CarNavigation]", 4, "Enlarged hide");
        this.hideEnlargedIntersection();
    }

    public void onHideGuidedLane() {
        if (this.naviPanel != null) {
            this.naviPanel.setGuidedLane(null);
        }
    }

    public boolean onMarkerClick(Marker marker) {
        return this.onRouteMarkerClicked(marker);
    }

    public void onPause() {
        super.onPause();
    }

    public void onPolylineClick(Polyline polyline, LatLng latlng) {
        this.onRoutePolylineClicked(polyline, latlng);
    }

    public void onRestart() {
        super.onRestart();
    }

    /**
     * Clearing stopped lets onUpdateAttachedPoint process events again; the first one animates
     * with duration 0 because onUpdateAttachedPoint zeroed it while stopped.
     */
    public void onResume() {
        super.onResume();
        this.stopped = false;
    }

    /**
     * Shows a bitmap intersection. It is skipped for a null bitmap, when intersections are
     * disabled, without a panel, or in any overview including bounce from an overview. Layers
     * receive FALSE here and TRUE from the vector variant, which tells them which kind is showing.
     */
    public void onShowEnlargedIntersection(Bitmap bitmap) {
        TLog.d("[CarNavigation]", 4, "Enlarged bitmap");
        if (bitmap == null) {
            return;
        }
        if (!this.enlargedIntersectionVisible) {
            return;
        }
        if (this.naviPanel == null) {
            return;
        }
        if (this.isInOverviewMode()) {
            return;
        }
        this.naviPanel.showEnlargedIntersection(bitmap, false);
        this.naviPanel.addIntersectionClickListener(this.panelCallback);
        // Outside the overview modes this changes nothing on screen, but in bounce it re-checks
        // the mode that bounce will return to.
        this.setPanelVisbleByNaviModel(this.naviMode);
        this.hideTrafficBar();
        if (this.enlargedIntersectionListener != null) {
            this.enlargedIntersectionListener.onShowEnlargedIntersection();
        }
        Iterator<NaviLayer> layerIterator = this.naviLayers.iterator();

        while (layerIterator.hasNext()) {
            NaviLayer layer = layerIterator.next();
            layer.onEnlargedIntersectionShown(Boolean.FALSE);
        }

    }

    /**
     * Ignored while guided lanes are turned off; the bitmap is handed to the panel, and
     * onHideGuidedLane passes null.
     */
    public void onShowGuidedLane(Bitmap bitmap) {
        if (this.guidedLaneVisible && this.naviPanel != null) {
            this.naviPanel.setGuidedLane(bitmap);
        }
    }

    public void onSmartLocEnd() {
        CarNaviInfoPanel panel = this.naviInfoPanel;
        if (panel != null) {
            panel.stopSmartLoAnimation();
        }
    }
    public void onSmartLocStart() {
        CarNaviInfoPanel panel = this.naviInfoPanel;
        if (panel != null) {
            panel.startSmartLoAnimation();
        }
    }

    public void onStart() {
        super.onStart();
    }

    /**
     * The clear runs while naviStarted is still false, so the routeUiReady guard cannot block it;
     * routeUiReady then stays false until onRouteUiReady, blocking further clears.
     */
    public void onStartNavi() {
        this.bindMapTouch();
        this.clearAllRouteUI();
        this.naviStarted = true;
        this.routeUiReady = false;
    }

    /**
     * Sets stopped so onUpdateAttachedPoint drops events in the background. The toast manager is
     * dropped and onShowToast creates a new one when needed.
     */
    public void onStop() {
        super.onStop();
        this.stopped = true;
        if (this.toastTipsManager != null) {
            this.toastTipsManager.dismissTips();
            this.toastTipsManager = null;
        }
    }

    /**
     * removeCallbacksAndMessages(null) also drops the delayed erase from onUpdateTraffic and any
     * pending service-panel re-add. The car icon goes back to the normal bitmap if GPS was weak,
     * bounce ends in its remembered mode, and per-trip state is reset. currentRoute and the drawn
     * lines are kept.
     */
    public void onStopNavi() {
        if (this.mainHandler != null) {
            this.mainHandler.removeCallbacks(this.bounceRunnable);
            this.mainHandler.removeCallbacksAndMessages(null);
        }
        if (this.naviPanel != null) {
            this.naviPanel.setGpsStatus(Boolean.TRUE);
        }
        Bitmap tempIcon;
        if (!this.gpsStatusGood) {
            if (carIcon != null && !carIcon.isRecycled()) {
                tempIcon = this.carIcon;
            } else {
                tempIcon = GeoUtils.loadBitmap(getContext(), "navi_marker_location.png", resFlag);
            }

            if (null != carMarker) {
                carMarker.setIcon(BitmapDescriptorFactory.fromBitmap(tempIcon));
            }
        }
        this.gpsStatusGood = true;
        this.unbindMapTouch();
        this.restoreBounceMode();
        this.naviStarted = false;
        this.firstRouteShown = false;
        this.currentNaviData = null;
        this.lastCameraTarget = null;
        this.lastExitName = null;
        this.lastTurnIndex = -1;
        if (this.backupRoutes != null && !this.backupRoutes.isEmpty()) {
            this.backupRoutes.clear();
        }
        if (this.routeAttachIndexes != null && !this.routeAttachIndexes.isEmpty()) {
            this.routeAttachIndexes.clear();
        }
        for (NaviLayer naviLayer : naviLayers) {
            naviLayer.onStopNavi();
        }
    }

    /**
     * Unlike onUpdateTraffic, each route is erased in the same call right after its colors are
     * set, with no delayed post.
     */
    public void onUpdateBackupRoutesTraffic(ArrayList<RouteTrafficStatus> arrayListRouteTraffic) {
        if (arrayListRouteTraffic != null && !arrayListRouteTraffic.isEmpty()) {
            for(RouteTrafficStatus routeTrafficStatus: arrayListRouteTraffic) {
                this.updateRouteTraffic(routeTrafficStatus);
                eraseRouteById(routeTrafficStatus.getRouteId());
            }
        }
    }

    /**
     * Panel 0 is expanded once, the first time an update arrives while neither panel 0 nor panel 2
     * is showing; later updates only refresh turn icons, the next road and the exit-name
     * transition.
     */
    public void onUpdateNavigationData(NavigationData navigationData) {
        if(this.naviPanel != null && !this.panelExpanded && this.naviPanelEnabled && !this.naviPanel.isPanelShowing(0) && !this.naviPanel.isPanelShowing(2)) {
            this.naviPanel.showPanel(0, true);
            this.panelExpanded = true;
        }

        if(this.naviPanel != null) {
            this.naviPanel.setTurnIcon(navigationData.getTurnIcon());
            this.naviPanel.setNextTurnIcon(navigationData.getNextTurnIcon());
            this.naviPanel.setNextRoad(navigationData.getDistanceToNextRoad(), navigationData.getNextRoadName());
            this.updateExitName(navigationData);
        }

        if(this.naviInfoPanel != null) {
            this.naviInfoPanel.onUpdateNavigationData(navigationData);
        }
    }

    /**
     * Colors are applied at once, while erasing up to the car runs on the main handler about 16 ms
     * later. With no handler, after releaseResources, the method returns before the info panel is
     * updated.
     */
    public void onUpdateTraffic(final RouteTrafficStatus routeTrafficStatus) {
        this.updateRouteTraffic(routeTrafficStatus);
        if(this.mainHandler == null) {
            return;
        }
        this.mainHandler.postDelayed(new Runnable() {
            public void run() {
                CarNaviView.this.eraseRouteById(routeTrafficStatus.getRouteId());
            }
        }, 16L);
        if(this.naviInfoPanel != null) {
            this.naviInfoPanel.onUpdateTraffic(routeTrafficStatus);
        }
    }

    /**
     * Outside navigation there is no intersection to hide, so the call is ignored.
     */
    public void removeEnlargedIntersection() {
        if (this.naviStarted) {
            this.hideEnlargedIntersection();
        }

    }

    public void setAutoScaleEnabled(Boolean autoScale) {
        this.autoScaleEnabled = autoScale;
    }

    public void setAutoScaleMinZoomLevel(float minZoomLevel) {
        // Accepts values from 14 to 17 inclusive, e.g. 16.5; 13 or 18 leave the previous value.
        if (minZoomLevel >= 14f && minZoomLevel <= 17f) {
            this.minAutoScaleZoom = minZoomLevel;
        }

    }

    public void setBackupRouteBubbleConfig(BackupRouteBubbleConfig config) {
        for (NaviLayer naviLayer : this.naviLayers) {
            if (naviLayer instanceof RouteBubbleLayer) {
                ((RouteBubbleLayer) naviLayer).setBubbleConfig(config);
            }
        }
    }

    /**
     * Hiding removes every line except the current one, but backupRoutes keeps the routes. Showing
     * rebuilds all lines through onUpdateRoute, which also clears the attach indexes until the
     * next attached point refills them. Route bubbles follow the same flag.
     */
    public void setBackupRoutesHidden(boolean hidden) {
        this.backupRoutesHidden = hidden;
        if (hidden) {
            removeNonCurrentRoutes();
        } else {
            if (currentRoute != null) {
                onUpdateRoute(getRouteList(), currentRoute.getRouteId());
            }
        }
        setBubbleVisible(!backupRoutesHidden);
    }

    /**
     * Only matters in MODE_BOUNCE: the pending return is cancelled and, if enabled, re-posted with
     * the full delay. Disabling leaves bounce in place until continueNavi or setNaviMode.
     */
    public void setBounceEnabled(boolean enabled) {
        this.bounceEnabled = enabled;
        if (this.naviMode != NaviMode.MODE_BOUNCE) {
            return;
        }
        if (this.mainHandler == null) {
            return;
        }
        if (this.bounceRunnable == null) {
            return;
        }
        this.mainHandler.removeCallbacks(this.bounceRunnable);
        if (enabled) {
            this.mainHandler.postDelayed(this.bounceRunnable, this.bounceDelayMs);
        }
    }
    /**
     * Seconds become milliseconds, e.g. 8 gives 8000 ms; zero or negative values are ignored. In
     * bounce the timer restarts with the new delay if bounce is enabled.
     */
    public void setBounceTime(int seconds) {
        if (seconds > 0) {
            this.bounceDelayMs = seconds * 1000L;
            if (this.naviMode != NaviMode.MODE_BOUNCE) {
                return;
            }
            if (this.mainHandler == null) {
                return;
            }
            if (this.bounceRunnable == null) {
                return;
            }
            this.mainHandler.removeCallbacks(this.bounceRunnable);
            if (this.bounceEnabled) {
                this.mainHandler.postDelayed(this.bounceRunnable, this.bounceDelayMs);
            }
        }
    }

    /**
     * Negative values are ignored, as is any call before the panel exists. Only the top margin is
     * passed; -1 leaves the other sides.
     */
    public void setCarNavPanelMarginTop(int marginTop) {
        if (marginTop >= 0 && this.naviPanel != null) {
            this.carNavPanelMarginTop = marginTop;
            this.naviPanel.updateLayoutMargin(-1, this.carNavPanelMarginTop, -1, -1, 0);
        }
    }

    /**
     * The marker changes at once, but the value is stored only for the current mode; in
     * MODE_BOUNCE nothing is stored and the next updateCompassMarker reapplies the lastNaviMode
     * flag. Any later setNaviMode resets all four flags.
     */
    public void setCompassMarkerVisible(boolean visible) {
        if (this.compassMarker != null) {
            this.compassMarker.setVisible(visible);
        }

        NaviMode mode;
        if ((mode = this.naviMode) == NaviMode.MODE_3DCAR_TOWARDS_UP) {
            this.compassVisible3D = visible;
        } else if (mode == NaviMode.MODE_2DMAP_TOWARDS_NORTH) {
            this.compassVisible2D = visible;
        } else if (mode == NaviMode.MODE_OVERVIEW) {
            this.compassOverview = visible;
        } else if (mode == NaviMode.MODE_REMAINING_OVERVIEW) {
            this.compassRemainingOverview = visible;
        }
    }

    /**
     * Each marker's icon changes only if the icon for the current state changed by reference: the
     * car uses the normal or weak-GPS bitmap by GPS state, the compass the day or night bitmap.
     * The other bitmaps are stored for later GPS or day/night switches.
     */
    public void setCustomizedIcons(CustomizedIcons customizedIcons) {
        if (customizedIcons == null) {
            return;
        }
        boolean bCarIconSame;
        boolean bCarIconWeakGpsSame;
        boolean bCompassIconNightSame;
        boolean bCompassIconDaySame;
        bCarIconSame = (this.carIcon == customizedIcons.carIcon);
        bCarIconWeakGpsSame = this.weakGpsCarIcon == customizedIcons.carIconForWeakGps;
        this.carIcon = customizedIcons.carIcon;
        this.weakGpsCarIcon = customizedIcons.carIconForWeakGps;

        bCompassIconDaySame = this.compassIconDay == customizedIcons.compassIconForDay;
        bCompassIconNightSame = this.compassIconNight == customizedIcons.compassIconForNight;
        this.compassIconDay = customizedIcons.compassIconForDay;
        this.compassIconNight = customizedIcons.compassIconForNight;
        if (this.carMarker != null) {
            Bitmap icon;
            if (this.gpsStatusGood && !bCarIconSame) {
                icon = (this.carIcon == null || this.carIcon.isRecycled()) ? GeoUtils.loadBitmap(getContext(), "navi_marker_location.png", this.resFlag) : this.carIcon;
                this.carMarker.setIcon(BitmapDescriptorFactory.fromBitmap(icon));
            }
            else if (!this.gpsStatusGood && !bCarIconWeakGpsSame) {
                icon = (this.weakGpsCarIcon == null || this.weakGpsCarIcon.isRecycled()) ? GeoUtils.loadBitmap(getContext(), "navi_marker_weak_location.png", this.resFlag) : this.weakGpsCarIcon;
                this.carMarker.setIcon(BitmapDescriptorFactory.fromBitmap(icon));
            }
        }

        if (this.compassMarker != null) {
            Bitmap icon;
            if (!this.isNightStatus() && !bCompassIconDaySame) {
                icon = (this.compassIconDay == null || this.compassIconDay.isRecycled()) ? GeoUtils.loadBitmap(getContext(), "navi_location_compass_nav.png", this.resFlag) : this.compassIconDay;
                this.compassMarker.setIcon(BitmapDescriptorFactory.fromBitmap(icon));
            }
            else if (this.isNightStatus() && !bCompassIconNightSame) {
                icon = (this.compassIconNight == null || this.compassIconNight.isRecycled()) ? GeoUtils.loadBitmap(getContext(), "navi_location_compass_nav_night.png", this.resFlag) : this.compassIconNight;
                this.compassMarker.setIcon(BitmapDescriptorFactory.fromBitmap(icon));
            }
        }

    }

    /**
     * AUTO_MODE is applied only when an attached location is known and the computed state differs,
     * so switching from NIGHT_MODE to AUTO before any event keeps night until
     * updateDayNightFromLocation runs. An explicit DAY or NIGHT mode is applied in full each time.
     */
    public void setDayNightMode(DayNightMode dayNightMode) {
        if (this.dayNightMode == dayNightMode) {
            return;
        }
        this.dayNightMode = dayNightMode;
        boolean bNightLight = false;
        if (DayNightMode.AUTO_MODE == dayNightMode) {
            if (this.currentNaviData != null && this.currentNaviData.getAttachedLocation() != null) {
                FlagUtils.updateLocation(currentNaviData.getAttachedLocation());
                bNightLight = FlagUtils.isNight();
                if (this.nightStatus != bNightLight) {
                    this.applyDayNight(bNightLight);
                }
            }
        }
        else {
            bNightLight = (DayNightMode.NIGHT_MODE == dayNightMode);
            this.applyDayNight(bNightLight);
        }

    }

    public void setDayNightModeChangeCallback(DayNightModeChangeCallback callback) {
        this.dayNightModeChangeCallback = callback;
    }

    public void setElectronicEyeMarkerVisible(boolean visible) {
        // Outside MODE_BOUNCE the flag for the current mode is stored below, so markers follow the
        // request. In MODE_BOUNCE no flag changes, and the flag of lastNaviMode still decides.
        if (visible && (this.naviMode != NaviMode.MODE_BOUNCE || !this.shouldShowElectronicEye())) {
            this.showElectronicEyeMarkers();
        } else if (!visible) {
            this.hideElectronicEyeMarkers();
        }

        // The flag written here is kept across mode changes, since updateCompassForMode resets
        // compass flags but not these, and it is read back by shouldShowElectronicEye.
        NaviMode mode;
        if ((mode = this.naviMode) == NaviMode.MODE_3DCAR_TOWARDS_UP) {
            this.electronicEyeVisible3D = visible;
        } else if (mode == NaviMode.MODE_2DMAP_TOWARDS_NORTH) {
            this.electronicEyeVisible2D = visible;
        } else if (mode == NaviMode.MODE_OVERVIEW) {
            this.electronicEyeOverview = visible;
        } else if (mode == NaviMode.MODE_REMAINING_OVERVIEW) {
            this.electronicEyeRemainingOverview = visible;
        }

    }

    /**
     * Values outside 1 to 2 are ignored. With a 1000 px wide bound, 1.5 gives a height of about
     * 666 px in getIntersectionBound.
     */
    public void setEnlargedIntersectionAspectRatio(float aspectRatio) {
        if (aspectRatio < 1f || aspectRatio > 2f) {
            return;
        }
        this.enlargedAspectRatio = aspectRatio;
        NaviPanel panel = this.naviPanel;
        if (panel != null) {
            panel.setEnlargedAspectRatio(aspectRatio);
        }
    }

    public void setEnlargedIntersectionListener(OnEnlargedIntersectionListener listener) {
        this.enlargedIntersectionListener = listener;
    }

    /**
     * Stored only when a panel exists; getIntersectionBound reads the flag to decide whether to
     * add the progress panel height.
     */
    public void setEnlargedIntersectionProgressVisible(boolean visible) {
        if (this.naviPanel != null) {
            this.enlargedProgressVisible = visible;
            this.naviPanel.setEnlargedProgressVisible(visible);
        }
    }

    /**
     * The first argument becomes the left margin of the intersection bound, the second the top and
     * the third the right; negative values are stored as 0, while the panel receives the raw
     * values. An existing vector overlay is moved to the new bound.
     */
    public void setEnlargedIntersectionRegionMargin(int right, int bottom, int left) {
        this.intersectionMarginLeft = right >= 0 ? right : 0;
        this.intersectionMarginTop = bottom >= 0 ? bottom : 0;
        this.intersectionMarginRight = left >= 0 ? left : 0;
        if (this.naviPanel != null) {
            this.naviPanel.setEnlargedMargin(right, bottom, left);
        }
        if (this.naviPanel != null && this.enlargedIntersectionVisible) {
            if (this.enlargedIntersectionOverlay != null) {
                this.enlargedIntersectionOverlay.setBounds(this.getIntersectionBound());
            }
            this.naviPanel.updateLayoutMargin(right, bottom, left, 0, 2);
        }
    }

    /**
     * The flag gates future intersections; an intersection already showing is removed only during
     * navigation.
     */
    public void setEnlargedIntersectionVisible(boolean visible) {
        this.enlargedIntersectionVisible = visible;
        if (!this.naviStarted) {
            return;
        }
        if (!this.enlargedIntersectionVisible) {
            this.hideEnlargedIntersection();
        }
    }

    public void setGuidedLaneVisible(boolean visible) {
        if (this.naviPanel != null) {
            this.guidedLaneVisible = visible;
            this.naviPanel.setGuidedLaneVisible(visible);
        }
    }

    /**
     * Any explicit style, even one equal to the automatic choice, stops setMapStyleByTime from
     * replacing it later.
     */
    public void setMapStyle(int style) {
        this.mapStyle = style;
        this.tencentMap.setMapStyle(style);
    }

    /**
     * Out-of-range input falls back to defaults instead of being clamped; see the clamp helpers.
     * The new proportion applies only when the 2D pair is in use, i.e. outside
     * MODE_3DCAR_TOWARDS_UP.
     */
    public void setNaviFixingProportion2D(float centerX, float centerY) {
        this.camera2DCenterX = this.clampCenterX(centerX);
        this.camera2DCenterY = this.clampCenterY(centerY);
        this.updateMapCameraProportion();
    }

    public void setNaviFixingProportion3D(float centerX, float centerY) {
        this.camera3DCenterX = this.clampCenterX(centerX);
        this.camera3DCenterY = this.clampCenterY(centerY);
        this.updateMapCameraProportion();
    }

    /**
     * Any value outside 0.25 to 0.75 becomes 0.75, so both 0.1 and 0.9 give 0.75.
     */
    private float clampCenterY(float centerY) {
        return centerY < 0.25f || centerY > 0.75f ? 0.75f : centerY;
    }

    /**
     * Any value outside 0.25 to 0.75 becomes 0.5, e.g. 0.8 gives 0.5.
     */
    private float clampCenterX(float centerX) {
        return centerX < 0.25f || centerX > 0.75f ? 0.5f : centerX;
    }

    /**
     * Keys 0 to 4 set the backup-route colors and -1 the erase color; other keys are ignored.
     * During navigation, refreshRouteColors(false) recolors every route except the current one.
     */
    public void setNaviFollowLineColor(HashMap<Integer, Integer> colors) {
        if (colors != null && !colors.isEmpty()) {
            for (Map.Entry<Integer, Integer> entry: colors.entrySet()) {
                switch (entry.getKey().intValue()) {
                    case 0:
                        this.followColorType0 = entry.getValue().intValue();
                        break;
                    case 1:
                        this.followColorType1 = entry.getValue().intValue();
                        break;
                    case 2:
                        this.followColorType2 = entry.getValue().intValue();
                        break;
                    case 3:
                        this.followColorType3 = entry.getValue().intValue();
                        break;
                    case 4:
                        this.followColorType4 = entry.getValue().intValue();
                        break;
                    case -1:
                        this.eraseColor = entry.getValue().intValue();
                        break;
                    default:
                        break;
                }
            }

            if (this.naviStarted) {
                this.refreshRouteColors(false);
            }
        }

    }

    /**
     * Zero or negative spacing is ignored. Each existing line gets its options re-set with the new
     * spacing, and the line width is set again after the options are replaced.
     */
    public void setNaviLineArrowSpacing(int spacing) {
        if (spacing <= 0) {
            return;
        }
        this.arrowSpacing = spacing;
        if (this.currentRoute == null) {
            return;
        }
        for (Map.Entry<String, Polyline> entry: this.routePolylines.entrySet()) {
            if (entry != null && entry.getValue() != null) {
                PolylineOptions options = entry.getValue().getPolylineOptions();
                if (null != options) {
                    entry.getValue().setPolylineOptions(options.arrowSpacing(this.arrowSpacing));
                    entry.getValue().setWidth(this.naviLineWidth);
                }
            }
        }
    }

    /**
     * Keys 0 to 4 set the current-route colors and -1 the erase color; during navigation only the
     * current route's line is recolored through refreshRouteColors(true).
     */
    public void setNaviLineColor(HashMap<Integer, Integer> colors) {
        if (colors != null && !colors.isEmpty()) {
            for (Map.Entry<Integer, Integer> entry: colors.entrySet()) {
                switch (entry.getKey().intValue()) {
                    case 0:
                        this.naviColorType0 = entry.getValue().intValue();
                        break;
                    case 1:
                        this.naviColorType1 = entry.getValue().intValue();
                        break;
                    case 2:
                        this.naviColorType2 = entry.getValue().intValue();
                        break;
                    case 3:
                        this.naviColorType3 = entry.getValue().intValue();
                        break;
                    case 4:
                        this.naviColorType4 = entry.getValue().intValue();
                        break;
                    case -1:
                        this.eraseColor = entry.getValue().intValue();
                        break;
                    default:
                        break;
                }
            }

            if (this.naviStarted) {
                this.refreshRouteColors(true);
            }
        }

    }

    /**
     * A zero or negative width is ignored, but the stored width is still reapplied to every drawn
     * line.
     */
    public void setNaviLineWidth(int lineWidth) {
        if (lineWidth > 0) {
            this.naviLineWidth = lineWidth;
        }
        if (this.currentRoute == null) {
            return;
        }
        Iterator<Map.Entry<String, Polyline>> polylineIterator = this.routePolylines.entrySet().iterator();

        while (polylineIterator.hasNext()) {
            Map.Entry<String, Polyline> polylineEntry = polylineIterator.next();
            if (polylineEntry != null && polylineEntry.getValue() != null) {
                polylineEntry.getValue().setWidth(this.naviLineWidth);
            }
        }
    }

    public void setNaviMapActionCallback(NaviMapActionCallback callback) {
        this.naviMapActionCallback = callback;
    }

    /**
     * MODE_BOUNCE is rejected because only a touch enters it. For example, going from 3D to
     * MODE_OVERVIEW stores 3D in previousNaviMode for exitFullViewMode; a call made during bounce
     * stores MODE_BOUNCE there, which exitFullViewMode maps to 3D. Any pending bounce return is
     * cancelled at the end.
     */
    public void setNaviMode(NaviMode naviMode) {
        if (naviMode == NaviMode.MODE_BOUNCE) {
            return;
        }
        this.previousNaviMode = this.naviMode;
        this.naviMode = naviMode;
        this.lastNaviMode = naviMode;
        NaviModeRecorder.setNaviMode(naviMode);
        this.updateMapCameraProportion();
        this.updateCompassForMode(naviMode);
        if (this.currentNaviData != null) {
            this.updateCarMarker(this.currentNaviData);
            this.updateCompassMarker(this.currentNaviData);
            // The old mode is passed along so the camera helpers can tell a mode switch apart from
            // an ordinary update and animate.
            this.updateCamera_(this.currentNaviData, this.firstRouteShown, this.naviMode, this.previousNaviMode);
        }

        if (this.naviModeChangeCallback != null) {
            this.naviModeChangeCallback.onNaviModeChanged(this.naviMode);
        }

        Iterator<NaviLayer> iterator = this.naviLayers.iterator();

        while (iterator.hasNext()) {
            NaviLayer naviLayer = iterator.next();
            naviLayer.onNaviModeChanged(this.naviMode);
        }
        if (this.mainHandler != null) {
            Runnable runnable;
            if ((runnable = this.bounceRunnable) != null) {
                this.mainHandler.removeCallbacks(runnable);
            }

        }

    }

    public void setNaviModeChangeCallback(NaviModeChangeCallback callback) {
        this.naviModeChangeCallback = callback;
    }

    /**
     * Same effect as setNavigationPanelVisible, which also writes naviPanelEnabled.
     */
    @Deprecated
    public void setNaviPanelEnabled(boolean enabled) {
        this.naviPanelEnabled = enabled;
        this.setNavigationPanelVisible(enabled);
    }

    /**
     * Reapplies the stored top margin, which the setter ignores while it is -1. When enabling
     * while panel 2, the intersection panel, is showing, panel 0 is shown instead, and the GPS
     * status is synced.
     */
    public void setNavigationPanelVisible(boolean visible) {
        this.naviPanelEnabled = visible;
        if (this.naviPanel != null) {
            this.naviPanel.setPanelVisible(visible);
            this.setCarNavPanelMarginTop(this.carNavPanelMarginTop);
            if (this.naviPanelEnabled) {
                if (this.naviPanel.isPanelShowing(2)) {
                    this.naviPanel.showPanel(0, false);
                }
                this.naviPanel.setGpsStatus(Boolean.valueOf(this.gpsStatusGood));
            }

        }

    }

    /**
     * Stored always; applied to an existing line only during navigation, and drawOdLine uses the
     * stored color for new lines.
     */
    public void setODLineColor(int odLineColor) {
        this.odLineColor = odLineColor;
        if (!this.naviStarted) {
            return;
        }
        if (this.odPolyline != null) {
            this.odPolyline.setColor(odLineColor);
        }
    }

    public void setOnRoadTypeChangeListener(OnRoadTypeChangeListener listener) {
        this.roadTypeChangeListener = listener;
    }

    /**
     * Passes an external touch event through the same bounce handling as map touches; onTouch_
     * returns false on every path, so callers never see the event as consumed.
     */
    public boolean setOnTouchListener(View view, MotionEvent motionEvent) {
        return this.onTouch_(view, motionEvent);
    }

    /**
     * Applies to the start, end, real start, real end and pass-point markers. Markers created
     * later read infoWindowEnable when they are made; the compass marker always keeps info windows
     * off.
     */
    public void setPonitInfoWindowEnable(boolean enable) {
        this.infoWindowEnable = enable;
        if (this.startMarker != null) {
            this.startMarker.setInfoWindowEnable(this.infoWindowEnable);
        }

        if (this.realStartMarker != null) {
            this.realStartMarker.setInfoWindowEnable(this.infoWindowEnable);
        }

        if (this.endMarker != null) {
            this.endMarker.setInfoWindowEnable(this.infoWindowEnable);
        }

        if (this.realEndMarker != null) {
            this.realEndMarker.setInfoWindowEnable(this.infoWindowEnable);
        }

        Iterator<Marker> iterator = this.wayPointMarkers.iterator();

        while (iterator.hasNext()) {
            Marker marker = iterator.next();
            if (marker != null) {
                marker.setInfoWindowEnable(this.infoWindowEnable);
            }
        }

    }

    public void setRerouteClickListener(OnRerouteClickListener listener) {
        this.rerouteClickListener = listener;
    }

    /**
     * Only 0 and 1 are stored. The change reaches the current route's line only; backup lines keep
     * the erasable state they were drawn with.
     */
    public void setRouteEraseType(int eraseType) {
        if (eraseType == 0 || eraseType == 1) {
            this.routeEraseType = eraseType;
        }

        if (this.currentRoute == null) {
            return;
        }

        Polyline polyline = this.findRoutePolyline(this.currentRoute.getRouteId());
        if (polyline != null) {
            polyline.setEraseable(this.routeEraseType == 1);
        }
    }

    /**
     * Outside navigation the flag is only stored, and drawOdLine draws the line when the next
     * route overlay is shown during navigation.
     */
    public void setShowODLine(boolean showOdLine) {
        if (this.showOdLine == showOdLine) {
            return;
        }
        this.showOdLine = showOdLine;
        if (!this.naviStarted) {
            return;
        }
        if (this.showOdLine) {
            this.drawOdLine();
        } else {
            this.removeOdLine();
        }
    }

    /**
     * Outside navigation the flag only affects later bubbles; during navigation the visibility of
     * an existing bubble is recomputed.
     */
    public void setTrafficBubbleEnabled(boolean enabled) {
        this.trafficBubbleEnabled = enabled;
        if (this.naviStarted) {
            this.updateServiceAreaMarker();
        }
    }

    /**
     * Traffic is toggled first because setMapStyleByTime reads isTrafficEnabled to pick the day
     * style.
     */
    public void setTrafficEnabled(boolean enabled) {
        this.tencentMap.setTrafficEnabled(enabled);

        this.setMapStyleByTime(this.nightStatus);
    }

    /**
     * Does nothing while an explicit style is set. Night uses one fixed style, and day picks
     * between two depending on whether traffic is on.
     */
    private void setMapStyleByTime(boolean isNight) {
        if(this.mapStyle != -1) {
            return;
        } else {
            if(isNight) {
                this.tencentMap.setMapStyle(1013);
            }else {
                this.tencentMap.setMapStyle(this.tencentMap.isTrafficEnabled()?1009:1012);
            }
        }
    }

    /**
     * Enters MODE_BOUNCE and records previousMode as the mode to return to. Callers pass the
     * current non-bounce mode, so lastNaviMode never becomes MODE_BOUNCE here. Without a handler,
     * after releaseResources, nothing changes.
     */
    private void setNoneMode(NaviMode previousMode) {
        TLog.d("[CarNavigation]", 4, "setNoneMode");
        if (this.mainHandler == null) {
            return;
        }
        this.naviMode = NaviMode.MODE_BOUNCE;
        if (this.naviModeChangeCallback != null) {
            this.naviModeChangeCallback.onNaviModeChanged(this.naviMode);
        }
        for (NaviLayer naviLayer : naviLayers) {
            naviLayer.onNaviModeChanged(this.naviMode);
        }
        this.lastNaviMode = previousMode;
        this.mainHandler.removeCallbacks(this.bounceRunnable);
        if (this.bounceEnabled) {
            this.mainHandler.postDelayed(this.bounceRunnable, this.bounceDelayMs);
        }
    }

    /**
     * Unchanged values return early. Hiding also removes the drawn arrow; both paths reset
     * lastTurnIndex so the next turn update redraws once arrows are allowed.
     */
    public void setTurnArrowVisible(boolean visible) {
        if (visible == this.turnArrowVisible) {
            return;
        }
        this.turnArrowVisible = visible;
        if (this.currentRoute == null) {
            return;
        }
        Polyline polyline = this.findRoutePolyline(this.currentRoute.getRouteId());
        if (polyline != null && !visible) {
            polyline.cleanTurnArrow();
            this.lastTurnIndex = -1;
        } else {
            this.lastTurnIndex = -1;
        }

    }

    /**
     * The first argument becomes the left margin, the second the bottom, the third the top and the
     * fourth the right, each clamped to 0 or more. The camera is then re-run with the same mode as
     * old and new, so no mode-switch animation is chosen.
     */
    public void setVisibleRegionMargin(int right, int bottom, int left, int top) {
        this.visibleMarginLeft = right < 0 ? 0 : right;
        this.visibleMarginBottom = bottom < 0 ? 0 : bottom;
        this.visibleMarginTop = left < 0 ? 0 : left;
        this.visibleMarginRight = top < 0 ? 0 : top;
        if (this.currentNaviData != null) {
            updateCamera_(this.currentNaviData, this.firstRouteShown, this.naviMode, this.naviMode);
        }
        if (this.routeLayer != null) {
            this.routeLayer.setVisibleRegionMargin(this.visibleMarginLeft, this.visibleMarginBottom, this.visibleMarginTop, this.visibleMarginRight);
        }
    }

    /**
     * Creates the panel once, full width and wrap-content height, added on top of the map, and
     * wires its settings to this view. Every call re-syncs day/night mode and the map and makes it
     * visible.
     */
    public CarNaviInfoPanel showNaviInfoPanel() {
        if (this.naviInfoPanel == null) {
            this.naviInfoPanel = new CarNaviInfoPanel(this.getContext());
            CarNaviInfoPanel.NaviInfoPanelConfig panelConfig = new CarNaviInfoPanel.NaviInfoPanelConfig();
            this.naviInfoPanel.setNaviInfoPanelConfig(panelConfig);
            this.naviInfoPanel.setOnSettingListener(this.settingListener);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2);
            addView(this.naviInfoPanel, layoutParams);
        }

        this.naviInfoPanel.setDayNightMode(this.dayNightMode);
        this.naviInfoPanel.setTencentMap(this.tencentMap);
        this.naviInfoPanel.setVisibility(VISIBLE);
        return this.naviInfoPanel;
    }

    /**
     * Only hiding takes effect at once; showing waits for the panel's own state callbacks to call
     * showServicePanel.
     */
    public void showServiceAreaInfo(boolean show) {
        this.serviceAreaVisible = show;
        if (!show) {
            this.hideServicePanel();
        }
    }

    /**
     * A null or empty list is ignored rather than clearing; clearExtraPointsInVisibleRegion does
     * that. In remaining overview the camera refits at once from the current attach index.
     */
    public void updateExtraPointsInVisibleRegion(ArrayList<LatLng> points) {
        if (points != null && points.size() >= 1) {
            this.extraPoints.clear();
            this.extraPoints.addAll(points);
            if (this.naviMode == NaviMode.MODE_REMAINING_OVERVIEW) {
                this.fitCameraToIndex(this.getCurrMainPrePointIndex());
            }
        }
    }

    /**
     * Zoom that keeps the next intersection in view. The distance d in meters to the intersection
     * is laid out due north as d / 6378137 radians, e.g. 300 m is about 0.0027 degrees, and
     * calculateZoom fits the car and that point inside the padding. The top padding is the map
     * height below the 3D center, e.g. (1 - 0.75) * 2000 = 500 px.
     */
    private float computeAdaptiveZoom(RouteEvent presentation, int settingLevel) {
        if (!presentation.isValidAttach()) {
            return 17f;
        }

        int paddingLeft = this.visibleMarginLeft;
        int paddingRight = this.visibleMarginRight;
        int paddingBottom = this.visibleMarginBottom;
        int paddingTop = (int) ((1f - this.camera3DCenterY) * settingLevel);
        LatLng latLng = this.getCarPosition();
        double d = GeoUtils2.distance(latLng, presentation.getIntersectionPoint());
        LatLng calcPoint;
        try {
            calcPoint = new LatLng(latLng.latitude + d / 6378137d * 180d / 3.141592653589793d, latLng.longitude);
        }
        catch (Exception e) {
            // Any exception while building the helper point falls back to the fixed zoom 17.
            return 17f;
        }

        float newZoom = this.cameraController.calculateZoom(latLng, calcPoint, presentation.tilt, paddingRight, paddingBottom, paddingLeft, paddingTop, true);
        // Within 600 m of an intersection-enlarged point the zoom blends toward intersectionZoom;
        // at 150 m the weight is (600 - 150) / 600 = 0.75, so 16 with a target of 18 becomes 17.5.
        if (presentation.getEnlargedStrategy() == NavAttachedPoint.EnlargedStrategy.INTERSECTION_ENLARGED && presentation.distanceToIntersection < 600f && presentation.distanceToIntersection > 0f) {
            newZoom += (presentation.intersectionZoom - newZoom) * ((600f - presentation.distanceToIntersection) / 600f);
        }

        // The result is clamped between minAutoScaleZoom and 18, e.g. 13.2 with the default
        // minimum becomes 15.
        return Math.min(Math.max(newZoom, this.minAutoScaleZoom), 18f);
    }

    /**
     * Only the four listed enlarged strategies use the adaptive zoom, and only with auto scale on;
     * every other case gets 17.
     */
    private float computeEnlargedZoom(RouteEvent routeEvent) {
        if (!this.getAutoScaleEnabled()) {
            return 17f;
        } else {
            switch (routeEvent.getEnlargedStrategy()) {
                case CURVE_ENLARGED:
                case TRAFFICJAM_ENLARGED:
                case NORMALROUTE_ENLARGED:
                case INTERSECTION_ENLARGED:
                    return this.computeAdaptiveZoom(routeEvent, this.mapView.getMap().getMapHeight());
                default:
                    return 17f;
            }
        }
    }

    private float computeFollowTilt(RouteEvent data) {
        return !this.getAutoScaleEnabled() ? 40f : data.tilt;
    }

    private float computeFollowZoom(RouteEvent data) {
        return !this.getAutoScaleEnabled() ? 17f : data.zoom;
    }

    /**
     * 0 for every event, so the 2D north-up mode, which also uses it, always looks straight down.
     */
    private float computeOverviewTilt(RouteEvent data) {
        return 0f;
    }

    /**
     * Draws only during navigation, with a current route, no existing line and the flag on. The
     * start is the car (attached location if valid, else raw) or the route origin before any
     * event, and the end is the destination. Width 4 and zIndex 200 keep it above route lines at
     * 100 and 110.
     */
    private void drawOdLine() {
        if (this.currentRoute != null) {
            if (this.naviStarted) {
                if (this.odPolyline == null) {
                    if (!this.showOdLine) {
                        return;
                    }

                    LatLng from = new LatLng(this.currentRoute.from.point.toLatLng());
                    LatLng to = new LatLng(this.currentRoute.to.point.toLatLng());
                    LatLng startPos = from;
                    RouteEvent currentData = this.currentNaviData;
                    if (currentData != null) {
                        startPos = currentData.isValidAttach() ? this.currentNaviData.getAttachedLocation() : this.currentNaviData.getRawLocation();
                    }

                    ArrayList<LatLng> list = new ArrayList<LatLng>();
                    list.add(startPos);
                    list.add(to);
                    PolylineOptions options = (new PolylineOptions()).addAll(list).color(this.odLineColor).lineType(0).width(4f).zIndex(200).level(2);
                    this.odPolyline = this.tencentMap.addPolyline(options);
                }
            }
        }
    }

    /**
     * Backup lines use mapColors(true), the follow colors, and zIndex 100 so the current line at
     * 110 covers them where they overlap. The RouteOverlayData tag lets a tap report the route.
     * Nothing is drawn while backup routes are hidden.
     */
    private void drawBackupRouteLine(RouteOverlayData naviRenderData) {
        if (this.backupRoutesHidden) {
            return;
        }
        RouteTrafficStatus routestatus = RouteTimeUtils.toTrafficStatus(naviRenderData.route);
        int[] colorsTypes = this.mapColors(routestatus.getPolylineColors(), true);
        PolylineOptions polylineOptions = new PolylineOptions();
        polylineOptions.addAll(naviRenderData.getPoints()).arrow(true).arrowTexture(BitmapDescriptorFactory.fromAsset("tencentmap/navisdk/color_arrow_texture.png")).color(-16711936).eraseColor(this.eraseColor).lineType(0).arrowSpacing(this.arrowSpacing).zIndex(100).level(1).width(this.naviLineWidth).clickable(true).colors(colorsTypes, this.toIntArray(routestatus.getPolylineIndexs()));
        Polyline polyline = this.tencentMap.addPolyline(polylineOptions);
        polyline.setTag(naviRenderData);
        if (this.routeEraseType == 1) {
            polyline.setEraseable(true);
        }

        if (this.routePolylines != null) {
            this.routePolylines.put(naviRenderData.getRouteId(), polyline);
        }
    }

    /**
     * Replaces all pass-point markers for the given route. With configured icons, entry i is used
     * for the i-th positioned pass point and later points get the default asset; without icons the
     * default asset is used unless hiding was requested, in which case no markers are made.
     */
    private void drawPassPoints(RouteOverlayData route){
        Iterator<Marker> markerIterator;
        Marker marker;

        if(route != null && this.tencentMap != null) {
            if(!this.wayPointMarkers.isEmpty()) {
                markerIterator = this.wayPointMarkers.iterator();

                while(markerIterator.hasNext()) {
                    marker = markerIterator.next();
                    marker.remove();
                }

                this.wayPointMarkers.clear();
            }

            this.routePassPoints = route.getPassPoints();
            if(this.routePassPoints != null && this.routePassPoints.size() != 0) {
                int num = 0;
                Bitmap mPointIcon = GeoUtils.loadBitmap(this.getContext(), "line_pass_point.png", this.resFlag);
                Iterator<PassPoint> iterator = this.routePassPoints.iterator();
                while (iterator.hasNext()){
                    LatLng latLng = iterator.next().position;
                    if (latLng != null) {
                        if (this.wayPointIcons != null) {
                            if (num < this.wayPointIcons.size()) {
                                Bitmap tempIcon = this.wayPointIcons.get(num);
                                marker = this.tencentMap.addMarker(new MarkerOptions(latLng).anchor(0.5f, 1f).icon(BitmapDescriptorFactory.fromBitmap(tempIcon == null || tempIcon.isRecycled() ? mPointIcon : tempIcon)).zIndex(-491f));
                                this.wayPointMarkers.add(marker);
                                // A null icon entry still takes a slot in the list so that later
                                // icons stay matched to their points, but its marker is removed.
                                if (tempIcon == null && marker != null) {
                                    marker.remove();
                                }
                            } else {
                                this.wayPointMarkers.add(this.tencentMap.addMarker(new MarkerOptions(latLng).anchor(0.5f, 1f).icon(BitmapDescriptorFactory.fromBitmap(mPointIcon)).zIndex(-491f)));
                            }
                        } else if (!this.hideWayPointIcons) {
                            this.wayPointMarkers.add(this.tencentMap.addMarker(new MarkerOptions(latLng).anchor(0.5f, 1f).icon(BitmapDescriptorFactory.fromBitmap(mPointIcon)).zIndex(-491f)));
                        }
                        num++;
                    }
                }

                Marker mMarker;
                Iterator<Marker> newMarkerIterator = this.wayPointMarkers.iterator();
                while (newMarkerIterator.hasNext()) {
                    mMarker = newMarkerIterator.next();
                    mMarker.setInfoWindowEnable(this.infoWindowEnable);
                }
            }
        }

    }

    /**
     * The start markers need the first route point and the end markers the last, both taken from
     * the same overlay data.
     */
    private void drawRouteMarkers(RouteOverlayData naviRenderData) {
        this.drawStartMarkers(naviRenderData);
        this.updateEndMarkers(naviRenderData);
    }

    /**
     * Needs a current route, a last attached event and a recorded index for this id; otherwise
     * nothing is erased.
     */
    private void eraseRouteById(String routeId) {
        if (this.currentRoute != null && this.routeAttachIndexes != null) {
            if (this.currentNaviData == null) {
                return;
            } else {
                Integer attachIndex = this.routeAttachIndexes.get(routeId);
                if (attachIndex == null) {
                    return;
                } else {
                    LatLng position = this.currentNaviData.getAttachedLocation();
                    this.eraseRouteTo(attachIndex.intValue(), position, routeId);
                }
            }
        }
    }

    /**
     * attachIndex points into the route's own points list while erasing uses the polyline's point
     * list; the two matched route points are looked up with indexOf, so e.g. route index 10 maps
     * to polyline points 40 to 44 if points[10] and points[11] sit there. An index on the last
     * route point is skipped because it has no following point.
     */
    private void eraseRouteTo(int attachIndex, LatLng currentLocation, String routeId) {
        Polyline polyline = this.findRoutePolyline(routeId);
        List<LatLng> routePoints = this.findRoutePoints(routeId);
        if (polyline != null && routePoints != null) {
            if (attachIndex > -1 && currentLocation != null) {
                if (polyline.getPoints() != null && attachIndex < routePoints.size() - 1) {
                    LatLng curr = routePoints.get(attachIndex);
                    LatLng next = routePoints.get(attachIndex + 1);
                    int index = polyline.getPoints().indexOf(curr);
                    int endIndex = polyline.getPoints().indexOf(next);
                    double latitude = currentLocation.latitude;
                    double longitude = currentLocation.longitude;
                    double minDistance = GeoUtils.distance(curr.latitude, curr.longitude, latitude, longitude);
                    // Advance along the polyline while points keep getting closer to the car
                    for (int i = index + 1; i < endIndex; i++) {
                        LatLng l = polyline.getPoints().get(i);
                        double distance = GeoUtils.distance(l.latitude, l.longitude, latitude, longitude);
                        if (distance < minDistance) {
                            minDistance = distance;
                            index = i;
                        } else break;
                    }
                    // The line is erased up to the closest polyline point found, with the car
                    // position given as the exact end.
                    polyline.eraseTo(index, currentLocation);
                }
            }
        }
    }

    /**
     * Order matters: ModeListeners first, then the callback fires only when the process-wide
     * DayNightState differs, so several views switching together report once; then the shared
     * state, layers, info panel, compass icon, map style and panel. A default compass bitmap
     * loaded here is cached in compassIconDay or compassIconNight for later switches.
     */
    private void applyDayNight(boolean isNight) {
        if (this.tencentMap == null) {
            return;
        }
        for (NaviLayer naviLayer : naviLayers) {
            if (naviLayer instanceof MapModeListener) {
                for (MapModeListener modeListener : ((MapModeListener) naviLayer).getListeners()) {
                    if (modeListener instanceof ModeListener) {
                        ((ModeListener) modeListener).onDayNightChanged(isNight);
                    }
                }
            }
        }

        if (DayNightState.night != isNight && this.dayNightModeChangeCallback != null) {
            this.dayNightModeChangeCallback.onDayNightModeChanged(isNight);
        }
        DayNightState.night = isNight;
        for (NaviLayer naviLayer : naviLayers) {
            naviLayer.onDayNightModeChanged(isNight);
        }
        if (this.naviInfoPanel != null) {
            this.naviInfoPanel.setDayNightMode(this.dayNightMode);
            this.naviInfoPanel.setDayNightStatus(isNight);
        }
        if (isNight) {
            this.nightStatus = true;
            if (this.compassMarker != null) {
                Bitmap tempIcon;
                if (this.compassIconNight != null) {
                    this.compassMarker.setIcon(BitmapDescriptorFactory.fromBitmap(this.compassIconNight));
                } else {
                    tempIcon = GeoUtils.loadBitmap(this.getContext(), "navi_location_compass_nav_night.png", this.resFlag);
                    this.compassMarker.setIcon(BitmapDescriptorFactory.fromBitmap(tempIcon));
                    this.compassIconNight = tempIcon;
                }
            }
            this.setMapStyleByTime(true);
        } else {
            this.nightStatus = false;
            if (this.compassMarker != null) {
                Bitmap tempIcon;
                if (this.compassIconDay != null) {
                    this.compassMarker.setIcon(BitmapDescriptorFactory.fromBitmap(this.compassIconDay));
                } else {
                    tempIcon = GeoUtils.loadBitmap(this.getContext(), "navi_location_compass_nav.png", this.resFlag);
                    this.compassMarker.setIcon(BitmapDescriptorFactory.fromBitmap(tempIcon));
                    this.compassIconDay = tempIcon;
                }
            }
            this.setMapStyleByTime(false);
        }

        if (this.naviPanel != null) {
            this.naviPanel.setNightMode(isNight);
        }

    }

    /**
     * Only the vector overlay counts; a bitmap intersection shown in the panel leaves this false.
     */
    private boolean hasEnlargedIntersection() {
        return this.enlargedIntersectionOverlay != null;
    }

    private boolean hasExitName(NavigationData navigationData) {
        return navigationData != null && navigationData.getExitName() != null && !navigationData.getExitName().isEmpty();
    }

    /**
     * Markers are hidden, not removed, so showElectronicEyeMarkers can reveal them again without
     * new data.
     */
    private void hideElectronicEyeMarkers() {
        for (Marker next: this.electronicEyeMarkers) {
            next.setVisible(false);
        }
    }

    /**
     * Hides the panel if panel 2 is showing and removes any vector overlay. restoreDefaultView
     * runs even when nothing was shown. The listener and layers hear about it only if the panel
     * was showing; layers get TRUE when a vector overlay was removed as well.
     */
    private void hideEnlargedIntersection() {
        boolean showOrHide = false;
        Boolean showOrHideResult = Boolean.FALSE;
        if (this.naviPanel != null && this.naviPanel.isPanelShowing(2)) {
            this.naviPanel.hideEnlargedIntersection();
            this.naviPanel.removeIntersectionClickListener(this.panelCallback);
            showOrHide = true;
        }

        if (this.enlargedIntersectionOverlay != null) {
            this.enlargedIntersectionOverlay.remove();
            this.enlargedIntersectionOverlay = null;
            showOrHideResult = Boolean.TRUE;
        }

        this.restoreDefaultView();
        if (showOrHide && this.enlargedIntersectionListener != null) {
            this.enlargedIntersectionListener.onHideEnlargedIntersection();
        }

        if (showOrHide) {
            Iterator<NaviLayer> enLargeIntersectIterater = this.naviLayers.iterator();

            while (enLargeIntersectIterater.hasNext()) {
                NaviLayer naviLayer = enLargeIntersectIterater.next();
                naviLayer.onEnlargedIntersectionHidden(showOrHideResult);
            }
        }

    }

    /**
     * The traffic bar is hidden only while panel 2, which shows the intersection, is up;
     * showTrafficBar brings it back.
     */
    private void hideTrafficBar() {
        boolean bHidden = this.naviPanel != null && this.naviInfoPanel != null && this.naviPanel.isPanelShowing(2);
        if (bHidden) {
            this.naviInfoPanel.setTrafficBarVisible(false);
        }
    }

    /**
     * Hidden when the flag of the current mode is false; in MODE_BOUNCE the flag of lastNaviMode
     * decides, e.g. bounce out of an overview with compassOverview false keeps the compass hidden.
     */
    private boolean isCompassHidden() {
        if (NaviMode.MODE_OVERVIEW != this.naviMode || this.compassOverview) {
            if (NaviMode.MODE_REMAINING_OVERVIEW != this.naviMode || this.compassRemainingOverview) {
                if (NaviMode.MODE_3DCAR_TOWARDS_UP != this.naviMode || this.compassVisible3D) {
                    if (NaviMode.MODE_2DMAP_TOWARDS_NORTH != this.naviMode || this.compassVisible2D) {
                        if (NaviMode.MODE_BOUNCE != this.naviMode || (NaviMode.MODE_OVERVIEW != this.lastNaviMode || this.compassOverview) && (NaviMode.MODE_3DCAR_TOWARDS_UP != this.lastNaviMode || this.compassVisible3D) && (NaviMode.MODE_2DMAP_TOWARDS_NORTH != this.lastNaviMode || this.compassVisible2D) && (NaviMode.MODE_REMAINING_OVERVIEW != this.lastNaviMode || this.compassRemainingOverview)) {
                            return false;
                        }
                    }
                }
            }
        }

        return true;
    }

    /**
     * True in both overview modes and in bounce unless bounce will return to one of the two follow
     * modes, e.g. MODE_BOUNCE with lastNaviMode MODE_REMAINING_OVERVIEW counts as overview.
     */
    private boolean isInOverviewMode() {
        return this.naviMode != NaviMode.MODE_3DCAR_TOWARDS_UP && this.naviMode != NaviMode.MODE_2DMAP_TOWARDS_NORTH && (this.naviMode != NaviMode.MODE_BOUNCE || this.lastNaviMode != NaviMode.MODE_3DCAR_TOWARDS_UP && this.lastNaviMode != NaviMode.MODE_2DMAP_TOWARDS_NORTH) ?  true : false;
    }

    private boolean isTurnArrowEnabled() {
        return this.turnArrowVisible;
    }

    /**
     * type 0 is the car, the only marker that is rotated. In follow modes the marker is held in
     * the map-center state and only rotated. Otherwise it slides from the previous attached
     * location to the new one over 1000 ms, or jumps there before the first event.
     */
    private void moveMarker(Marker marker, RouteEvent presentation, int type) {
        boolean bCar = false;
        if ( 0 == type) {
            bCar = true;
        } else {
            bCar = false;
        }

        boolean bRealCarPos = false;
        if (NaviMode.MODE_3DCAR_TOWARDS_UP == this.naviMode || NaviMode.MODE_2DMAP_TOWARDS_NORTH == this.naviMode) {
            bRealCarPos = true;
            marker.setInMapCenterState(bRealCarPos);
            if (bCar) {
                marker.setRotation(presentation.getAttachedDirection());
            }
        } else {
            bRealCarPos = false;
            marker.setInMapCenterState(bRealCarPos);
            if (null != this.currentNaviData) {
                LatLng lat = this.currentNaviData.getAttachedLocation();
                LatLng lng = presentation.getAttachedLocation();
                LatLng latlng[] = {lat, lng};
                if (null != latlng[0] && null != latlng[1]) {
                    (new MarkerMoveAnimation(marker, 1000L, latlng, bCar)).start();
                }

            } else {
                marker.setPosition(presentation.getAttachedLocation());
                if (bCar) {
                    marker.setRotation(presentation.getAttachedDirection());
                }
            }
        }
    }

    /**
     * North-up 2D camera: bearing 0, the overview tilt of 0 and the follow zoom. When animated is
     * true, which is every update after the first, the camera is moved through moveCameraPosition
     * with its own flag false; the first update goes through animateCameraUpdate.
     */
    private void moveMapTo(RouteEvent routeEvent, boolean animated) {
        LatLng latLng = routeEvent.getAttachedLocation();
        float zoom = this.computeFollowZoom(routeEvent);
        float tilt = this.computeOverviewTilt(routeEvent);
        if (animated) {
            this.moveCameraPosition(latLng, 0.0F, tilt, zoom, false);
        } else {
            CameraPosition cameraPosition = CameraPosition.builder().target(latLng).bearing(0.0F).tilt(tilt).zoom(zoom).build();
            this.animateCameraUpdate(CameraUpdateFactory.newCameraPosition(cameraPosition), latLng);
        }

    }

    /**
     * Only lines whose tag is RouteOverlayData, i.e. route lines, report a route; the
     * origin-destination line has no tag and is ignored.
     */
    private void onRoutePolylineClicked(Polyline polyline, LatLng pos) {
        if (this.naviMapActionCallback != null && polyline != null) {
            Object tag = polyline.getTag();
            if (tag instanceof RouteOverlayData) {
                RouteOverlayData data = (RouteOverlayData)tag;
                if (data != null) {
                    this.naviMapActionCallback.onFollowRouteClick(data.route);
                }
            }
        }

    }

    /**
     * Route bubble markers are tagged with a route id; the tap counts as handled only when that id
     * is still in backupRoutes.
     */
    private boolean onRouteMarkerClicked(Marker marker) {
        if (this.naviMapActionCallback != null && marker != null && marker.getTag() instanceof String) {
            String tag = (String)marker.getTag();
            if (this.backupRoutes.containsKey(tag)) {
                this.naviMapActionCallback.onFollowRouteClick(this.backupRoutes.get(tag));
                return true;
            }
        }

        return false;
    }

    /**
     * Only touches on the map view or its surface are handled. Touching in bounce restarts the
     * delay and shows the pause panel; in any other mode it enters bounce, remembering the mode.
     * It always returns false so the map still gets the gesture for panning and zooming.
     */
    private boolean onTouch_(View v, MotionEvent motionEvent) {
        if (!(v instanceof MapView) && !(v instanceof SurfaceView)) {
            return false;
        } else {
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                // performClick on ACTION_UP keeps the view's click and accessibility handling
                // working while this listener observes the touch.
                v.performClick();
            }

            NaviMode mode = this.naviMode;
            if (mode == NaviMode.MODE_BOUNCE && this.mainHandler != null && this.bounceRunnable != null) {
                this.mainHandler.removeCallbacks(this.bounceRunnable);
                if (this.bounceEnabled) {
                    this.mainHandler.postDelayed(this.bounceRunnable, this.bounceDelayMs);
                }
                if (naviInfoPanel != null) {
                    naviInfoPanel.showPausePanel();
                }
            } else {
                setNoneMode(mode);
            }

            if (this.servicePanel != null) {
                this.servicePanel.handleTouch(v, motionEvent, this.bounceDelayMs);
            }

            return false;
        }
    }

    /**
     * The bounds are reset first, so a route whose bounds cannot be computed leaves the controller
     * with none instead of the previous route's.
     */
    private void refreshCameraBounds() {
        this.cameraController.reset();
        RouteBounds naviBound = new RouteBounds();
        if (this.currentRoute != null && naviBound.compute(this.currentRoute)) {
            this.cameraController.setRouteBounds(naviBound.southWest, naviBound.northEast);
        }
    }

    /**
     * Walks backupRoutes, which includes the current route, converting each route's own traffic
     * data back into colors. With true only the current route is recolored and the method returns;
     * with false every other route is recolored.
     */
    private void refreshRouteColors(boolean isCurrentRoute) {
        if (this.backupRoutes != null && !this.backupRoutes.isEmpty()) {
            if (this.currentRoute != null) {
                String routeId = this.currentRoute.getRouteId();
                if (routeId == null) {
                    return;
                }

                Iterator<String> iterator = this.backupRoutes.keySet().iterator();

                while (true) {
                    while (true) {
                        String backupRoute;
                        Route route;
                        do {
                            if (!iterator.hasNext()) {
                                return;
                            }

                            backupRoute = iterator.next();
                            route = this.backupRoutes.get(backupRoute);
                        } while (route == null);

                        if (isCurrentRoute && routeId.equals(backupRoute)) {
                            this.updateRouteTraffic(RouteTimeUtils.toTrafficStatus(route));
                            return;
                        }

                        if (!isCurrentRoute && !routeId.equals(backupRoute)) {
                            this.updateRouteTraffic(RouteTimeUtils.toTrafficStatus(route));
                        }
                    }
                }
            }
        }
    }

    /**
     * The route UI is cleared while tencentMap is still set; then the handler is dropped so later
     * posts are skipped, the MapView removed and the map references set to null. wayPointIcons is
     * the list passed to configWayPointMarkerpresentation, so clear() empties that caller's list
     * too.
     */
    private void releaseResources() {
        if (null != this.naviPanel) {
            this.naviPanel.release();
            this.naviPanel = null;
        }
        this.clearAllRouteUI();
        if (null != this.mainHandler) {
            this.mainHandler.removeCallbacks(this.bounceRunnable);
            this.mainHandler.removeCallbacksAndMessages(null);
            this.mainHandler = null;
        }
        if (null != this.mapView) {
            this.removeView(this.mapView);
            this.mapView = null;
        }
        if (null != this.tencentMap) {
            this.tencentMap = null;
        }
        if (null != this.cameraController) {
            this.cameraController = null;
        }
        this.nightStatus = false;
        if (null != this.wayPointIcons) {
            this.wayPointIcons.clear();
            this.wayPointIcons = null;
        }
    }

    /**
     * Removes lines through the entry iterator so the map can change during the loop; the routes
     * stay in backupRoutes so setBackupRoutesHidden(false) can redraw them.
     */
    private void removeNonCurrentRoutes() {
        if (!this.routePolylines.isEmpty()) {
            if (this.currentRoute == null) {
                return;
            }
        } else {
            return;
        }

        for(Iterator<Map.Entry<String, Polyline>> iterator = this.routePolylines.entrySet().iterator(); iterator.hasNext(); ) {
            Map.Entry<String, Polyline> next = iterator.next();
            if(!next.getKey().equals(this.currentRoute.getRouteId())) {
                next.getValue().remove();
                iterator.remove();
            }
        }

    }

    private void removeOdLine() {
        if (this.odPolyline != null) {
            this.odPolyline.remove();
            this.odPolyline = null;
        }

    }

    /**
     * Undoes what an enlarged intersection changed: the real-end marker becomes visible, the
     * origin-destination line goes back to level 2, the traffic bar returns outside overview and
     * bubble visibility is recomputed.
     */
    private void restoreDefaultView() {
        if (this.realEndMarker != null) {
            this.realEndMarker.setVisible(true);
        }
        this.setOdLineLevel(2);
        this.showTrafficBar();
        updateServiceAreaMarker();
    }

    /**
     * Used when navigation stops, so a trip that ends during bounce does not leave the view in
     * MODE_BOUNCE.
     */
    private void restoreBounceMode() {
        if (this.naviMode == NaviMode.MODE_BOUNCE) {
            this.naviMode = this.lastNaviMode;
        }
    }

    /**
     * Index 0 fits the whole route together with the car.
     */
    private void resetOverviewCamera(){
        this.fitCameraToIndex(0);
    }

    /**
     * Fits the camera to route points from index to the end, plus extra points in remaining
     * overview and the car, skipping (0, 0) values. An index past the last point adds no route
     * points; if nothing at all was included the build throws, which is logged and the camera
     * stays put.
     */
    private void fitCameraToIndex(int index){
        if(index < 0) {
            return;
        }else if(this.currentRoute == null) {
            return;
        }
        ArrayList<LatLng> iPtList = this.currentRoute.points;
        if(iPtList == null) {
            return;
        }
        int iPtSize = iPtList.size();
        if(iPtSize <= 0) {
            return;
        }

        int startIndex = index;
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for(int i = startIndex; i < iPtSize; ++i) {
            LatLng item = iPtList.get(i);
            if(item != null) {
                builder.include(item);
            }
        }
        if(this.naviMode == NaviMode.MODE_REMAINING_OVERVIEW && this.extraPoints != null && this.extraPoints.size() > 0) {
            Iterator<LatLng> iterator = this.extraPoints.iterator();

            while(iterator.hasNext()) {
                LatLng latLng = iterator.next();
                if(latLng.latitude != 0.0D || latLng.longitude != 0.0D) {
                    builder.include(latLng);
                }
            }
        }
        LatLng carPosition = this.getCarPosition();
        if(carPosition != null && (carPosition.latitude != 0.0D || carPosition.longitude != 0.0D)) {
            builder.include(carPosition);
        }
        LatLngBounds bounds;
        try {
            bounds = builder.build();
        } catch (Exception exception) {
            TLog.e("[CarNavigation]", 1, "carPosition:" + carPosition + ",startIndex:" + index + ",iPtSize:" + iPtSize);
            return;
        }
        int bottom = this.visibleMarginLeft;
        // The padding comes from the visible-region margins, so the fitted route stays clear of
        // the areas those margins reserve.
        CameraUpdate CU = CameraUpdateFactory.newLatLngBoundsRect(bounds, this.visibleMarginRight, this.visibleMarginBottom, bottom, this.visibleMarginTop);

        this.animateCameraTo(CU);

    }

    private void showElectronicEyeMarkers() {
        Iterator<Marker> iterator = this.electronicEyeMarkers.iterator();

        while (iterator.hasNext()) {
            Marker next = iterator.next();
            next.setVisible(true);
        }
    }

    /**
     * The bubble view is built once and then updated in place; the marker is created at the first
     * call, and each later call moves it and re-renders its icon from the view. The anchor (1, 1)
     * puts the bubble's bottom-right corner on the position.
     */
    private void showInfoWindow(String text, String distance, LatLng position) {
        if (this.infoWindowView == null) {
            this.infoWindowView = TrafficBubbleViewHelper.createView(this.getContext().getApplicationContext(), text, distance);
        } else {
            TrafficBubbleViewHelper.updateView(this.infoWindowView, text, distance);
        }

        if (this.infoWindowMarker == null) {
            this.infoWindowMarker = this.tencentMap.addMarker((new MarkerOptions(position)).icon(BitmapDescriptorFactory.fromView(this.infoWindowView)).anchor(1f, 1f).zIndex(-100f));
        } else {
            this.infoWindowMarker.setPosition(position);
            this.infoWindowMarker.setIcon(BitmapDescriptorFactory.fromView(this.infoWindowView));
        }

    }

    /**
     * currentRoute is set before the null-points check, so a route without points becomes current
     * but draws nothing. The line is drawn first because refreshRouteLine also resets camera
     * bounds; markers, pass points and the origin-destination line follow.
     */
    private void showRouteOverlay(Route route) {
        if (route != null && this.tencentMap != null) {
            this.currentRoute = route;
            RouteOverlayData naviRenderData = new RouteOverlayData(route);
            if (route.points == null) {
                TLog.e("[CarNavigation]", 1, "showRouteOverlay route point null!");
            } else {
                this.refreshRouteLine(naviRenderData);
                this.drawRouteMarkers(naviRenderData);
                this.drawPassPoints(naviRenderData);
                this.drawOdLine();
            }
        }
    }

    /**
     * Only MODE_3DCAR_TOWARDS_UP uses the 3D proportion; every other mode, bounce included, uses
     * the 2D one.
     */
    private void updateMapCameraProportion(){
        if(this.tencentMap == null) {
            return;
        }
        if(NaviMode.MODE_3DCAR_TOWARDS_UP == this.naviMode) {
            this.tencentMap.setCameraCenterProportion(this.camera3DCenterX, this.camera3DCenterY);
        }else {
            this.tencentMap.setCameraCenterProportion(this.camera2DCenterX, this.camera2DCenterY);
        }
    }

    /**
     * Same turn index as last time returns at once. The arrow is cleared and redrawn unless arrows
     * are off or the turn lies behind the car, e.g. turn 120 with attach index 130 draws nothing.
     * The route index is mapped to the polyline's own index with indexOf.
     */
    private void updateTurnArrow(int routeIndex) {
        if (this.currentRoute != null && this.routePolylines != null) {
            Polyline polyline = this.findRoutePolyline(this.currentRoute.getRouteId());
            if (routeIndex == this.lastTurnIndex) {
                return;
            }

            this.lastTurnIndex = routeIndex;
            if (this.isTurnArrowEnabled() && this.lastTurnIndex >= 0 && polyline != null) {
                polyline.cleanTurnArrow();
                int index = this.getCurrMainPrePointIndex();

                if(-1 != index) {
                    if(this.lastTurnIndex < index) {
                        TLog.i("[CarNavigation]", 1, "turn index : " + this.lastTurnIndex + ", attach index : " + index);
                        return;
                    }
                }
                List<LatLng> pointList = this.findRoutePoints(this.currentRoute.getRouteId());
                if (pointList != null && pointList.size() > 0 && polyline.getPoints() != null && this.lastTurnIndex < pointList.size()) {
                    LatLng mLatltng = pointList.get(this.lastTurnIndex);
                    polyline.addTurnArrow(polyline.getPoints().indexOf(mLatltng), 5);
                }
            }
        }
    }

    /**
     * Runs on every setNaviMode. It resets the compass flags, shows the compass and ElectronicEye
     * markers in follow modes and hides them in overviews. It then drops the enlarged intersection
     * in overviews and hides the traffic bar in overviews or while panel 2 shows. Bubble
     * visibility is recomputed last.
     */
    private void updateCompassForMode(NaviMode mode) {
        this.compassVisible3D = true;
        this.compassVisible2D = true;
        this.compassOverview = false;
        this.compassRemainingOverview = false;
        if (mode == NaviMode.MODE_3DCAR_TOWARDS_UP || mode == NaviMode.MODE_2DMAP_TOWARDS_NORTH) {
            if (this.compassMarker != null) {
                this.compassMarker.setVisible(true);
            }
            this.showElectronicEyeMarkers();
        } else if (mode == NaviMode.MODE_OVERVIEW || mode == NaviMode.MODE_REMAINING_OVERVIEW) {
            if (this.compassMarker != null) {
                this.compassMarker.setVisible(false);
            }
            this.hideElectronicEyeMarkers();
        }
        this.setPanelVisbleByNaviModel(this.naviMode);
        if (this.naviInfoPanel != null) {
            this.naviInfoPanel.setNaviMode(mode);
        }
        if (this.naviInfoPanel != null) {
            if (!this.isInOverviewMode()) {
                if (this.naviPanel != null && this.naviPanel.isPanelShowing(2)) {
                    this.naviInfoPanel.setTrafficBarVisible(false);
                }
            } else {
                this.naviInfoPanel.setTrafficBarVisible(false);
            }
        }
        this.updateServiceAreaMarker();
    }

    /**
     * Reacts only to transitions: exit info appears when a name shows up and is hidden when it
     * goes away. An empty name counts as absent, and a new name replacing an old one is not shown
     * again.
     */
    private void updateExitName(NavigationData navigationData) {
        if(this.lastExitName == null && this.hasExitName(navigationData)) {
            this.onShowExitInfo(navigationData.getExitName());
        } else if(this.lastExitName != null && !this.hasExitName(navigationData)) {
            this.onHideExitInfo();
        }

        if(navigationData != null) {
            this.lastExitName = navigationData.getExitName();
        }

    }

    /**
     * Controls the traffic bubble marker: visible only when bubbles are enabled, outside overview
     * and while no vector intersection is on screen.
     */
    private void updateServiceAreaMarker() {
        if (this.infoWindowMarker == null) {
            return;
        }
        if (this.trafficBubbleEnabled && !this.isInOverviewMode() && !this.hasEnlargedIntersection()) {
            this.infoWindowMarker.setVisible(true);
        } else {
            this.infoWindowMarker.setVisible(false);
        }

    }

    /**
     * True when the ElectronicEye flag of the current mode is false, in bounce using lastNaviMode;
     * callers use true to hide the markers.
     */
    private boolean shouldShowElectronicEye() {
        return NaviMode.MODE_OVERVIEW == this.naviMode && !this.electronicEyeOverview || NaviMode.MODE_REMAINING_OVERVIEW == this.naviMode && !this.electronicEyeRemainingOverview || NaviMode.MODE_3DCAR_TOWARDS_UP == this.naviMode && !this.electronicEyeVisible3D || NaviMode.MODE_2DMAP_TOWARDS_NORTH == this.naviMode && !this.electronicEyeVisible2D || NaviMode.MODE_BOUNCE == this.naviMode && NaviMode.MODE_OVERVIEW == this.lastNaviMode && !this.electronicEyeOverview || NaviMode.MODE_BOUNCE == this.naviMode && NaviMode.MODE_3DCAR_TOWARDS_UP == this.lastNaviMode && !this.electronicEyeVisible3D || NaviMode.MODE_BOUNCE == this.naviMode && NaviMode.MODE_2DMAP_TOWARDS_NORTH == this.lastNaviMode && !this.electronicEyeVisible2D || NaviMode.MODE_BOUNCE == this.naviMode && NaviMode.MODE_REMAINING_OVERVIEW == this.lastNaviMode && !this.electronicEyeRemainingOverview;
    }

    /**
     * Stores the route point index of the car for the current route and each backup route when its
     * attach is valid. Before the first event an invalid attach stores 0; afterwards the old index
     * is kept. onUpdateAttachedPoint guarantees currentRoute is set.
     */
    private void updateAttachIndexes(RouteEvent naviRenderData) {
        if (naviRenderData == null) {
            return;
        }

        if (this.routeAttachIndexes == null) {
            return;
        }

        if (naviRenderData.isValidAttach()) {
            this.routeAttachIndexes.put(this.currentRoute.getRouteId(), naviRenderData.getAttachedIndex());
        } else if (!this.firstRouteShown) {
            this.routeAttachIndexes.put(this.currentRoute.getRouteId(), 0);
        }

        ArrayList<BackupRoutePoint> attachPoints = naviRenderData.getBackupRoutePoints();
        if (attachPoints == null) {
            return;
        }

        Iterator<BackupRoutePoint> iterator = attachPoints.iterator();

        while (true) {
            while (iterator.hasNext()) {
                BackupRoutePoint backupRoutePoint = iterator.next();
                if (backupRoutePoint.isValidAttach()) {
                    this.routeAttachIndexes.put(backupRoutePoint.getRouteID(), backupRoutePoint.getPointIndex());
                } else if (!this.firstRouteShown) {
                    this.routeAttachIndexes.put(backupRoutePoint.getRouteID(), 0);
                }
            }
            return;
        }
    }

    /**
     * Shown only while the panel is enabled and exists; updateExitName calls this when an exit
     * name first appears.
     */
    @Override
    public void onShowExitInfo(String errMsg) {
        if (this.naviPanelEnabled && this.naviPanel != null) {
            this.naviPanel.showExitInfo(errMsg);
        }
    }

    @Override
    public void onHideExitInfo() {
        if (this.naviPanelEnabled && this.naviPanel != null) {
            this.naviPanel.hideExitInfo();
        }
    }

    /**
     * Shown only when an info panel exists and its config allows toasts; the manager is created on
     * first use and dropped in onStop.
     */
    @Override
    public void onShowToast(int duration, String message) {
        if (this.naviInfoPanel != null && this.naviInfoPanel.getNaviInfoPanelConfig() != null && this.naviInfoPanel.getNaviInfoPanelConfig().isShowToast()) {
            if (this.toastTipsManager == null) {
                this.toastTipsManager = new TencentToastTipsManager();
            }

            this.toastTipsManager.showTips(this.getContext(), duration, message);
        }

    }

    //更新route状态
    @Override
    public void onUpdateRoute(List<Route> routes, String id){
        // A null or empty list or a null id is ignored. Otherwise lines, routes and attach indexes
        // are rebuilt from scratch; if the id matches no route, currentRoute keeps its old value.
        // Backup lines are drawn in a second pass before the current one so the current route is
        // known first.
        if (routes != null && !routes.isEmpty() && id != null) {
            TLog.i("[CarNavigation]", 1, "onUpdateRoute: " + id);
            this.clearRoutePolylines();
            if (this.backupRoutes != null && !this.backupRoutes.isEmpty()) {
                this.backupRoutes.clear();
            }

            this.routeAttachIndexes.clear();
            Iterator<Route> iterator = routes.iterator();

            Route next;
            while (iterator.hasNext()) {
                next = iterator.next();
                String routeId = next.getRouteId();
                this.backupRoutes.put(routeId, next);
                if (id.equals(routeId)) {
                    this.currentRoute = next;
                }
            }

            iterator = routes.iterator();

            while (iterator.hasNext()) {
                next = iterator.next();
                if (!id.equals(next.getRouteId())) {
                    this.drawBackupRouteLine(new RouteOverlayData(next));
                    TLog.i("[CarNavigation]", 1, "onUpdateRoute_backup: " + next.getRouteId());
                }
            }

            this.showRouteOverlay(this.currentRoute);
            for (NaviLayer naviLayer : naviLayers) {
                naviLayer.onUpdateRoutes(routes, id);
            }
        }
    }

    /**
     * New routes start with attach index 0 and are drawn. The current line is then recreated and
     * erased up to the car, and layers get the full route list. The new backup lines are erased
     * only on the next attached point.
     */
    @Override
    public void onInnerAddBackupRoutes(ArrayList<Route> routes) {
        if (routes != null) {
            int size = routes.size();
            if (size != 0 && this.backupRoutes != null) {
                for (int i = 0; i < size; i++) {
                    Route route = routes.get(i);
                    TLog.i("[CarNavigation]", 1, "onInnerAddBackupRoutes: " + route.getRouteId());
                    this.backupRoutes.put(route.getRouteId(), route);
                    if (this.routeAttachIndexes != null) {
                        this.routeAttachIndexes.put(route.getRouteId(), 0);
                    }
                    this.drawBackupRouteLine(new RouteOverlayData(route));
                }
                if (this.currentRoute == null) {
                    return;
                }
                Polyline polyline = this.findRoutePolyline(this.currentRoute.getRouteId());
                if (polyline != null) {
                    polyline.remove();
                    this.refreshRouteLine(new RouteOverlayData(this.currentRoute));
                }
                this.eraseRouteById(this.currentRoute.getRouteId());
                for (NaviLayer naviLayer : naviLayers) {
                    naviLayer.onUpdateRoutes(this.getRouteList(), this.currentRoute.getRouteId());
                }
            }
        }
    }

    /**
     * Per-location pipeline. While stopped, events are dropped and the next animation gets
     * duration 0. Markers and the line animation run before currentNaviData is replaced, so they
     * still see the previous event as the starting point.
     */
    @Override
    public void onUpdateAttachedPoint(RouteEvent routeEvent) {
        if (this.stopped) {
            this.animationDurationMs = 0;
            return;
        }
        if (this.currentRoute == null) {
            return;
        }
        if (routeEvent == null) {
            return;
        }
        if (routeEvent.getTurnIndex() != -1) {
            this.updateTurnArrow(routeEvent.getTurnIndex());
        }
        this.updateAttachIndexes(routeEvent);
        this.updateDayNightFromLocation(routeEvent);
        this.updateCarMarker(routeEvent);
        this.updateCompassMarker(routeEvent);
        if (this.currentNaviData != null) {
            this.animateNaviLocation_(this.currentNaviData, routeEvent);
        } else {
            this.animateNaviLocation_(routeEvent, routeEvent);
        }
        // In MODE_OVERVIEW the camera is fitted only for the first event so a user-adjusted
        // overview is not moved; remaining overview refits through scheduleCameraRefresh, and
        // bounce moves nothing.
        NaviMode mode = this.naviMode;
        if (mode == NaviMode.MODE_OVERVIEW) {
            if (!this.firstRouteShown) {
                this.updateCamera_(routeEvent, this.firstRouteShown, mode, mode);
            }
        } else {
            this.updateCamera_(routeEvent, this.firstRouteShown, mode, mode);
        }
        this.firstRouteShown = true;
        NaviMode currentMode = this.naviMode;
        // Follow modes erase from the camera-change listener; bounce and the overviews have no
        // follow camera, so travelled parts are erased here from the attached location.
        if ((NaviMode.MODE_BOUNCE == currentMode || NaviMode.MODE_OVERVIEW == currentMode || NaviMode.MODE_REMAINING_OVERVIEW == currentMode) && routeEvent.isValidAttach()) {
            this.updateRouteAttachments(routeEvent.getAttachedLocation(), false);
        }
        this.currentNaviData = routeEvent;
        for (NaviLayer naviLayer : naviLayers) {
            naviLayer.onUpdateAttachedPoint(routeEvent);
        }
    }

    public void onAddBackupRoutes(ArrayList<RouteData> routeDataList){
    }

    public void onRouteDidChange(RouteData routeData, ArrayList<TrafficItem> TrafficItems) {
    }

    public void onGpsStrongNotify(){
    }

    public void onGpsWeakNotify(){
    }

    public void onGpsRssiChanged(int rssi){
    }

    /**
     * Any previous overlay is removed before the checks, so an old intersection never stays after
     * a new one is suppressed. The overlay is placed in getIntersectionBound and panel 2 is shown
     * without a bitmap.
     */
    @Override
    public void onShowEnlargedIntersectionVector(byte[] data) {
        TLog.d("[CarNavigation]", 4, "Enlarged Vector data");
        if (this.enlargedIntersectionOverlay != null) {
            this.enlargedIntersectionOverlay.remove();
            this.enlargedIntersectionOverlay = null;
        }
        if (!this.enlargedIntersectionVisible) {
            return;
        }
        if (this.naviPanel == null) {
            return;
        }
        if (this.isInOverviewMode()) {
            return;
        }
        IntersectionOverlayOptions options = new IntersectionOverlayOptions().bounds(this.getIntersectionBound()).data(data);
        this.enlargedIntersectionOverlay = this.cameraController.addIntersectionOverlay(options);
        this.naviPanel.showEnlargedIntersection(null, true);
        this.naviPanel.addIntersectionClickListener(this.panelCallback);
        if (this.enlargedIntersectionListener != null) {
            this.enlargedIntersectionListener.onShowEnlargedIntersection();
        }
        for (NaviLayer naviLayer : naviLayers) {
            naviLayer.onEnlargedIntersectionShown(Boolean.TRUE);
        }
        this.setPanelVisbleByNaviModel(this.naviMode);
        this.hideTrafficBar();
    }

    @Override
    public void onReserveEvent() {}

    @Override
    public void onReserveEventEnd() {}

    /**
     * Removes the markers from the map, unlike hideElectronicEyeMarkers, so new data has to arrive
     * before they show again.
     */
    @Override
    public void onHideElectronicEye() {
        this.clearElectronicEyeMarkers();
    }

    /**
     * Re-enables clearAllRouteUI during navigation.
     */
    @Override
    public void onRouteUiReady() {
        this.routeUiReady = true;
    }

    @Override
    public void onUpdateHighwayGuidance(HighwayGuidance data) {
        ResetAreaView panel = this.servicePanel;
        if (panel != null) {
            panel.updateFromNaviData(data);
        }
    }

    @Override
    public void onUpdateParallelRoadStatus(ParallelRoadStatus status) {
        if (this.naviInfoPanel != null) {
            this.naviInfoPanel.setParallelRoadStatus(status);
        }
    }

    /**
     * The text is not used; the bubble marker, view and cache are all dropped.
     */
    @Override
    public void onHideTrafficBubble(String text) {
        clearInfoWindow();
    }

    /**
     * With bubbles disabled any existing bubble is removed. Otherwise it is rebuilt only when text
     * or position changed, then hidden and handed to updateServiceAreaMarker, which shows it only
     * outside overview and without a vector intersection.
     */
    @Override
    public void onShowTrafficBubble(String text, LatLng position, int timeMin, int distanceM) {
        if (this.tencentMap == null) {
            return;
        }

        if (!trafficBubbleEnabled) {
            onHideTrafficBubble(text);
        } else {
            // The time text is the minute count followed by a fixed unit suffix, and the cache key
            // is that text joined with the formatted distance.
            String timeText = timeMin + "分钟";
            String distText = RouteTimeUtils.formatDistance(distanceM, false);
            if (!this.isInfoWindowShowing(timeText + distText, position)) {
                this.showInfoWindow(timeText, distText, position);
                this.guideInfoText = timeText + distText;
                this.infoWindowPoint = position;
            }
            if (this.infoWindowMarker != null) {
                this.infoWindowMarker.setVisible(false);
            }
            updateServiceAreaMarker();
        }

    }

    /**
     * Coordinates are compared exactly, so even a tiny shift in position re-renders the bubble.
     */
    private boolean isInfoWindowShowing(String titleText, LatLng latlng) {
        return this.guideInfoText != null && this.guideInfoText.equals(titleText) && latlng.getLatitude() == this.infoWindowPoint.getLatitude() && latlng.getLongitude() == this.infoWindowPoint.getLongitude();
    }

    /**
     * Uses the last event's attached location when it is valid, else its raw location; before any
     * event it uses the car marker, and with neither it returns null.
     */
    private LatLng getCarPosition() {
        if (this.currentNaviData != null) {
            return this.currentNaviData.isValidAttach() ? this.currentNaviData.getAttachedLocation() : this.currentNaviData.getRawLocation();
        } else {
            return this.carMarker == null ? null : this.carMarker.getPosition();
        }
    }

    /**
     * Returns -1 when there is no current route, no id or no recorded index; callers treat -1 as
     * unknown.
     */
    private int getCurrMainPrePointIndex() {
        int n = -1;
        if(null == this.currentRoute) {
            return n;
        }

        String routeId = this.currentRoute.getRouteId();
        if(null == routeId) {
            return n;
        }

        if(this.routeAttachIndexes == null || !this.routeAttachIndexes.containsKey(routeId)) {
            return n;
        }

        Integer m = this.routeAttachIndexes.get(routeId);
        if(null == m) {
            return n;
        }

        return m.intValue();
    }

    /**
     * The cached text and position are reset too, so the next bubble is always rebuilt.
     */
    private void clearInfoWindow() {
        if (this.infoWindowMarker != null) {
            this.infoWindowMarker.remove();
            this.infoWindowMarker = null;
            this.infoWindowView = null;
            this.guideInfoText = null;
            this.infoWindowPoint = null;
        }

    }

    public void onShowGuidedLaneInfo(GuidedLaneInfo info) {
    }

    public void onUpdateTraffic(String routeId, int startIndex, int endIndex, ArrayList<LatLng> points, ArrayList<TrafficItem> trafficItems, boolean isRefresh) {
    }

    /**
     * Dispatches on mode; in MODE_BOUNCE none of the branches match, so the camera stays where the
     * user left it until bounce ends.
     */
    private void updateCamera_(RouteEvent routeEvent, boolean firstRouteShown, NaviMode naviMode, NaviMode mLastNaviMode) {
        if (this.cameraController != null && this.tencentMap != null) {
            if (naviMode == NaviMode.MODE_3DCAR_TOWARDS_UP) {
                this.update3DCamera(routeEvent, firstRouteShown, naviMode, mLastNaviMode);
            } else if (naviMode == NaviMode.MODE_2DMAP_TOWARDS_NORTH) {
                this.moveMapTo(routeEvent, firstRouteShown);
            } else if (naviMode == NaviMode.MODE_OVERVIEW) {
                this.resetOverviewCamera();
            } else if (naviMode == NaviMode.MODE_REMAINING_OVERVIEW) {
                this.scheduleCameraRefresh(mLastNaviMode);
            }
        }
    }

    // In remaining overview the bounds are refitted only on every fifth update
    private void scheduleCameraRefresh(NaviMode mode) {
        if (this.bounceCounter % 5 == 0 || mode != NaviMode.MODE_REMAINING_OVERVIEW) {
            this.fitCameraToIndex(this.getCurrMainPrePointIndex());
        }
        // The counter runs 1 to 5 and refits happen when it reads 0 or 5, so updates 1, 6, 11 and
        // so on refit.
        this.bounceCounter = this.bounceCounter % 5 + 1;
    }

    /**
     * Bearing is 360 minus the heading, e.g. 90 gives 270. After the first event, the same mode
     * and a move under 100 m use the controller's smooth move; a mode change or a longer jump uses
     * animateCameraUpdate. From setNaviMode, data is currentNaviData itself, so the distance is 0.
     */
    private void update3DCamera(RouteEvent data, boolean animated, NaviMode mode, NaviMode previousMode) {
        LatLng carPos = data.getAttachedLocation();
        float bearing = 360f - data.getAttachedDirection();
        float zoom = this.computeEnlargedZoom(data);
        float tilt = this.computeFollowTilt(data);
        if (animated) {
            LatLng newPos = data.getAttachedLocation();
            LatLng oldPos = this.currentNaviData != null ? this.currentNaviData.getAttachedLocation() : null;
            double distance = newPos != null && oldPos != null ? GeoUtils.distance(oldPos.latitude, oldPos.longitude, newPos.latitude, newPos.longitude) : 0.0D;
            if (mode == previousMode && distance < 100.0D) {
                this.moveCameraPosition(carPos, bearing, tilt, zoom, true);
            } else {
                CameraPosition position = CameraPosition.builder().target(carPos).bearing(bearing).tilt(tilt).zoom(zoom).build();
                this.animateCameraUpdate(CameraUpdateFactory.newCameraPosition(position), carPos);
            }
        } else {
            CameraPosition position = CameraPosition.builder().target(carPos).bearing(bearing).tilt(tilt).zoom(zoom).build();
            this.animateCameraUpdate(CameraUpdateFactory.newCameraPosition(position), carPos);
        }

    }

    /**
     * Reloads bundled assets with the current resFlag for markers without a custom icon, plus the
     * car and compass markers. Each loaded bitmap is recycled after its descriptor is set.
     */
    private void applyPendingIcons() {
        if (this.pendingIconRefresh) {
            Bitmap mBitmap;
            if (this.startMarker != null && this.startPointIcon == null) {
                mBitmap = GeoUtils.loadBitmap(this.getContext(), "line_start_point.png", this.resFlag);
                this.startMarker.setIcon(BitmapDescriptorFactory.fromBitmap(mBitmap));
                BitmapUtils.recycle(mBitmap);
            }

            if (this.realStartMarker != null && this.realStartIcon == null) {
                mBitmap = GeoUtils.loadBitmap(this.getContext(), "line_start_point.png", this.resFlag);
                this.realStartMarker.setIcon(BitmapDescriptorFactory.fromBitmap(mBitmap));
                BitmapUtils.recycle(mBitmap);
            }

            if (this.endMarker != null && this.endPointIcon == null) {
                mBitmap = GeoUtils.loadBitmap(this.getContext(), "line_end_point.png", this.resFlag);
                this.endMarker.setIcon(BitmapDescriptorFactory.fromBitmap(mBitmap));
                BitmapUtils.recycle(mBitmap);
            }

            if (this.realEndMarker != null && this.realEndIcon == null) {
                mBitmap = GeoUtils.loadBitmap(this.getContext(), "line_real_end_point.png", this.resFlag);
                this.realEndMarker.setIcon(BitmapDescriptorFactory.fromBitmap(mBitmap));
                BitmapUtils.recycle(mBitmap);
            }

            if (this.wayPointMarkers.size() > 0 && this.wayPointIcons == null) {
                mBitmap = GeoUtils.loadBitmap(this.getContext(), "line_pass_point.png", this.resFlag);
                Iterator<Marker> markerIterator = this.wayPointMarkers.iterator();

                while (markerIterator.hasNext()) {
                    Marker marker = markerIterator.next();
                    marker.setIcon(BitmapDescriptorFactory.fromBitmap(mBitmap));
                }

                BitmapUtils.recycle(mBitmap);
            }

            if (null != this.carMarker) {
                mBitmap = GeoUtils.loadBitmap(this.getContext(), "navi_marker_location.png", this.resFlag);
                this.carMarker.setIcon(BitmapDescriptorFactory.fromBitmap(mBitmap));
                BitmapUtils.recycle(mBitmap);
            }

            if (null != this.compassMarker) {
                if (this.nightStatus) {
                    mBitmap = GeoUtils.loadBitmap(this.getContext(), "navi_location_compass_nav_night.png", this.resFlag);
                } else {
                    mBitmap = GeoUtils.loadBitmap(this.getContext(), "navi_location_compass_nav.png", this.resFlag);
                }
                this.compassMarker.setIcon(BitmapDescriptorFactory.fromBitmap(mBitmap));
                BitmapUtils.recycle(mBitmap);
            }

            this.pendingIconRefresh = false;
        }

    }

    /**
     * Any running animation is stopped first. The update runs over 10 ms, and layers are told only
     * when it finishes, not when it is cancelled.
     */
    private void animateCameraTo(CameraUpdate cameraupdate) {
        if (this.tencentMap != null) {
            this.tencentMap.stopAnimation();
            this.tencentMap.animateCamera(cameraupdate, 10L, new TencentMap.CancelableCallback() {

                public void onCancel() {
                }

                public void onFinish() {
                    Iterator<NaviLayer> iterator = naviLayers.iterator();

                    while (iterator.hasNext()) {
                        NaviLayer layer = iterator.next();
                        layer.onCameraAnimationFinished();
                    }
                }
            });
        }
    }

    /**
     * The map's own animation is stopped before the controller animates, so two camera animations
     * do not run at once.
     */
    private void animateCameraUpdate(CameraUpdate update, LatLng target) {
        if (this.tencentMap != null) {
            this.tencentMap.stopAnimation();
        }

        if (this.cameraController != null) {
            this.cameraController.animateCamera(update, target);
        }
    }

    private void moveCameraPosition(LatLng target, float bearing, float tilt, float zoom, boolean animated) {
        if (this.tencentMap != null) {
            this.tencentMap.stopAnimation();
        }

        if (this.cameraController != null) {
            this.cameraController.moveCamera(target, bearing, tilt, zoom, animated);
        }
    }

    /**
     * Only moves the start of the origin-destination line, linearly from the previous position to
     * the new one; halfway from latitude 39.000 to 39.002 gives 39.001. The duration is one-shot
     * and is reset to 990 ms for the next call.
     */
    private void animateNaviLocation_(RouteEvent prev, RouteEvent route) {
        LatLng startPos = prev.isValidAttach() ? prev.getAttachedLocation() : prev.getRawLocation();
        LatLng endPos = route.isValidAttach() ? route.getAttachedLocation() : route.getRawLocation();
        ValueAnimator LocationAnim = ValueAnimator.ofFloat(0f, 1f);
        LocationAnim.setInterpolator(new LinearInterpolator());
        LocationAnim.setDuration(this.animationDurationMs);
        this.animationDurationMs = 990;
        final LatLng currentStartPos = startPos;
        final LatLng currentEndPos = endPos;
        LocationAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            public void onAnimationUpdate(ValueAnimator valueanimator) {
                float animValue = ((Float)valueanimator.getAnimatedValue()).floatValue();
                LatLng animPos = new LatLng((currentEndPos.latitude - currentStartPos.latitude) * (double)animValue + currentStartPos.latitude, (currentEndPos.longitude - currentStartPos.longitude) * (double)animValue + currentStartPos.longitude);
                updateOdLineStart(animPos);
            }
        });
        LocationAnim.start();
    }

    /**
     * Rebuilds the two-point line each frame with the route destination as the fixed end.
     */
    private void updateOdLineStart(LatLng start) {
        if (this.odPolyline == null) {
            return;
        } else {
            ArrayList<LatLng> list = new ArrayList<LatLng>();
            list.add(start);
            list.add(this.currentRoute.to.point.toLatLng());
            this.odPolyline.setPoints(list);
        }
    }

    /**
     * The end point is the last route point; the real end comes from the end POI and keeps its
     * previous value when the route has none. With no icon and hiding requested the marker is
     * removed; an existing one is moved, otherwise one is created from the custom icon or the
     * bundled asset.
     */
    private void updateEndMarkers(RouteOverlayData naviRenderData) {
        if(naviRenderData.getPoints() != null) {
            if(naviRenderData.getPoints().size() != 0) {
                int pointCount = naviRenderData.getPoints().size();
                this.endPoint = naviRenderData.getPoints().get(pointCount - 1);
                NaviPoi endPoiTmp = naviRenderData.getEndPoi();
                if(endPoiTmp != null) {
                    this.realEndPoint = new LatLng(endPoiTmp.getLatitude(), endPoiTmp.getLongitude());
                }

                if(this.endPointIcon == null && this.hideEndIcon) {
                    if(this.endMarker != null) {
                        this.endMarker.remove();
                    }

                    this.endMarker = null;
                } else if(this.endMarker != null) {
                    this.endMarker.setPosition(this.endPoint);
                } else {
                    if(this.endPointIcon == null || this.endPointIcon.isRecycled()) {
                        Bitmap tempIcon = GeoUtils.loadBitmap(this.getContext(), "line_end_point.png", this.resFlag);
                        this.endMarker = this.tencentMap.addMarker((new MarkerOptions(this.endPoint)).anchor(0.5F, 0.5F).icon(BitmapDescriptorFactory.fromBitmap(tempIcon)).zIndex(-500.0F));
                    } else {
                        this.endMarker = this.tencentMap.addMarker((new MarkerOptions(this.endPoint)).anchor(0.5F, 0.5F).icon(BitmapDescriptorFactory.fromBitmap(this.endPointIcon)).zIndex(-500.0F));
                    }
                    this.endMarker.setInfoWindowEnable(this.infoWindowEnable);
                }

                if(this.realEndIcon == null && this.hideRealEndIcon) {
                    if(this.realEndMarker != null) {
                        this.realEndMarker.remove();
                    }

                    this.realEndMarker = null;
                } else if(this.realEndMarker != null) {
                    this.realEndMarker.setPosition(this.realEndPoint);
                } else {
                    if(this.realEndIcon == null || this.realEndIcon.isRecycled()) {
                        Bitmap realTempIcon = GeoUtils.loadBitmap(this.getContext(), "line_real_end_point.png", this.resFlag);
                        this.realEndMarker = this.tencentMap.addMarker((new MarkerOptions(this.realEndPoint)).anchor(0.5F, 1.0F).icon(BitmapDescriptorFactory.fromBitmap(realTempIcon)).zIndex(-490.0F));
                    } else {
                        this.realEndMarker = this.tencentMap.addMarker((new MarkerOptions(this.realEndPoint)).anchor(0.5F, 1.0F).icon(BitmapDescriptorFactory.fromBitmap(this.realEndIcon)).zIndex(-490.0F));
                    }

                    this.realEndMarker.setInfoWindowEnable(this.infoWindowEnable);
                }

            }
        }
    }

    /**
     * Only during navigation. The car marker is created on the first event with zIndex 910, above
     * the compass at 900, and flat so it turns with the map; every event then moves it.
     */
    private void updateCarMarker(RouteEvent prestion) {
        if (this.tencentMap != null && this.naviStarted) {
            if (this.carMarker == null) {
                Bitmap carIcon;
                if (this.carIcon != null && !this.carIcon.isRecycled()) {
                    carIcon = this.carIcon;
                } else {
                    carIcon = GeoUtils.loadBitmap(this.getContext(), "navi_marker_location.png", resFlag);
                }

                this.carMarker = this.tencentMap.addMarker((new MarkerOptions(prestion.getAttachedLocation())).anchor(0.5f, 0.5f).icon(BitmapDescriptorFactory.fromBitmap(carIcon)).zIndex(910f).flat(true).clockwise(false));
                this.carMarker.setInfoWindowEnable(this.infoWindowEnable);
            }
            this.moveMarker(this.carMarker, prestion, 0);
        }
    }

    /**
     * The icon is chosen by day or night with the custom bitmap first, and visibility is
     * re-evaluated on every event, so a per-mode compass setting takes effect at the next update.
     */
    private void updateCompassMarker(RouteEvent mPresentation) {
        if (this.tencentMap != null && this.naviStarted) {
            if (this.compassMarker == null) {
                Bitmap compassIcon;
                if (this.compassIconDay != null && !this.compassIconDay.isRecycled() && !this.nightStatus) {
                    compassIcon = this.compassIconDay;
                } else if (this.compassIconNight != null && !this.compassIconNight.isRecycled() && this.nightStatus) {
                    compassIcon = this.compassIconNight;
                } else {
                    compassIcon = GeoUtils.loadBitmap(this.getContext(), this.nightStatus ? "navi_location_compass_nav_night.png" : "navi_location_compass_nav.png", this.resFlag);
                }

                this.compassMarker = this.tencentMap.addMarker((new MarkerOptions(mPresentation.getAttachedLocation())).anchor(0.5f, 0.5f).zIndex(900f).icon(BitmapDescriptorFactory.fromBitmap(compassIcon)).flat(true));
                this.compassMarker.setInfoWindowEnable(false);
            }
            if (this.isCompassHidden()) {
                this.compassMarker.setVisible(false);
            } else {
                this.compassMarker.setVisible(true);
            }
            this.moveMarker(this.compassMarker, mPresentation, 1);
        }
    }

    private void setOdLineLevel(int level) {
        if (this.odPolyline != null) {
            this.odPolyline.setLevel(level);
        }
    }

    /**
     * Overviews drop the enlarged intersection. Bounce resolves one level through lastNaviMode,
     * and a lastNaviMode of MODE_BOUNCE is logged instead of recursing, which bounds the
     * recursion.
     */
    private void setPanelVisbleByNaviModel(NaviMode naviMode) {
        if (naviMode != NaviMode.MODE_OVERVIEW && naviMode != NaviMode.MODE_REMAINING_OVERVIEW) {
            if (naviMode == NaviMode.MODE_BOUNCE) {
                if (this.lastNaviMode != NaviMode.MODE_BOUNCE) {
                    this.setPanelVisbleByNaviModel(this.lastNaviMode);
                } else {
                    TLog.e("[CarNavigation]", 1, "mLastNaviMode: MODE_BOUNCE");
                }
            }
        } else {
            this.hideEnlargedIntersection();
        }
    }

    private void clearElectronicEyeMarkers() {
        Iterator<Marker> red = this.electronicEyeMarkers.iterator();

        while (red.hasNext()) {
            Marker mapEyeMarker = red.next();
            mapEyeMarker.remove();
        }
        this.electronicEyeMarkers.clear();
    }

    /**
     * Walks the eyes from last to first, reusing markers from the front of the old list and
     * creating new ones when it runs out; old markers left over are removed after the loop. Each
     * eye bitmap is recycled after use, so the ElectronicEye objects cannot be shown twice. The
     * markers stay hidden if the mode's flag is off.
     */
    @Override
    public void onShowElectronicEye(ArrayList<ElectronicEye> eyes) {
        if (this.tencentMap == null) {
            return;
        } else {
            ListIterator<ElectronicEye> mapEyeListIt = eyes.listIterator(eyes.size());
            ArrayList<Marker> markers = new ArrayList<Marker>();
            while (mapEyeListIt.hasPrevious()) {
                ElectronicEye mapEyeInfo = mapEyeListIt.previous();
                Bitmap eyeBitmap = mapEyeInfo.icon;
                LatLng position = mapEyeInfo.position;
                if (eyeBitmap != null && !eyeBitmap.isRecycled()) {
                    Marker leftMarker;
                    if (this.electronicEyeMarkers.size() == 0) {
                        // alignRight anchors the bitmap's bottom-right corner on the position,
                        // otherwise its bottom-left corner.
                        leftMarker = this.tencentMap.addMarker((new MarkerOptions(position)).icon(BitmapDescriptorFactory.fromBitmap(eyeBitmap)).anchor(mapEyeInfo.alignRight ? 1.0F : 0.0F, 1.0F).zIndex(-100.0F).visible(true).fastLoad(false));
                        markers.add(leftMarker);
                    } else {
                        leftMarker = this.electronicEyeMarkers.get(0);
                        leftMarker.setPosition(position);
                        leftMarker.setIcon(BitmapDescriptorFactory.fromBitmap(eyeBitmap));
                        leftMarker.setAnchor(mapEyeInfo.alignRight ? 1.0F : 0.0F, 1.0F);
                        markers.add(leftMarker);
                        this.electronicEyeMarkers.remove(0);
                    }
                    BitmapUtils.recycle(eyeBitmap);
                } else {
                    TLog.e("[CarNavigation]", 1, "[onShowElectronicEyeMarker] nul or recycled!");
                }
            }
            this.clearElectronicEyeMarkers();
            this.electronicEyeMarkers = markers;
            if (this.shouldShowElectronicEye()) {
                this.hideElectronicEyeMarkers();
            }

        }
    }

    /**
     * Redraws the current route's line with mapColors(false), the navi colors, at zIndex 110 above
     * backup lines. It also resets the turn arrow and camera bounds, and does nothing while
     * currentRoute is null.
     */
    private void refreshRouteLine(RouteOverlayData naviRenderData) {
        Polyline oldPolylineData;
        if (this.currentRoute == null) {
            return;
        }
        oldPolylineData = this.findRoutePolyline(naviRenderData.getRouteId());
        if (oldPolylineData != null) {
            oldPolylineData.remove();
        }

        RouteTrafficStatus routestatus = RouteTimeUtils.toTrafficStatus(naviRenderData.route);
        int[] colorsTypes = this.mapColors(routestatus.getPolylineColors(), false);
        PolylineOptions polylineOptions = new PolylineOptions();
        polylineOptions.addAll(naviRenderData.getPoints()).arrow(true).arrowTexture(BitmapDescriptorFactory.fromAsset("tencentmap/navisdk/color_arrow_texture.png")).color(-16711936).eraseColor(this.eraseColor).lineType(0).arrowSpacing(this.arrowSpacing).zIndex(110).level(1).width(this.naviLineWidth).clickable(true).colors(colorsTypes, this.toIntArray(routestatus.getPolylineIndexs()));
        Polyline polyline = this.tencentMap.addPolyline(polylineOptions);
        polyline.setTag(naviRenderData);
        if (this.routeEraseType == 1) {
            polyline.setEraseable(true);
        }

        if (this.routePolylines != null) {
            this.routePolylines.put(naviRenderData.getRouteId(), polyline);
        }
        this.lastTurnIndex = -1;
        this.refreshCameraBounds();
    }

    /**
     * Only in AUTO_MODE: night is recomputed from each attached location and applied only when it
     * differs from the current status.
     */
    private void updateDayNightFromLocation(RouteEvent data){
        if(null == data || DayNightMode.AUTO_MODE != this.dayNightMode) {
            return;
        }else {
            FlagUtils.updateLocation(data.getAttachedLocation());
            boolean bNightFlag = FlagUtils.isNight();
            if(this.nightStatus != bNightFlag) {
                this.applyDayNight(bNightFlag);
            }
        }
    }

    /**
     * Maps traffic type codes to colors, the follow set when the flag is true, otherwise the navi
     * set; unknown codes take type 3's color. E.g. [0, 2, 7] with false gives [naviColorType0,
     * naviColorType2, naviColorType3]. A null or empty list gives null.
     */
    private int[] mapColors(ArrayList<Integer> polylineColor, boolean isCurrentRoute) {
        if (polylineColor != null && polylineColor.size() > 0) {
            int i = polylineColor.size();
            int[] colors = new int[i];

            for (int j = 0; j < i; ++j) {
                int type = polylineColor.get(j);
                switch (type) {
                    case 0:
                        colors[j] = isCurrentRoute ? this.followColorType0 : this.naviColorType0;
                        break;
                    case 1:
                        colors[j] = isCurrentRoute ? this.followColorType1 : this.naviColorType1;
                        break;
                    case 2:
                        colors[j] = isCurrentRoute ? this.followColorType2 : this.naviColorType2;
                        break;
                    case 3:
                        colors[j] = isCurrentRoute ? this.followColorType3 : this.naviColorType3;
                        break;
                    case 4:
                        colors[j] = isCurrentRoute ? this.followColorType4 : this.naviColorType4;
                        break;
                    default:
                        colors[j] = isCurrentRoute ? this.followColorType3 : this.naviColorType3;
                }
            }
            return  colors;
        }else
        return null;
    }

    //数据转义
    private int[] toIntArray(List<Integer> list) {
        // Unboxes element by element; a null or empty list gives null rather than an empty array.
        if (list != null && list.size() > 0) {
            int size = list.size();
            int[] result = new int[size];

            for (int index = 0; index < size; ++index) {
                result[index] = list.get(index);
            }
            return result;
        }
        return null;
    }

    /**
     * Requires a route id that already has a line, at least two points, and color and index lists
     * that are not null, though they may be empty.
     */
    private boolean isTrafficStatusValid(RouteTrafficStatus trafficStatus) {
        if (trafficStatus == null) {
            return false;
        } else {
            ArrayList<LatLng> points = trafficStatus.getPoints();
            ArrayList<Integer> colors = trafficStatus.getPolylineColors();
            ArrayList<Integer> indexs = trafficStatus.getPolylineIndexs();
            String routeId = trafficStatus.getRouteId();
            if (routeId != null && this.routePolylines != null && this.routePolylines.get(routeId) != null && points != null && points.size() > 1 && colors != null && indexs != null) {
                return true;
            } else {
                TLog.e("carnaviview", 1, "notValidForTrafficStatus");
                return false;
            }
        }
    }

    /**
     * Fills unset margins with defaults of 10, 5 and 10 dp. Width is the screen width minus the
     * side margins, height is width over the aspect ratio, and the top moves down by the progress
     * panel when shown. E.g. screen 1080, sides 30, top 15, progress 144, ratio 1.25 gives
     * Rect(30, 159, 1050, 975).
     */
    private Rect getIntersectionBound() {
        if (this.intersectionMarginLeft == -1) {
            this.intersectionMarginLeft = (int)RouteTimeUtils.dpToPx(this.getContext(), 10.0F);
        }

        if (this.intersectionMarginTop == -1) {
            this.intersectionMarginTop = (int)RouteTimeUtils.dpToPx(this.getContext(), 5.0F);
        }

        if (this.intersectionMarginRight == -1) {
            this.intersectionMarginRight = (int)RouteTimeUtils.dpToPx(this.getContext(), 10.0F);
        }

        float width = RouteTimeUtils.getScreenWidth(this.getContext()) - (this.intersectionMarginLeft + this.intersectionMarginRight) * 1.0F;
        float height = width / this.enlargedAspectRatio;
        int progressPanelHeight = 0;
        if (this.enlargedProgressVisible) {
            progressPanelHeight = (int)RouteTimeUtils.dpToPx(this.getContext(), ENLARGED_PROGRESS_PANEL_HEIGHT_DP);
        }

        return new Rect(this.intersectionMarginLeft, this.intersectionMarginTop + progressPanelHeight, (int) width + this.intersectionMarginLeft, (int) (this.intersectionMarginTop + height + progressPanelHeight));
    }

    /**
     * Returns a new list of every stored route, the current one included, in HashMap iteration
     * order rather than route order.
     */
    private ArrayList<Route> getRouteList() {
        if (this.backupRoutes == null) {
            return null;
        } else {
            ArrayList<Route> list = new ArrayList<Route>(5);
            Iterator<Map.Entry<String, Route>> iterator = this.backupRoutes.entrySet().iterator();

            while (iterator.hasNext()) {
                Map.Entry<String, Route> next = iterator.next();
                if (next != null && next.getValue() != null) {
                    TLog.i("[CarNavigation]", 1, "getRouteList " + next.getValue().getRouteId());
                    list.add(next.getValue());
                }
            }

            return list;
        }
    }

    /**
     * Returns null for an unknown id or a route without points, so callers need only one check.
     */
    private List<LatLng> findRoutePoints(String routeId) {
        if (this.backupRoutes != null) {
            Route route = this.backupRoutes.get(routeId);
            if (route != null) {
                List<LatLng> routePoints = route.points;
                if (routePoints != null && !routePoints.isEmpty()) {
                    return routePoints;
                }
            }
        }
        return null;
    }

    private Polyline findRoutePolyline(String routeId) {
        if (routeId != null && this.routePolylines != null) {
            Polyline polyline = this.routePolylines.get(routeId);
            if (polyline != null) {
                return polyline;
            }
        }
        return null;
    }

    /**
     * Works like updateEndMarkers for the start: the first route point, and the real start from
     * the start POI, which keeps its previous value when absent.
     */
    private void drawStartMarkers(RouteOverlayData data) {
        Bitmap bitmap;
        if (data.getPoints() != null && data.getPoints().size() != 0) {
            this.startPoint = data.getPoints().get(0);
            NaviPoi startPoi = data.getStartPoi();
            if (startPoi != null) {
                this.realStartPoint = new LatLng(startPoi.getLatitude(), startPoi.getLongitude());
            }
            if (this.startPointIcon == null && this.hideStartIcon) {
                if (this.startMarker != null) {
                    this.startMarker.remove();
                }

            } else {
                if (this.startMarker != null) {
                    this.startMarker.setPosition(this.startPoint);
                } else {
                    if (this.startPointIcon != null && !this.startPointIcon.isRecycled()) {
                        this.startMarker = this.tencentMap.addMarker((new MarkerOptions(this.startPoint)).anchor(0.5F, 0.5F).icon(BitmapDescriptorFactory.fromBitmap(this.startPointIcon)).zIndex(-500F));
                    } else {
                        bitmap = GeoUtils.loadBitmap(this.getContext(), "line_start_point.png", this.resFlag);
                        this.startMarker = this.tencentMap.addMarker((new MarkerOptions(this.startPoint)).anchor(0.5F, 0.5F).icon(BitmapDescriptorFactory.fromBitmap(bitmap)).zIndex(-500F));
                    }

                    this.startMarker.setInfoWindowEnable(this.infoWindowEnable);
                }
            }

            if (this.realStartIcon == null && this.hideRealStartIcon) {
                if (this.realStartMarker != null) {
                    this.realStartMarker.remove();
                }

            } else {
                if (this.realStartMarker != null) {
                    this.realStartMarker.setPosition(this.realStartPoint);
                } else {
                    if (this.realStartIcon != null && !this.realStartIcon.isRecycled()) {
                        this.realStartMarker = this.tencentMap.addMarker((new MarkerOptions(this.realStartPoint)).anchor(0.5F, 1.0F).icon(BitmapDescriptorFactory.fromBitmap(this.realStartIcon)).zIndex(-490F));
                    } else {
                        bitmap = GeoUtils.loadBitmap(this.getContext(), "line_real_start_point.png", this.resFlag);
                        this.realStartMarker = this.tencentMap.addMarker((new MarkerOptions(this.realStartPoint)).anchor(0.5F, 1.0F).icon(BitmapDescriptorFactory.fromBitmap(bitmap)).zIndex(-490F));
                    }

                    this.realStartMarker.setInfoWindowEnable(this.infoWindowEnable);
                }

            }
        }
    }

    /**
     * Shown only outside overview and when both panels exist.
     */
    private void showTrafficBar() {
        if (this.naviPanel != null && this.naviInfoPanel != null && !this.isInOverviewMode()) {
            this.naviInfoPanel.setTrafficBarVisible(true);
        }
    }

    /**
     * Erases every route with a recorded index up to position. Without force, a move under 0.00002
     * degrees in both axes, about 2 m of latitude, is skipped. force is used after a route switch,
     * when the same position must still be erased on the newly drawn lines.
     */
    private void updateRouteAttachments(LatLng position, boolean force) {
        if (this.currentRoute != null && this.routeAttachIndexes != null) {
            if (!force && this.lastCameraTarget != null && position != null) {
                if (Math.abs(position.latitude - this.lastCameraTarget.latitude) < 0.00002d && Math.abs(position.longitude - this.lastCameraTarget.longitude) < 0.00002d) {
                    return;
                }
            }

            this.lastCameraTarget = position;
            Iterator<String> itor = this.routeAttachIndexes.keySet().iterator();

            while (itor.hasNext()) {
                String next = itor.next();
                Integer attachIndex = this.routeAttachIndexes.get(next);
                if (attachIndex != null) {
                    this.eraseRouteTo(attachIndex.intValue(), position, next);
                }
            }

        }
    }

    /**
     * Requires a current route and a valid status whose route is in backupRoutes. Ferry handling
     * runs first, then the current route gets the navi colors and others the follow colors, and
     * the width is applied again.
     */
    private void updateRouteTraffic(RouteTrafficStatus trafficStatus) {
        if (this.currentRoute != null && this.isTrafficStatusValid(trafficStatus)) {
            TLog.i("carnaviview", 1, "updateTraffic=" + trafficStatus.getRouteId());
            if (this.routePolylines != null) {
                Polyline polyline = this.routePolylines.get(trafficStatus.getRouteId());
                if (polyline != null) {
                    if (this.backupRoutes != null) {
                        Route route = this.backupRoutes.get(trafficStatus.getRouteId());
                        if (route != null) {
                            ArrayList<LatLng> points = trafficStatus.getPoints();
                            ArrayList<Integer> colors = trafficStatus.getPolylineColors();
                            ArrayList<Integer> indexs = trafficStatus.getPolylineIndexs();
                            this.updateFerryRoute(route, points, colors, indexs);
                            polyline.setColors(trafficStatus.getRouteId().equals(this.currentRoute.getRouteId()) ? this.mapColors(colors, false) : this.mapColors(colors, true), this.toIntArray(indexs));
                            polyline.setWidth((float)this.naviLineWidth);
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs only when the route has render segments and the index and color lists have the same
     * non-zero length, and it is called before the lists are turned into colors.
     */
    private void updateFerryRoute(Route route, ArrayList<LatLng> points, ArrayList<Integer> colors, ArrayList<Integer> indexs) {
        boolean hasFerry = route != null && route.mRenderSegments != null && route.mRenderSegments.size() != 0;
        if (hasFerry) {
            int size = indexs.size();
            if (size != 0 && size == colors.size()) {
                TLog.i("CarNaviView", 1, "hasFerry");
                FerryRouteHelper.applyFerryTraffic(this.currentRoute, points, colors, indexs);
            }
        }
    }

    /**
     * Switches the current route to another id already in backupRoutes; an unknown id is logged
     * and the same id does nothing. All lines are redrawn, backups first and then the current one,
     * erased at once, given their levels, and layers are told the new id.
     */
    @Override
    public void onInnerRouteDidChange(Route routeData) {
        TLog.i("[CarNavigation]", 1, "onInnerRouteDidChange : " + (routeData != null ? routeData.getRouteId() : "null!"));
        if (routeData != null && this.routePolylines != null) {
            if (routeData.getRouteId() != null && this.currentRoute != null) {
                if (this.backupRoutes.get(routeData.getRouteId()) == null) {
                    TLog.e("[CarNavigation]", 1, "mRoutes without routeID!");
                } else if (routeData.getRouteId().equals(this.currentRoute.getRouteId())) {
                } else {
                    this.currentRoute = this.backupRoutes.get(routeData.getRouteId());
                    this.clearRoutePolylines();
                    Iterator<Map.Entry<String, Route>> iterator = this.backupRoutes.entrySet().iterator();

                    while (iterator.hasNext()) {
                        Map.Entry<String, Route> next = iterator.next();
                        if (next != null && next.getValue() != null && !routeData.getRouteId().equals(next.getValue().getRouteId())) {
                            this.drawBackupRouteLine(new RouteOverlayData(next.getValue()));
                        }
                    }

                    this.refreshRouteLine(new RouteOverlayData(this.currentRoute));
                    if (this.currentNaviData != null) {
                        this.updateRouteAttachments(this.currentNaviData.getAttachedLocation(), true);
                    }

                    this.setAllPolylineLevel(this.currentRoute.getRouteId());
                    Iterator<NaviLayer> naviIterator = this.naviLayers.iterator();
                    while (naviIterator.hasNext()) {
                        NaviLayer layer = naviIterator.next();
                        layer.onRouteChanged(this.currentRoute.getRouteId());
                    }
                }
            }
        }
    }

    /**
     * Applies only to layers of type RouteBubbleLayer; setBackupRoutesHidden passes the inverse of
     * its hidden flag.
     */
    private void setBubbleVisible(boolean visible) {
        for (NaviLayer c : this.naviLayers) {
            if (c instanceof RouteBubbleLayer) {
                ((RouteBubbleLayer)c).setBubbleVisible(visible);
            }
        }
    }

    /**
     * Gives the chosen route zIndex 110 and all others 100, the same values used when current and
     * backup lines are created.
     */
    private void setAllPolylineLevel(String id) {
        if(id == null || id.isEmpty()) {
            return;
        }else if(this.routePolylines == null || this.routePolylines.isEmpty()) {
            return;
        }
        Iterator<String> routeIdIterator = this.routePolylines.keySet().iterator();
        while(true) {
            String nextId;
            Polyline polyline;
            do {
                if(!routeIdIterator.hasNext()) {
                    return;
                }
                nextId = routeIdIterator.next();
                polyline = this.routePolylines.get(nextId);
            }while(polyline == null);

            if(id.equals(nextId)) {
                polyline.setZIndex(110);
            }else {
                polyline.setZIndex(100);
            }
        }
    }

    /**
     * Affects only views constructed after this call, since initMap reads the options inside the
     * constructor.
     */
    public static void setTencentMapOptions(TencentMapOptions options) {
        CarNaviView.mapOptions = options;
    }
}

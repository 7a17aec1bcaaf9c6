/*
 * Wraps the Tencent car navigation view and manager into one layout that guides a driver to the
 * current order's pickup point or destination, and mirrors route and position to the
 * trajectory-sync object trackMap. init inflates the layout, configures the map and registers
 * views and a callback on a manager that is static and shared by every instance. initNavi then
 * builds a sync Order from the NetOrderResult, starts sync, places a marker, moves the camera and
 * asks startRoute for a route. The route-search callback keeps the first RouteData, pushes it to
 * trackMap and starts real or simulated navigation, retrying once on failure before offering a
 * retry popup. From then on naviCallback and CustomTNaviView feed location, remaining distance and
 * time, and traffic into both the on-screen panel and trackMap, while the lifecycle methods
 * forward to the map view and onDestroy and stopNavi detach from the shared manager.
 */
package com.caltevan.driver.view.widget.tencentMap;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caltevan.driver.R;
import com.caltevan.driver.base.heart.HeartbeatService;
import com.caltevan.driver.data.enmus.ServiceState;
import com.caltevan.driver.data.entity.NetOrderResult;
import com.caltevan.driver.util.AppUtil;
import com.caltevan.driver.util.ImageUtil;
import com.caltevan.driver.util.JasonParsons;
import com.caltevan.driver.util.Log.LogF;
import com.caltevan.driver.view.widget.map.navi.DistanceTimeUtils;
import com.caltevan.lib.popup.TextPopup;
import com.caltevan.lib.util.Dip;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.locussynchro.model.Order;
import com.tencent.map.locussynchro.model.SynchroRoute;
import com.tencent.map.navi.INaviView;
import com.tencent.map.navi.TencentNaviCallback;
import com.tencent.map.navi.TencentRouteSearchCallback;
import com.tencent.map.navi.car.CarNaviView;
import com.tencent.map.navi.car.CarRouteSearchOptions;
import com.tencent.map.navi.car.DayNightMode;
import com.tencent.map.navi.car.NaviMode;
import com.tencent.map.navi.car.TencentCarNaviManager;
import com.tencent.map.navi.data.AttachedLocation;
import com.tencent.map.navi.data.CustomizedIcons;
import com.tencent.map.navi.data.GuidedLaneInfo;
import com.tencent.map.navi.data.NaviPoi;
import com.tencent.map.navi.data.NaviTts;
import com.tencent.map.navi.data.NavigationData;
import com.tencent.map.navi.data.ParallelRoadStatus;
import com.tencent.map.navi.data.RouteData;
import com.tencent.map.navi.data.RouteTrafficStatus;
import com.tencent.map.navi.data.TrafficItem;
import com.tencent.map.navi.feedback.screen.percentor.UploadPercentor;
import com.tencent.map.navi.feedback.screen.report.OneKeyReportManager;
import com.tencent.map.screen.ScreenRecordManager;
import com.tencent.map.voice.TtsHelper;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.Polyline;

import java.util.ArrayList;
import java.util.Locale;

public class TNaviMap extends RelativeLayout {
    private CarNaviView naviView; //导航View
    /**
     * Static, so every TNaviMap shares one manager; getInstance creates it with the first context
     * it is given, and each instance must register its own views and callback on it.
     */
    private static TencentCarNaviManager carNaviManager;
    private TTrackMap trackMap;  //轨迹同步
    /**
     * Built in initNavi and read through getOrder; the callbacks write route id, time and
     * remaining distance into it before passing it to trackMap.
     */
    private Order order; //订单描述
    private NetOrderResult orderResult; //远程订单
    private ImageView turnView; //拐弯View
    private TextView bigDistanceView; //距离下拐弯点距离,和下个路名
    private TextView arriveView; //到达目的地
    private LinearLayout naviLayout; //导航界面布局
    private TextView surplusDistanceView; //剩余距离
    private TextView surplusTimeView; //剩余时间
    private TextView callView; //呼叫
    private Activity activity;
    private boolean arrivalTtsPlayed = false; //是否播报过即将到达 tts 提示
    private TextView tipsView;
    private ServiceState serviceState;
    /**
     * Chooses, in onRouteSearchSuccess and stopNavi, between the manager's real and simulated
     * navigation calls.
     */
    private boolean simulating = false; //是否模拟导航
    private ArrayList<Polyline> polylines = new ArrayList<>();
    private ImageView changeView; //切换路线
    private Button overviewButton; //全览
    /**
     * The parity of this count picks the mode on each overview click: an even count switches to
     * overview, an odd one back to 3D car-up, so clicks alternate starting with overview.
     */
    private int overviewClickCount = 0;
    /**
     * Saved by startRoute together with naviScene so that retryRoute can repeat the last request
     * with the same destination and scene.
     */
    private NaviPoi currentNaviPoi; //当前目标导航点
    private int naviScene;
    private NaviErrorListener errorListener;
    /**
     * First route of the latest successful search or recalculation; null until one succeeds.
     */
    private RouteData currentRouteData; //当前路线规划结果
    private TextPopup errorPopup;


    /**
     * This constructor runs init immediately, so the instance is ready for initNavi.
     */
    public TNaviMap(Activity activity) {
        super(activity);
        init(activity);
    }

    /**
     * This constructor does no setup: init(Activity) must be called before initNavi or any method
     * that touches the views, trackMap or the manager, or those fields stay null.
     */
    public TNaviMap(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 初始化导航配置
     */
    public void init(Activity activity) {
        // Kept for TTS playback, the error popup, the API key lookup and the report dialog.
        this.activity = activity;
        // Inflating with attachToRoot true makes the layout's children children of this
        // RelativeLayout, which is why the findViewById calls below work on this.
        LayoutInflater.from(activity).inflate(R.layout.fragment_t_navi, this, true);
        naviView = findViewById(R.id.car_navi_view);
        bigDistanceView = findViewById(R.id.navi_big_distance);
        turnView = findViewById(R.id.navi_turn_view);
        surplusDistanceView = findViewById(R.id.navi_surplus_distance);
        surplusTimeView = findViewById(R.id.navi_surplus_time);
        arriveView = findViewById(R.id.navi_arrive); //到达目的地
        naviLayout = findViewById(R.id.navi_layout);
        callView = findViewById(R.id.car_navi_call);

        callView.setOnClickListener(new OnClickListener() { //呼叫
            @Override
            public void onClick(View v) {
                // The call button opens the SDK's one-key report dialog for the activity.
                OneKeyReportManager.getInstance().showOneKeyReportDialog(activity);
            }
        });

        naviView.getMap().setTrafficEnabled(true);
        CustomizedIcons customizedIcons = new CustomizedIcons();
        // The same bitmap is used for the normal and the weak-GPS car icon, so the car icon looks
        // the same whatever the signal.
        customizedIcons.carIcon = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.driver_location);
        customizedIcons.carIconForWeakGps = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.driver_location);
        customizedIcons.compassIconForDay = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.transparent);
        customizedIcons.compassIconForNight = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.transparent);
        naviView.setCustomizedIcons(customizedIcons);
        naviView.configEndPointMarkerpresentation(null, null);

        tipsView = findViewById(R.id.tv_map_tips);
        changeView = findViewById(R.id.car_navi_change);

        changeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks the shared manager to change route with argument 2; this button's image and
                // visibility are driven by onUpdateRoadType.
                carNaviManager.changeNaviRoute(2);
            }
        });

        overviewButton = findViewById(R.id.navi_overview_button); //全览
        overviewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (naviView != null) {
                    if (overviewClickCount % 2 == 0) {
                        naviView.setNaviMode(NaviMode.MODE_OVERVIEW);
                        overviewButton.setSelected(true);
                    } else {
                        naviView.setNaviMode(NaviMode.MODE_3DCAR_TOWARDS_UP);
                        overviewButton.setSelected(false);
                    }
                    // Incremented only when naviView exists, so the parity stays in step with the
                    // mode actually applied.
                    overviewClickCount++;
                }
            }
        });


        // Starts with the arrival view hidden and the guidance panel shown;
        // onUpdateAttachedLocation returns to this state once more than 30 m remain.
        arriveView.setVisibility(GONE);
        naviLayout.setVisibility(VISIBLE);

        naviView.getMap().getUiSettings().setRotateGesturesEnabled(false);//双指仅缩放
        naviView.getMap().getUiSettings().setGestureScaleByMapCenter(true);//手势缩放时以地图中心点为缩放中心
        naviView.setGuidedLaneVisible(false); //设置是否可见导航过程中的引导车道
        // init registers the map view, the callback and a CustomTNaviView. initNavi later replaces
        // the views and the callback.
        carNaviManager = getInstance(activity);
        // trackMap comes from TTrackMap.getInstance and must be non-null before initNavi,
        // startRoute or the callbacks use it.
        trackMap = TTrackMap.getInstance();
        carNaviManager.addNaviView(naviView);
        carNaviManager.addTencentNaviCallback(naviCallback);

        carNaviManager.setUseExtraLocationData(false);
        carNaviManager.setGuidedLaneEnabled(false); //引导车道disable
        carNaviManager.setIsDefaultRes(false); //禁止使用sdk内置资源，交由自行处理
        carNaviManager.setEnlargedIntersectionEnabled(true); //路口放大图是否开启


        // This view receives navigation data, traffic and intersection events and updates the text
        // panel; it is registered next to the map view so both get the same updates.
        CustomTNaviView customTNaviView = new CustomTNaviView();
        carNaviManager.addNaviView(customTNaviView);


        naviView.setNaviLineWidth(25);  //路线宽度
        naviView.setRouteEraseType(0); //已走路线擦除方式
        naviView.setNaviFixingProportion3D(0.5f, 0.65f); //汽车图标定点位置 3D
        naviView.setNaviFixingProportion2D(0.5f, 0.65f); //汽车图标定点位置 2D
        naviView.setDayNightMode(DayNightMode.AUTO_MODE); //自动日夜模式
        naviView.setNaviMode(NaviMode.MODE_3DCAR_TOWARDS_UP);
    }

    /**
     * 导航初始化
     */
    public void initNavi(NetOrderResult orderResult, String locusSynchroKey, String vehicleNo) { //跟踪开始
        // Reset before the null check, so even passing a null order re-arms the arrival reminder.
        arrivalTtsPlayed = false; //重新置位
        // Stored even when null; the callbacks then skip the arrival reminder.
        this.orderResult = orderResult; //订单改变,这样导航和计算距离均改变
        if (orderResult == null) {
            return;
        }
        serviceState = orderResult.getServiceState();
        int orderState = SHelper.getOrderState(serviceState);
        boolean nullOrder = false;
        /**
         * 空单处理
         */
        if (serviceState == ServiceState.REVOKE || (orderResult.getReserved().getValue() && serviceState == ServiceState.DISPATCHED)) {
            // An order counts as empty when it is revoked, or when it is reserved and still only
            // DISPATCHED; such an order is synced as an idle driver and gets no route.
            nullOrder = true;
        }
        if (nullOrder) { //空车订单
            // Id "-1" with no-order and listening status so sync reports the driver as free.
            order = new Order("-1", Order.STATUS_NO_ORDER, "", 0, 0, Order.DRIVER_STATUS_LISTENING);
        } else {
            // A real order is synced under the map order number, with the status derived from
            // serviceState and a serving driver status.
            order = new Order(orderResult.getMapOrderNo(), orderState, "", 0, 0, Order.DRIVER_STATUS_SERVING);
        }
        trackMap.initSync(locusSynchroKey, order); //必须要输入同步key和订单号
        trackMap.setVehicleNo(vehicleNo);
        trackMap.updateLocation(); //上传位置
        trackMap.start();
        // The UploadPercentor setters give the SDK's feedback upload the city code, API key, order
        // id and driver number; getOrder is non-null here because order was just assigned.
        UploadPercentor.setAdCode(trackMap.getCityCode()); //城市CODE
        UploadPercentor.setApiKey(AppUtil.getTMapKey(activity));//apiKey 秘钥
        UploadPercentor.setOrderId(getOrder().getOrderId()); //上传订单号
        UploadPercentor.setUserId(orderResult.getDriverNo());//上传用户号
        // The record listener only logs the three recording phases.
        ScreenRecordManager.getInctance().setOnRecordListener(new ScreenRecordManager.OnRecordListener() {
            @Override
            public void onPrepare() {
                LogF.e("TTMap", "onPrepare");
            }

            @Override
            public void onStart() {
                LogF.e("TTMap", "onStart");
            }

            @Override
            public void onStop() {
                LogF.e("TTMap", "onStop");
            }
        });
        LatLng latLng = null;
        final TencentMap tencentMap = naviView.getMap();
        // Without a map, initNavi stops after sync has already started, so there is no marker,
        // camera move or route.
        if (tencentMap == null) {
            LogF.i(getClass().getSimpleName(), String.format("%s :: initNavi:tencentMap is null", getClass().getSimpleName()));
            return;
        }
        tencentMap.setOnMarkerClickListener(markerClickListener);
        // Views are cleared and re-added so the shared manager targets this instance's views, and
        // the callback is removed and added again so it ends up registered once after this call
        // even if init or an earlier initNavi added it.
        carNaviManager.removeAllNaviViews(); //先清空
        carNaviManager.addNaviView(naviView);
        carNaviManager.addNaviView(new CustomTNaviView());
        carNaviManager.removeTencentNaviCallback(naviCallback);
        carNaviManager.addTencentNaviCallback(naviCallback);
        // Pickup-phase states mark the pickup point; latLng is assigned first, so if a coordinate
        // fails to parse it stays null and the camera is not moved.
        if (serviceState == ServiceState.DISPATCHED || serviceState == ServiceState.PICK_UPED || serviceState == ServiceState.PRE_DRIVER) {
            try {
                latLng = new LatLng(Double.parseDouble(orderResult.getFromLat()), Double.parseDouble(orderResult.getFromLng()));
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(latLng);
                markerOptions.icon(BitmapDescriptorFactory.fromBitmap(ImageUtil.convertViewToBitmap(getIconPopup(activity, R.mipmap.start_icon, orderResult.getFromAddress()))));
                tencentMap.addMarker(markerOptions);
            } catch (Exception e) {
                LogF.d("TTMap", "上车点标记异常：" + e);
                e.printStackTrace();
            }
        } else if (serviceState == ServiceState.DRIVING || serviceState == ServiceState.ARRIVE) {
            // DRIVING and ARRIVE clear all overlays and mark the destination; a parse error here
            // is not caught and leaves initNavi.
            tencentMap.clearAllOverlays();
            latLng = new LatLng(Double.parseDouble(orderResult.getToLat()), Double.parseDouble(orderResult.getToLng()));
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(latLng);
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(ImageUtil.convertViewToBitmap(getIconPopup(activity, R.mipmap.end_icon, orderResult.getToAddress()))));
            tencentMap.addMarker(markerOptions);
        }
        // latLng is non-null only when a marker was placed, and the camera centres on that marker.
        if (latLng != null) {
            CameraPosition cameraPosition = new CameraPosition(latLng,
                    22,//缩放级别
                    0,//倾斜角 ： 0-45 0-处俯视角度
                    0//旋转角：地图绕中心点旋转
            );
            tencentMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        }
        /**
         * 空车订单,只是跟踪暂停导航
         */
        if (nullOrder) {
            // An empty order keeps sync and the marker but gets no route.
            return;
        }
        //计算路线
        if (orderResult.getServiceState() == ServiceState.DISPATCHED || orderResult.getServiceState() == ServiceState.PICK_UPED) { //接单或者已接客
            // DISPATCHED and PICK_UPED route to the pickup coordinates with scene 1.
            carNaviManager.setInternalTtsEnabled(true);
            try {
                startRoute(new NaviPoi(Double.parseDouble(orderResult.getFromLat()), Double.parseDouble(orderResult.getFromLng())), 1);
            } catch (Exception e) {
                LogF.d("TTMap", "算路异常,接驾：" + e);
                e.printStackTrace();
            }
        } else if (orderResult.getServiceState() == ServiceState.PRE_DRIVER) { //送驾前
            carNaviManager.setInternalTtsEnabled(true);
            // For PRE_DRIVER a route is searched only when the manager is not already navigating,
            // so a repeated initNavi does not restart guidance.
            if (!carNaviManager.isNavigating()) {
                try {
                    startRoute(new NaviPoi(Double.parseDouble(orderResult.getFromLat()), Double.parseDouble(orderResult.getFromLng())), 1);
                } catch (Exception e) {
                    LogF.d("TTMap", "算路异常,到达上车点：" + e);
                    e.printStackTrace();
                }
            }
            if (latLng != null) {
                // PRE_DRIVER went through the pickup branch, so latLng is the pickup point; the
                // camera is refitted to the box spanning it and the driver's last location, with
                // 60 dp padding, replacing the zoom-22 view.
                TencentLocation tencentLoc = trackMap.getLocation();
                if (tencentLoc != null) {
                    LatLng startLatLng = latLng;
                    LatLng endLatLng = new LatLng(tencentLoc.getLatitude(), tencentLoc.getLongitude());
                    LatLngBounds latLngBounds = new LatLngBounds(startLatLng, endLatLng); //设置新的缩放级别范围
                    int padding = Dip.dip2px(60); //左右的padding值
                    tencentMap.moveCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, padding));
                }

            }
        } else if (orderResult.getServiceState() == ServiceState.DRIVING) {
            carNaviManager.setInternalTtsEnabled(true);
            try {
                // DRIVING routes to the destination, including its POI id, with scene 2; ARRIVE
                // gets a marker but no route.
                startRoute(new NaviPoi(Double.parseDouble(orderResult.getToLat()
                ), Double.parseDouble(orderResult.getToLng()), orderResult.getToPoiid()), 2);
            } catch (Exception e) {
                LogF.d("TTMap", "算路异常,送驾：" + e);
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取一个有文字描述的图标
     */
    public static View getIconPopup(Context c, int iconId, String text) {
        // Inflated with no parent, because the view is only turned into a bitmap for a marker
        // icon.
        View view = LayoutInflater.from(c).inflate(R.layout.popup_end_icon, null);
        ImageView imageView = view.findViewById(R.id.online_end_icon);
        TextView textView = view.findViewById(R.id.online_end_name);
        imageView.setImageResource(iconId);
        textView.setText(text);
        // The left padding grows with the label: 5 dp plus 14 dp per character, so a 4-character
        // address gives 61 dp; a null text throws at text.length().
        view.setPadding(Dip.dip2px(5 + 14 * text.length()), 0, 0, 0);
        return view;
    }

    public static TencentCarNaviManager getInstance(Context context) {
        // Created only on the first call; later calls return the same manager and ignore the
        // context passed.
        if (carNaviManager == null) {
            carNaviManager = new TencentCarNaviManager(context);
        }
        return carNaviManager;
    }

    public void addNaviErrorListener(NaviErrorListener listener) {
        // Only one listener is kept; a second call replaces the first.
        this.errorListener = listener;
    }

    private Order getOrder() {
        // Each call made while order is null notifies the listener and still returns null, so
        // callers that use the result either test for null or catch the exception.
        if (order == null && errorListener != null) errorListener.onError();
        return order;
    }

    public NaviPoi getCurrentNaviPoi() {
        return currentNaviPoi;
    }

    public RouteData getCurrentRouteData() {
        return currentRouteData;
    }

    public interface NaviErrorListener {
        void onError();
    }


    /**
     * 点击marker回调,拦截点击事件
     */
    TencentMap.OnMarkerClickListener markerClickListener = new TencentMap.OnMarkerClickListener() {
        @Override
        public boolean onMarkerClick(Marker marker) {
            // Returning true marks the click as handled, so the map does not run its default
            // marker click behaviour.
            return true; //同步处理,(禁止消息传递)
        }
    };

    /**
     * 路线规划
     */
    public void startRoute(NaviPoi destPoint, int scene) throws Exception {
        // The origin comes first from the coordinates HeartbeatService holds; a value below 1 in
        // either is treated as missing and replaced by trackMap's last location, e.g. a latitude
        // of 0.0 falls back.
        double driverLatitude = HeartbeatService.driverLatitude;
        double driverLongitude = HeartbeatService.driverLongitude;
        if (driverLatitude < 1 || driverLongitude < 1) {
            TencentLocation tencentLoc = trackMap.getLocation();
            if (tencentLoc != null) {
                driverLatitude = tencentLoc.getLatitude();
                driverLongitude = tencentLoc.getLongitude();
            }
        }
        // If both sources give a value below 1, the error listener is notified.
        if (driverLatitude < 1 || driverLongitude < 1) {
            if (errorListener != null) errorListener.onError();
        }
        LogF.d2f("MapTrack.TT", String.format(Locale.getDefault(),
                "%s %s [{driverLatitude=%f, driverLongitude=%f}, destPoint=%s]",
                "路线规划-发起", "startRoute", driverLatitude, driverLongitude, JasonParsons.parseToString(destPoint)));
        // Saved before the search so that a failure can be retried with the same target.
        currentNaviPoi = destPoint;
        naviScene = scene;
        ArrayList<NaviPoi> waypoints = new ArrayList<>(); //途经点
        /**
         * 算路约束
         */
        CarRouteSearchOptions searchOptions = CarRouteSearchOptions.create();
        searchOptions.naviScene(scene); //算路场景
        // Scene 1 turns on toll and congestion avoidance, scene 2 turns both off; highways are
        // never avoided.
        searchOptions.avoidToll(scene == 1) //接驾时避开收费路
                .avoidHighway(false)  //不避开高速道路
                .avoidCongestion(scene == 1);
        searchOptions.setRouteTraticeType(scene == 1 ? 0 : 1);
        // The recent GPS fixes from trackMap are passed along as preLocations.
        searchOptions.preLocations(trackMap.getGpsLocationList());

        // No waypoints are passed; the result arrives later in routeSearchCallback.
        carNaviManager.searchRoute(new NaviPoi(driverLatitude, driverLongitude), destPoint, waypoints, searchOptions, routeSearchCallback);
    }

    //---------------------tencentNaviCallBack---------------//

    private int retryCount = 0;
    /**
     * Failures retry once on their own and then go to a popup; a success resets retryCount to 0.
     */
    private TencentRouteSearchCallback routeSearchCallback = new TencentRouteSearchCallback() { //路线规划回调
        @Override
        public void onRouteSearchFailure(int errorCode, String msg) { //路线规划失败或取消事件回调
            LogF.d2f("MapTrack.TT", String.format(Locale.getDefault(),
                    "%s %s [{errorCode=%d, errorMessage=%s}, order=%s]",
                    "路线规划-失败", "onRouteSearchFailure", errorCode, msg, JasonParsons.parseToString(orderResult)));
            // Trace: the first failure moves the count from 0 to 1 and retries; if that fails too
            // the count is 1 and the popup appears, and each tap on its button adds one and
            // retries until a success resets it.
            if (retryCount == 0) {
                retryCount++;
                retryRoute();
            } else if (retryCount > 0) {
                showRouteFailurePopup(errorCode);
            }
        }

        @Override
        public void onRouteSearchSuccess(ArrayList<RouteData> routeDatas) { //路线规划成功回调
            retryCount = 0;
            // An empty result leaves currentRouteData and navigation untouched, though the retry
            // count is already reset.
            if (routeDatas == null || routeDatas.isEmpty()) return;
            currentRouteData = routeDatas.get(0);
            // The sync update sits in a try, so a null order or a conversion failure skips sync
            // but navigation below still starts.
            try {
                getOrder().setRouteId(currentRouteData.getRouteId());
                getOrder().setTime(currentRouteData.getTime());
                SynchroRoute synchroRoute = new SynchroRoute();
                synchroRoute.setRouteId(getOrder().getRouteId());
                synchroRoute.setRoutePoints(ConvertHelper.getRoutePoints(currentRouteData));
                synchroRoute.setTrafficItems(ConvertHelper.getTrafficItems(currentRouteData.getTrafficIndexList()));
                LogF.d2f("MapTrack.TT", String.format(Locale.getDefault(),
                        "%s %s [routeId=%s]",
                        "路线规划-成功", "onRouteSearchSuccess", getOrder().getRouteId()));
                if (trackMap != null) {
                    trackMap.updateLine(synchroRoute, getOrder());
                }
            } catch (Exception e) {
            }
            // Navigation is started only when it is not already running; a search during active
            // guidance only updates the sync route.
            if (!carNaviManager.isNavigating()) {
                try {
                    if (!simulating) {
                        carNaviManager.startNavi(0);
                        onNaviStarted();
                        // The location listener registered with trackMap only logs status and
                        // location changes.
                        trackMap.startNaviLocation(new TTrackMap.NaviLocationListener() {//初始化工作腾讯导航状态接口
                            @Override
                            public void onNaviStatusUpdate(String name, int status, String desc) {
                                LogF.d2f("MapTrack.TT", String.format(Locale.getDefault(),
                                        "%s %s [name=%s, status=%d, desc=%s]",
                                        "司乘定位状态开始更新", "onStatusUpdate", name, status, desc));
                            }

                            @Override
                            public void onNaviLocationChanged(TencentLocation loc) {
                                LogF.d2f("MapTrack.TT", String.format(Locale.getDefault(),
                                        "%s %s [location=%s]",
                                        "司乘定位开始更新", "startNaviLocation.location", JasonParsons.parseToString(ConvertHelper.convertToGpsLocation(loc))));
                            }
                        });
                    } else {
                        carNaviManager.startSimulateNavi(0); //模拟导航
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * 导航事件回调
     */
    private TencentNaviCallback naviCallback = new TencentNaviCallback() {

        @Override
        public void onArrivedDestination() { //到达目的地
            // Only logs; as the message says, this may fire several times before navigation stops,
            // so it changes no state.
            LogF.d2f("MapTrack.TT", String.format(Locale.getDefault(),
                    "%s %s msg=%s",
                    "到达目的地", "onArrivedDestination", "到达目的地, 如果尚未结束导航, 这个方法可能执行多次"));
        }

        @Override
        public void onOffRoute() { //偏航
        }

        @Override
        public void onFollowRouteClick(String routeId, ArrayList<LatLng> arrayList) {
            try {
                // When the driver picks another route on the map, only the order's route id
                // changes; a null order's exception is swallowed.
                getOrder().setRouteId(routeId);
            } catch (Exception e) {
            }
        }

        @Override
        public void onPassedWayPoint(int i) {
        }

        @Override
        public void onRecalculateRouteStarted(int i) {
        }

        @Override
        public void onRecalculateRouteFailure(int i, final int errorCode, final String msg) {
            LogF.d2f("MapTrack.TT", String.format(Locale.getDefault(),
                    "%s %s [type=%d, errorCode=%d, errorMessage=%s]",
                    "路线规划-重新规划失败", "onRecalculateRouteFailure", i, errorCode, msg));
        }

        @Override
        public void onRecalculateRouteCanceled() {
        }

        @Override
        public void onRecalculateRouteSuccess(final int i, ArrayList<RouteData> routedes) {
            LogF.d2f("MapTrack.TT", String.format(Locale.getDefault(),
                    "%s %s [type=%d, routeSize=%s]",
                    "路线规划-重新规划成功", "onRecalculateRouteSuccess",
                    i, routedes == null ? 0 : routedes.size()));
            // Same flow as a search success: the first route becomes current, the order gets its
            // id and time, and the route is pushed to trackMap; here the conversion and the
            // trackMap update sit outside the try.
            if (routedes == null || routedes.isEmpty()) return;
            currentRouteData = routedes.get(0);
            if (currentRouteData == null) return;
            String routeId = currentRouteData.getRouteId();
            try {
                getOrder().setRouteId(routeId);
                getOrder().setTime(currentRouteData.getTime());
            } catch (Exception e) {
            }
            SynchroRoute synchroRoute = new SynchroRoute();
            synchroRoute.setRouteId(routeId);
            synchroRoute.setRoutePoints(ConvertHelper.getRoutePoints(currentRouteData));
            synchroRoute.setTrafficItems(ConvertHelper.getTrafficItems(currentRouteData.getTrafficIndexList()));
            if (trackMap != null) {
                trackMap.updateLine(synchroRoute, getOrder());
            }
        }

        @Override
        public void onRecalculateRouteSuccessInFence(int i) {
        }

        @Override
        public void onStartNavi() { //导航开始
        }

        @Override
        public void onStopNavi() {
        }

        @Override
        public void onUpdateAttachedLocation(final AttachedLocation attachedLocation) {//根据位置实时信息更新导航状态信息
            // Within 50 m of the destination, and only while DRIVING, the reminder is spoken once.
            // The flag is cleared only in initNavi, so it plays once per order. A null orderResult
            // skips the reminder.
            if (attachedLocation.getLeftDistance() <= 50 && !arrivalTtsPlayed && orderResult != null && orderResult.getServiceState() == ServiceState.DRIVING) {
                arrivalTtsPlayed = true;
                TtsHelper.getInstance().readSpeechText("即将到达目的地，请提醒乘客确认行程并携带好随身物品", false, activity);
            }
            // The panel comes back, and the arrival view goes away, once more than 30 m remain,
            // below the 50 m that triggers the reminder.
            if (attachedLocation.getLeftDistance() > 30 && arriveView.getVisibility() == View.VISIBLE) {
                arriveView.setVisibility(GONE);
                naviLayout.setVisibility(VISIBLE);
            }
            // Each attached location is sent to trackMap through two update methods, both tagged
            // with the current order.
            trackMap.updateLocation2TMap(ConvertHelper.convertToSynchroLocation(attachedLocation), getOrder());
            trackMap.updateLocation(ConvertHelper.convertToSynchroLocation(attachedLocation), getOrder());
        }

        @Override
        public int onVoiceBroadcast(final NaviTts tts) {
            // Returns 1 for every broadcast without reading the TTS item.
            return 1;
        }

        @Override
        public void onUpdateRoadType(int roadType) {
            // 1.立交桥上    2.立交桥下    3.匝道-入口航向不匹配     4.匝道-入口航向匹配     5.对向车道     6.主路     7.辅路
            LogF.d("TTMap", "onUpdateRoadType:" + roadType);
            // Trace: roadType 3 and 6 share the main-road icon, 4 and 7 the side-road icon, and a
            // value with no case, such as 0 or 8, leaves 0 and hides the button.
            int changeResId = 0;
            switch (roadType) {
                case 1:
                    changeResId = R.drawable.change_on_bridge;
                    break;
                case 2:
                    changeResId = R.drawable.change_bridge_down;
                    break;
                case 3:
                case 6:
                    changeResId = R.drawable.change_main_road;
                    break;
                case 4:
                case 7:
                    changeResId = R.drawable.change_road_slied;
                    break;
                case 5:
                    changeResId = R.drawable.change_opposite;
                    break;
            }
            // The button is updated only when it exists.
            if (changeView == null) {
                return;
            }
            if (changeResId != 0) {
                changeView.setVisibility(View.VISIBLE);
                changeView.setImageResource(changeResId);
            } else {
                changeView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onUpdateParallelRoadStatus(ParallelRoadStatus parallelRoadStatus) { //进入辅路 / 汇入辅路
        }
    };

    /**
     * Non-static inner class so it can reach the panel views and getOrder; initNavi registers a
     * fresh instance each time it runs.
     */
    public class CustomTNaviView implements INaviView {

        @Override
        public void onAddBackupRoutes(ArrayList<RouteData> arrayList) {
        }

        @Override
        public void onDeleteBackupRoutes(ArrayList<String> arrayList) {
        }

        @Override
        public void onHideEnlargedIntersection() {
        	LogF.e("TTMap", "隐藏路口放大图");
            // When the enlarged-intersection image goes away the guidance panel is shown again.
            naviLayout.setVisibility(VISIBLE);
        }

        @Override
        public void onHideGuidedLane() {
        }

        @Override
        public void onUpdateBackupRoutesTraffic(ArrayList<RouteTrafficStatus> arrayList) {
        }

        @Override
        public void onRouteDidChange(RouteData routedata, ArrayList<TrafficItem> arrayList) {
        }

        @Override
        public void onShowEnlargedIntersection(Bitmap bitmap) {
        	LogF.e("TTMap", "获取路口放大图资源");
            // While an enlarged intersection is shown the panel is hidden; the bitmap itself is
            // not displayed here.
            naviLayout.setVisibility(GONE);
        }

        @Override
        public void onShowGuidedLane(Bitmap bitmap) {
        }

        @Override
        public void onShowGuidedLaneInfo(GuidedLaneInfo guidedLaneInfo) {
        }

        /**
         * 导航数据
         */
        @Override
        public void onUpdateNavigationData(NavigationData navigationData) {
            if (navigationData == null) {
                LogF.i(getClass().getSimpleName(), "onUpdateNavigationData::navigationData is null");
                return;
            }
            try {
                // Remaining distance and time are copied into the sync order; a null order's
                // exception is swallowed so the panel still updates.
                getOrder().setLeftDistance(navigationData.getLeftDistance());
                getOrder().setLeftTime(navigationData.getLeftTime());
            } catch (Exception e) {
            }
            String nextDis = DistanceTimeUtils.caluaDistance(navigationData.getDistanceToNextRoad()); //距离下个路名点距离
            String leftDis = "剩余" + DistanceTimeUtils.caluaDistance(navigationData.getLeftDistance()); //剩余路程
            // The left time is shown as given, e.g. 12 becomes "预计12分钟".
            String leftTimeStr = "预计" + navigationData.getLeftTime() + "分钟"; //剩余时间
            String nextRoadName = navigationData.getNextRoadName(); //下个路名
            // An empty next road name is shown as 无名路.
            bigDistanceView.setText(String.format("%s后进入%s", nextDis, TextUtils.isEmpty(nextRoadName) ? "无名路" : nextRoadName)); //设置距离下个路口距离和路面
            turnView.setImageBitmap(navigationData.getTurnIcon());
            surplusDistanceView.setText(leftDis);
            surplusTimeView.setText(leftTimeStr);
        }

        @Override
        public void onUpdateTraffic(String routeId, int startIndex, int endIndex, ArrayList<LatLng> points, ArrayList<TrafficItem> traffic, boolean changed) {
            if (traffic == null) {
                return;
            }
            if (!changed) {
                return;
            }
            LogF.e("TTMap", "routeId:" + routeId);
            LogF.d("TTMap", "onUpdateTraffic 伴随路线更新线路:" + routeId);
            // Only a changed, non-empty traffic list is converted and pushed to trackMap.
            if (traffic.size() != 0) {
                SynchroRoute synchroRoute = new SynchroRoute();
                synchroRoute.setRouteId(routeId);
                ArrayList<com.tencent.map.locussynchro.model.LatLng> routes = ConvertHelper.getRoutePoints(points);
                synchroRoute.setRoutePoints(routes);
                ArrayList<com.tencent.map.locussynchro.model.TrafficItem> converTrafficItems = ConvertHelper.converTrafficItems(traffic);
                synchroRoute.setTrafficItems(converTrafficItems);
                // Here the order is tested for null instead of caught; its route id is set to the
                // updated one before the push.
                Order order = getOrder();
                if (order != null) {
                    order.setRouteId(routeId);
                    trackMap.updateLine(synchroRoute, order);
                } else {
                    LogF.i("TNaviMap", "onUpdateTraffic: order = " + order);
                }
            }
        }

        @Override
        public void onUpdateTraffic(com.tencent.map.navi.data.RouteTrafficStatus routeTrafficStatus) {
        }

        @Override
        public void onGpsRssiChanged(int i) {

        }

        @Override
        public void onGpsStrongNotify() {

        }

        @Override
        public void onGpsWeakNotify() {

        }

        @Override
        public void onSmartLocStart() {

        }

        @Override
        public void onSmartLocEnd() {

        }

    }

    /**
     * 算路失败重试
     */
    private void retryRoute() {
        try {
            // Repeats the saved request; if startRoute throws it is only logged and no popup
            // appears.
            startRoute(currentNaviPoi, naviScene);
        } catch (Exception e) {
            LogF.d("TTMap", "onRouteSearchFailure 算路重试异常：" + e);
            e.printStackTrace();
        }
    }

    /**
     * 显示算路失败弹窗
     */
    private void showRouteFailurePopup(int errorCode) {
        try {
            // The button raises retryCount and retries, so a further failure, with the count above
            // 0, shows the popup again.
            errorPopup = new TextPopup(activity)
                    .setType(TextPopup.TITLE_ONE_BUTTON)
                    .setTitle("温馨提示")
                    .setText("算路失败" + errorCode + "，点击重新算路")
                    .setButton("重试")
                    .setOnRightListener(new TextPopup.OnRightListener() {
                        @Override
                        public void onRight() {
                            retryCount++;
                            retryRoute();
                        }
                    })
                    .showPopup();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void onResume() {
        // Each lifecycle method forwards to the map view and must be called from the host's
        // matching lifecycle callback.
        if (naviView != null) {
            naviView.onResume();
        }
    }

    public void onPause() {
        if (naviView != null) {
            naviView.onPause();
        }
    }

    public void onDestroy() {
        if (naviView != null) {
            naviView.onDestroy();
        }
        // The views and the callback are removed from the static manager so it no longer holds
        // this layout's views after destruction.
        carNaviManager.removeAllNaviViews();
        // After this the shared manager still exists but no longer reports to this instance.
        carNaviManager.removeTencentNaviCallback(naviCallback);
    }

    public void onRestart() {
        if (naviView != null) {
            naviView.onRestart();
        }
    }

    public void onStart() {
        if (naviView != null) {
            naviView.onStart();
        }
    }

    public void onStop() {
        if (naviView != null) {
            naviView.onStop();
        }
    }

    /**
     * 开始导航后调用,暂无处理
     */
    private void onNaviStarted() {
    }

    /**
     * 重新上传路线
     */
    public void reSendLine() {
        if (trackMap == null) {
            return;
        }
        // Re-sends the route through trackMap for the current order; a null order notifies the
        // error listener first.
        trackMap.resendLine(getOrder());
    }


    public void stopLocusSync() {
        if (trackMap != null) {
            // Stops trajectory sync; navigation itself is stopped by stopNavi.
            trackMap.stop(false);
        }
    }

    /**
     * 停止导航
     */
    public void stopNavi() {
        // The stop call matches how navigation was started; the callback is then removed and navi
        // location stopped, and a later initNavi registers the callback again.
        if (!simulating) {
            carNaviManager.stopNavi();
        } else {
            carNaviManager.stopSimulateNavi();
        }
        carNaviManager.removeTencentNaviCallback(naviCallback);
        trackMap.stopNaviLocation();
    }

    /**
     * 设置是否播放导航语音
     * true：导航SDK播报TTS
     * false：业务层自行播报TTS
     */
    public void setInternalTtsEnabled(boolean enabled) {
        // The static manager is checked because this can be called before any instance ran init.
        if (carNaviManager != null) {
            carNaviManager.setInternalTtsEnabled(enabled);
        }
    }

    public TNaviMap setTips(String tips) {
        // Does nothing before init has found tipsView, and returns this so calls can be chained.
        if(tipsView != null) {
            tipsView.setText(tips);
        }
        return this;
    }

    public static ArrayList<com.tencent.map.locussynchro.model.LatLng> getRoutePoints(RouteData currentRouteData) {
        // Copies each route point, in order, into the sync library's LatLng type; a route with no
        // points gives an empty list.
        ArrayList<com.tencent.map.locussynchro.model.LatLng> list = new ArrayList<>();
        for (int i = 0; i < currentRouteData.getRoutePoints().size(); i++) {
            com.tencent.map.locussynchro.model.LatLng latLng = new com.tencent.map.locussynchro.model.LatLng(currentRouteData.getRoutePoints().get(i).latitude, currentRouteData.getRoutePoints().get(i).longitude);
            list.add(latLng);
        }
        return list;
    }

    public TNaviMap setTipsViewStatus(boolean hidden) {
        // true hides the tips with GONE, so they take no space; false shows them.
        if(tipsView != null)
        tipsView.setVisibility(hidden ? View.GONE : View.VISIBLE);
        return this;
    }



}

/*
 * Wraps the AMap navigation map for one order and uploads the driver's track while it runs.
 * onCreate inflates the layout first. initNavi then picks the destination, end icon, voice and
 * car-hailing type from the order's service state, and onViewCreated binds the widgets and calls
 * doAction. doAction locates the device and requests a driving route; on success the route is
 * drawn and navigation starts, and navi-info callbacks refresh the turn and remaining-distance
 * text. Each navigation location is posted at once as a single point and also queued in
 * UploadHandler, whose background thread sends the queued points as a batch every four seconds
 * until onDestroy.
 */
package com.caltevan.driver.view.widget.map.navi;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.CoordinateConverter;
import com.amap.api.location.DPoint;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.enums.AMapNaviOnlineCarHailingType;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.navi.view.NextTurnTipView;
import com.caltevan.driver.R;
import com.caltevan.driver.data.enmus.ServiceState;
import com.caltevan.driver.data.entity.NetOrderResult;
import com.caltevan.driver.data.entity.TrackResult;
import com.caltevan.driver.expand.online.TrackModule;
import com.caltevan.driver.util.AppUtil;
import com.caltevan.lib.util.Dip;
import com.caltevan.driver.util.JasonParsons;
import com.caltevan.driver.util.Log.LogF;
import com.caltevan.driver.util.TextUtil;
import com.caltevan.driver.util.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class NaviView extends BaseNaviView {

    /**
     * Receives user-facing error text when initialization or route planning fails; registering one
     * is also what enables the automatic retries below.
     */
    public interface OnErrorListener {
        public void error(String message);
    }


    /**
     * 导航地图
     */
    private AMapNaviView naviView;
    /**
     * 转弯距离
     */
    private TextView naviTurnDistance;
    private NextTurnTipView naviTurnView;
    private TextView naviDistance;
    private TextView naviTime;
    private TextView naviArrive;
    private LinearLayout naviLayout;
    /**
     * 全览/锁车切换按钮
     */
    private Button overviewButtonView;

    private NaviLatLng startLatlng;
    private NaviLatLng endLatlng;

    /////////////////////////////////////////////////////////////////

    private boolean isReCalculateRoute = false;// 偏航或拥堵后重新计算路线标志
    private boolean isRouteRetried = false;// 线路规划失败后已重新规划一次的标志

    private OnErrorListener errorListener;

    //////////////////////////////以下为逻辑参数/////////////////////////////

    private boolean isEmulatorNavi = false; //模拟导航标志
    private ServiceState serviceState; //订单状态
    AMapNaviOnlineCarHailingType hailingType = AMapNaviOnlineCarHailingType.NONE; //网约车导航类型
    int startIcon = R.drawable.transparent_image, endIcon = R.drawable.transparent_image;
    private boolean isSpeak = false;
    private String endName;
    /**
     * Counts consecutive failed single-location attempts in naviPathPlanUi; it is reset on success
     * and after giving up.
     */
    int count = 0;

    public NaviView(Context context) {
        super(context);
    }

    public NaviView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Must run before initNavi, because onViewCreated looks up its widgets in the layout inflated
     * here and passes the saved state to AMapNaviView.onCreate.
     */
    public void onCreate(Context context, Bundle savedInstanceState) {
        this.savedInstanceState = savedInstanceState;
        LayoutInflater.from(context).inflate(R.layout.fragment_navi, this, true);
    }

    public void setErrorListener(OnErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    TrackModule trackModule;
    NetOrderResult orderDetail;
    String serviceId, terminalId;

    /**
     * Each call resets the one-shot route retry and creates a new TrackModule; the order is kept
     * for choosing track ids during uploads.
     */
    public void initNavi(NetOrderResult orderDetail, String serviceId, String terminalId) {
        this.serviceId = serviceId;
        this.terminalId = terminalId;
        this.orderDetail = orderDetail;
        isRouteRetried = false;
        serviceState = orderDetail.getServiceState();
        trackModule = new TrackModule();
        trackModule.initTrackApi();

        // While driving to the passenger, the destination is the order's pickup point, voice is on
        // and the hailing type is PICKUP.
        if (serviceState == ServiceState.DISPATCHED || serviceState == ServiceState.PICK_UPED) {
            //接乘客，终点为出发地
            startIcon = R.drawable.transparent_image;
            endIcon = R.mipmap.start_icon;
            isSpeak = true;
            endLatlng = new NaviLatLng(Double.parseDouble(orderDetail.getFromLat()), Double.parseDouble(orderDetail.getFromLng()));
            hailingType = AMapNaviOnlineCarHailingType.PICKUP;
            endName = orderDetail.getFromAddress();

        } else if (orderDetail.getServiceState() == ServiceState.PRE_DRIVER) {
            // Pre-driver state keeps the pickup point as destination but stops any running
            // navigation and turns voice off.
            stopNavi(); //停止导航，不播报语音
            startIcon = R.drawable.transparent_image;
            endIcon = R.mipmap.start_icon;
            isSpeak = false;
            endLatlng = new NaviLatLng(Double.parseDouble(orderDetail.getFromLat()), Double.parseDouble(orderDetail.getFromLng()));
            hailingType = AMapNaviOnlineCarHailingType.NONE;
            endName = orderDetail.getFromAddress();

        } else if (orderDetail.getServiceState() == ServiceState.DRIVING || serviceState == ServiceState.ARRIVE) {
            //导航进行中或者已到终点，则路径规划，终点为结尾点
            startIcon = R.drawable.transparent_image;
            endIcon = R.mipmap.end_icon;
            isSpeak = true;
            endLatlng = new NaviLatLng(Double.parseDouble(orderDetail.getToLat()), Double.parseDouble(orderDetail.getToLng()));
            hailingType = AMapNaviOnlineCarHailingType.TRANSPORT;
            endName = orderDetail.getToAddress();
        }
        // A destination whose latitude exceeds its longitude is rejected with a toast, and the map
        // is never set up; for example latitude 31 and longitude 121 pass, while the two values
        // swapped would stop here.
        if (endLatlng.getLatitude() > endLatlng.getLongitude()) {
            Toast.showShortToast(context, "坐标点数据错误");
            return;
        }
        onViewCreated();
    }

    /**
     * Calls AMapNaviView.onCreate and re-registers listeners, so it is meant to run once per
     * initNavi.
     */
    public void onViewCreated() {
        /***************************** 逻辑相关控件初始化 *****************************/
        naviView = findViewById(R.id.navi_view);
        naviView.onCreate(savedInstanceState);
        naviTurnDistance = findViewById(R.id.navi_big_distance);
        naviTurnView = findViewById(R.id.navi_turn_view);
        naviDistance = findViewById(R.id.navi_surplus_distance);
        naviTime = findViewById(R.id.navi_surplus_time);
        naviArrive = findViewById(R.id.navi_arrive);
        naviLayout = findViewById(R.id.navi_layout);
        overviewButtonView = findViewById(R.id.navi_overview_button);
        overviewButtonView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // The button toggles between the route overview and the locked, car-following
                // view.
                showDisPlayViewOrRecoverLockMode(!isDisplayOverview);
            }
        });

        /****************************** 导航相关参数设置  初始化 ************************/

        initAMapNavi();
        initNaviView(naviView);
        naviView.setAMapNaviViewListener(this);
        doAction(); //初始化完毕后，进行路径规划
    }

    @Override
    public void onInitNaviFailure() {
        super.onInitNaviFailure();
        // The toast and re-initialization happen only when a listener is set; each failure
        // callback starts one more full init and route plan.
        if (errorListener != null) {
            errorListener.error("初始化导航失败");
            Toast.showShortToast(context, "初始化导航失败");

            initAMapNavi();
            initNaviView(naviView);
            naviView.setAMapNaviViewListener(this);
            doAction(); // 初始化失败重新初始化一次
        }
    }

    @Override
    public void onCalculateRouteFailure(int i) {
        if (errorListener != null) {
            errorListener.error("线路规划失败");
            Toast.showShortToast(context, "线路规划失败");
            // The route is re-planned once with the same points, but only when a listener
            // is registered.
            if (!isRouteRetried) {
                isRouteRetried = true;
                doAction();
            }
        }
    }

    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult result) {
        if (errorListener != null) {
            errorListener.error("线路规划失败");
            Toast.showShortToast(context, "线路规划失败");
            // isRouteRetried is cleared again by initNavi and by a successful route, so one retry
            // is allowed per planning cycle.
            if (!isRouteRetried) {
                isRouteRetried = true;
                doAction();
            }
        }
    }

    /**
     * 进行路径规划并设置语音播报与网约车导航类型
     */
    public void doAction() {
        // A null serviceState means initNavi has not run yet, so there is no destination to plan
        // to.
        if (serviceState == null) return;
        // startLatlng is not assigned in this class, so planning starts from a fresh device
        // location.
        naviPathPlanUi(startLatlng, endLatlng, 2);
        // Voice and hailing type are applied to the navigator right after the route request is
        // issued.
        mAMapNavi.setUseInnerVoice(isSpeak);
        mAMapNavi.setAMapNaviOnlineCarHailingType(hailingType);
    }

    /**
     * @param start    起点，可空，空的时候为定位起点
     * @param end      终点
     * @param strategy 驾车路线规划策略
     */
    private void naviPathPlanUi(@Nullable NaviLatLng start, @NonNull final NaviLatLng end, final int strategy) {
        // 重新路径规划，重置触发偏航/拥堵重算的标记
        isReCalculateRoute = false;
        // With a known start the route is requested at once; otherwise a single location fix
        // supplies the start.
        if (start != null) {
            calculateDriveRoute(start, end, strategy);
        } else {
            startSingleLocate(getContext(), new OnLocationGetListener() {
                @Override
                public void onLocationGetSuccess(AMapLocation location) {
                    count = 0;
                    NaviLatLng naviLatLng = new NaviLatLng(DistanceTimeUtils.changeLatLng(location.getLatitude()), DistanceTimeUtils
                            .changeLatLng(location.getLongitude()));
                    calculateDriveRoute(naviLatLng, end, strategy);
                }

                @Override
                public void onLocationGetFail(AMapLocation location) {
                    // Failed fixes are retried up to three more times (count 0 to 3), then a toast
                    // is shown and count resets to 0, so four attempts are made in all.
                    if (count < 3) {
                        count += 1;
                        startSingleLocate(getContext(), this);
                    } else {
                        count = 0;
                        Toast.showShortToast(context, "获取定位失败");
                    }
                }
            });
        }
    }

    /**
     * 根据起终点和路线规划策略进行驾车路线规划
     */
    private boolean calculateDriveRoute(@NonNull NaviLatLng start, @NonNull NaviLatLng end,
                                        int strategy) {

        // Straight-line distance in meters from the start to the stored destination decides
        // whether the driver is already there.
        float distance = CoordinateConverter.calculateLineDistance(new DPoint(start.getLatitude(), start.getLongitude()), new DPoint(endLatlng.getLatitude(), endLatlng.getLongitude()));
        if (distance > 60) {
            naviLayout.setVisibility(VISIBLE);
            naviArrive.setVisibility(GONE);
        } else {
            // Within 60 m, for example 40 m, the arrival view is shown after one second unless a
            // navi-info update clears isArrive first.
            isArrive = true;
            mHandler.postDelayed(mRunnable, 1000);
        }
        List<NaviLatLng> startList = new ArrayList<>();
        List<NaviLatLng> endList = new ArrayList<>();
        // Any running navigation is stopped before a new route is requested.
        mAMapNavi.stopNavi();
        startList.add(start);
        endList.add(end);
        return mAMapNavi.calculateDriveRoute(startList, endList, null, strategy);
    }

    /**
     * Arrival flag read by mRunnable; onNaviInfoUpdate sets it false, which cancels a pending
     * arrival display.
     */
    private boolean isArrive = true;
    /**
     * Created with no looper argument, so it posts to the looper of the thread that builds the
     * view.
     */
    private Handler mHandler = new Handler();
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            if (isArrive) {
                onArriveDestination();
                // Centers the map on the destination at zoom 15 after showing the arrival panel.
                naviView.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(endLatlng.getLatitude(), endLatlng.getLongitude()), 15));

            }
        }
    };

    /************************************* 导航相关 ***************************************/


    /**
     * 用于判断是否出于全览模式
     */
    boolean isDisplayOverview = false;

    /**
     * 预览界面以及导航中切换至锁定地图状态显示按钮
     */
    private void showDisPlayViewOrRecoverLockMode(boolean isDisplay) {
        isDisplayOverview = isDisplay;
        if (naviView != null && mAMapNavi != null) {
            if (isDisplay) {
                naviView.displayOverview();
            } else {
                naviView.recoverLockMode();
                // Leaving overview also resumes navigation on the navigator.
                mAMapNavi.resumeNavi();
            }
        }
    }

    @Override
    public void onLockMap(boolean isLock) {
        // Keeps the overview flag and button state in step when the map's lock changes from
        // outside the button, such as a map gesture.
        isDisplayOverview = !isLock;
        overviewButtonView.setSelected(!isLock);
    }


    @Override
    public void onArriveDestination() {
        // Swaps the turn and remaining-distance panel for the arrival text.
        naviArrive.setVisibility(VISIBLE);
        naviLayout.setVisibility(GONE);
    }

    @Override
    public void onEndEmulatorNavi() {
        //模拟导航结束
        naviArrive.setVisibility(VISIBLE);
        naviLayout.setVisibility(GONE);
    }

    /**
     * 定位回调   上传定位
     */
    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {
        // Each location is drawn on the route, sent at once as a single point, then queued for the
        // batched upload.
        super.onLocationChange(aMapNaviLocation);
        drawAfterRoute(aMapNaviLocation);
        //上传定位
        LogF.w("trackLog", "准备上传：" + aMapNaviLocation.getCoord().getLatitude() + "," + aMapNaviLocation.getCoord().getLongitude() + aMapNaviLocation.getBearing());
        postTrack(aMapNaviLocation);
        cacheAndUploadSpots(aMapNaviLocation);
    }

    private void cacheAndUploadSpots(AMapNaviLocation naviLocation) {

        // The location goes through the handler, so caching happens on the handler's looper, not
        // inside this callback.
        Message message = new Message();
        message.what = UploadHandler.CACHE_SPOT;
        message.obj = naviLocation;
        uploadPointsHandler.sendMessage(message);
        // The handler holds this view only from the first queued point; onDestroy removes that
        // reference again.
        if (uploadPointsHandler.getmNaviView() == null) {
            uploadPointsHandler.setmNaviView(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping pending messages and nulling the view reference ends the upload thread after
        // its current sleep; points still in the cache are not sent.
        uploadPointsHandler.removeCallbacksAndMessages(null);
        uploadPointsHandler.removeReference();
    }

    /**
     * 缓存定位点，并定时批量上传
     */
    private static class UploadHandler extends Handler {
        /**
         * Message code for "cache this location"; other codes are ignored.
         */
        static final int CACHE_SPOT = 1;

        public NaviView getmNaviView() {
            return mNaviView;
        }

        public void setmNaviView(NaviView mNaviView) {
            this.mNaviView = mNaviView;
        }

        private final int WAIT_SECOND = 4000;
        /**
         * Shared between the handler's looper and UploadThread; both sides lock on the list, so
         * caching waits while a batch is being copied out.
         */
        private volatile List<AMapNaviLocation> spots = new ArrayList<>();
        NaviView mNaviView;
        private UploadThread thread;

        @Override
        public void handleMessage(@NonNull Message message) {
            super.handleMessage(message);
            // Only CACHE_SPOT messages are cached.
            if (message.what == CACHE_SPOT) {

                AMapNaviLocation spot = (AMapNaviLocation) message.obj;
                synchronized (spots) {
                    spots.add(spot);
                }

                // At most one upload thread is running at a time; a new one is started only when
                // none exists or the previous one has ended.
                if (thread == null || !thread.isAlive()) {
                    //如果线程不存在，或者已经停止,则新建线程进行上传
                    thread = new UploadThread("upload spots thread:TTrackMap");
                    thread.start();
                }
            }
        }

        void removeReference() {
            mNaviView = null;
        }

        class UploadThread extends Thread {
            public UploadThread(@NonNull String name) {
                super(name);
            }

            @Override
            public void run() {
                // The loop runs while a view is attached, so clearing mNaviView is what stops the
                // thread.
                while (mNaviView != null) {
                    try {
                        // The loop waits four seconds between batches; an interrupt is logged and
                        // the loop keeps going.
                        sleep(WAIT_SECOND);
                        if (mNaviView != null) {
                            uploadCachedSpots();
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }

            private void uploadCachedSpots() {
                synchronized (spots) {
                    if (mNaviView != null) {
                        // The batch is copied and the cache cleared under the same lock, so each
                        // point is sent in one batch only; an empty batch is just logged.
                        ArrayList<AMapNaviLocation> list = new ArrayList<>(spots);
                        spots.clear();
                        if (list.isEmpty()) {
                            LogF.e("trackLog_", "没有点需要上传");
                        } else {
                            mNaviView.uploadPoint(list);
                        }
                    }
                }
            }
        }
    }

    /**
     * Built at field initialization, so the handler is tied to the looper of the thread that
     * constructs the view.
     */
    private UploadHandler uploadPointsHandler = new UploadHandler();
    /**
     * Map key cached by postTrack on first use.
     */
    String mapKey = "";

    /**
     * Sends one batch of cached locations to TrackModule.uploadPoint, tagged with the map key, the
     * terminal id and the track id for the current leg.
     */
    private void uploadPoint(ArrayList<AMapNaviLocation> spots) {
        if (orderDetail == null) {
            LogF.e("trackLog_", "uploadPoint：orderDetail = null");
            return;
        }
        Map<String, Object> pack = new HashMap<>();
        pack.put("key", AppUtil.getMapKey(context));
        String trackId;

        // The pickup track is used while picked up, or while dispatched on a non-reserved order;
        // otherwise the driving track is used. For example a reserved order in DISPATCHED takes
        // the driving track id.
        if (orderDetail.getServiceState() != ServiceState.PICK_UPED && (orderDetail.getReserved().getValue() || orderDetail.getServiceState() != ServiceState.DISPATCHED)) {
            trackId = orderDetail.getDrivingTrackId();
        } else {
            trackId = orderDetail.getPickTrackId();
        }

        pack.put("trackId", trackId);
        pack.put("terminalId", terminalId);
        List<Map<String, Object>> spotParams = new ArrayList<>();

        for (AMapNaviLocation location : spots) {
            Map<String, Object> spot = new HashMap<>();
            // Bearing, altitude and speed are truncated to whole numbers, and lnglat puts
            // longitude before latitude.
            spot.put("direction", ((Float) location.getBearing()).intValue());
            spot.put("height", location.getAltitude().intValue());
            spot.put("lnglat", location.getCoord().getLongitude() + "," + location.getCoord().getLatitude());
            spot.put("time", location.getTime());
            spot.put("speed", ((Float) location.getSpeed()).intValue());
            spot.put("type", location.getType());
            spotParams.add(spot);
        }
        pack.put("points", spotParams);
        LogF.e("trackLog_", "轨迹上传(uploadPoint)：" + JasonParsons.parseToString(pack));
        trackModule.uploadPoint(pack, new TrackModule.OnMyTrackListener() {

            @Override
            public void onSuccess(@NotNull TrackResult result) {
                LogF.e("trackLog_", "轨迹上传成功(uploadPoint)：" + JasonParsons.parseToString(result));
            }

            @Override
            public void onFailed(@NotNull Throwable t) {
                LogF.e("trackLog_", "轨迹上传失败(uploadPoint)：" + t);
            }
        });
    }


    /**
     * Posts one location at once. Only DRIVING uses the driving track id and only DISPATCHED uses
     * the pickup track id; other states, or an empty id, skip the upload.
     */
    public void postTrack(AMapNaviLocation location) {
        String trId;
        if (orderDetail.getServiceState() == ServiceState.DRIVING) {
            if (TextUtil.isEmptyString(orderDetail.getDrivingTrackId())) {
                Toast.showShortToast(context, "轨迹上传失败：drivingTrackId为空");
                return;
            }
            trId = orderDetail.getDrivingTrackId();
        } else if (orderDetail.getServiceState() == ServiceState.DISPATCHED) {
            if (TextUtil.isEmptyString(orderDetail.getPickTrackId())) {
                Toast.showShortToast(context, "轨迹上传失败：pickTrackId为空");
                return;
            }
            trId = orderDetail.getPickTrackId();
        } else {
            LogF.e("trackLog", "该状态不上传");
            return;
        }
        if (TextUtil.isEmptyString(mapKey)) {
            mapKey = AppUtil.getMapKey(context);
        }
        Map<String, Object> pack = new HashMap<>();
        pack.put("key", mapKey);
        pack.put("sid", serviceId);
        pack.put("tid", terminalId);

        Map<String, Object> spot = new HashMap<>();
        spot.put("trid", trId);
        // Unlike the batch upload, the values are sent unrounded, with latitude and longitude as
        // separate fields.
        spot.put("accuracy", location.getAccuracy());
        spot.put("direction", location.getBearing());
        spot.put("height", location.getAltitude());
        spot.put("lng", location.getCoord().getLongitude());
        spot.put("lat", location.getCoord().getLatitude());
        spot.put("time", location.getTime());
        spot.put("speed", location.getSpeed());
        spot.put("props", new HashMap<>());

        pack.put("point", spot);
        LogF.e("trackLog", "轨迹上传：" + JasonParsons.parseToString(pack));
        trackModule.postTrackData(pack, new TrackModule.OnMyTrackListener() {

            @Override
            public void onSuccess(@NotNull TrackResult result) {
                LogF.e("trackLog", "轨迹上传成功：" + JasonParsons.parseToString(result));
            }

            @Override
            public void onFailed(@NotNull Throwable t) {
                LogF.e("trackLog", "轨迹上传失败：" + t);
            }
        });
    }


    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult result) {

        // The old route is removed and the retry flag cleared before the first returned route id
        // is drawn and navigation starts; an empty id list leaves the map without a route.
        cleanRouteViewOnNaviView();
        isRouteRetried = false;
        int[] ids = result.getRouteid();
        if (isReCalculateRoute) {
            isReCalculateRoute = false;
        }
        if (ids.length > 0) {
            drawRouteViewOnNaviView(ids[0], startIcon, endIcon, endName);
            startNavi();
        }
    }

    public void startNavi() {
        if (mAMapNavi != null) {
            mAMapNavi.stopNavi();
            if (isEmulatorNavi) {
                // Simulated navigation runs at speed 120 with mode 2; GPS navigation uses mode 1.
                mAMapNavi.setEmulatorNaviSpeed(120);
                mAMapNavi.startNavi(2);
            } else {
                // GPS导航
                mAMapNavi.startNavi(1);
            }
        }
    }

    /**
     * 模式交叉路口回调
     */

    @Override
    public void showModeCross(AMapModelCross aMapModelCross) {
        naviLayout.setVisibility(GONE);
        // The turn panel is hidden while the 150 dp junction image is on screen.
        modeCrossOverlay.setHeight(Dip.dip2px(getContext(), 150));
        modeCrossOverlay.showCrossOverlay(aMapModelCross.getPicBuf1());
    }

    /**
     * 模式交叉路口回调
     */
    @Override
    public void hideModeCross() {
        modeCrossOverlay.hideCrossOverlay();
        // The turn panel returns when the junction image is hidden.
        naviLayout.setVisibility(VISIBLE);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {
        if (naviInfo == null) return;
        // A navi-info update after the arrival panel was shown means navigation is running again,
        // so the turn panel comes back.
        if (naviArrive.getVisibility() == VISIBLE) {
            naviArrive.setVisibility(GONE);
            naviLayout.setVisibility(VISIBLE);
        }
        isArrive = false;
        // Step distance, total remaining distance and remaining time are formatted for the turn
        // label and the two summary labels.
        String distance = DistanceTimeUtils.caluaDistance(naviInfo.getCurStepRetainDistance());
        String allDistance = "剩余" + DistanceTimeUtils.caluaDistance(naviInfo.getPathRetainDistance());
        String allTime = "预计" + DistanceTimeUtils.secToTime(naviInfo.getPathRetainTime());
        naviTurnDistance.setText(distance + "后" + NaviOptionsUtils.getTurnType(naviInfo.getIconType()));
        naviTurnView.setIconType(naviInfo.getIconType());
        naviDistance.setText(allDistance);
        naviTime.setText(allTime);

        //绘制当前路段的转向箭头
        List<NaviLatLng> naviLatLngs = naviRouteView.getRouteOverLay().getArrowPoints(naviInfo.getCurStep());
        naviRouteView.getRouteOverLay().drawArrow(naviLatLngs);
    }

    /**
     * 偏航后重新计算路线回调
     */

    @Override
    public void onReCalculateRouteForYaw() {
        // The flag is set when the navigator re-plans after leaving the route; naviPathPlanUi and
        // onCalculateRouteSuccess clear it.
        isReCalculateRoute = true;
    }

    /**
     * 拥堵后重新计算路线回调
     */
    @Override
    public void onReCalculateRouteForTrafficJam() {
        isReCalculateRoute = true;
    }

}

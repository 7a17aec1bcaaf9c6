/*
 * A RelativeLayout base for navigation screens that binds the AMap navigation SDK to a supplied
 * AMapNaviView. initAMapNavi fetches the shared AMapNavi and registers this view as its listener.
 * initNaviView styles the map view through NaviOptionsUtils and creates the route drawer and
 * mode-cross overlay. drawRouteViewOnNaviView and drawAfterRoute then draw and update the chosen
 * route through those shared objects. The lifecycle methods forward to both the view and the
 * navigation instance, every SDK callback here only logs, and startSingleLocate runs a separate
 * one-shot location request.
 */
package com.caltevan.driver.view.widget.map.navi;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewListener;
import com.amap.api.navi.AMapNaviViewOptions;
import com.amap.api.navi.enums.NetWorkingProtocol;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModeCrossOverlay;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviInfo;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.view.RouteOverLay;
import com.autonavi.tbt.TrafficFacilityInfo;
import com.caltevan.driver.data.Constant;
import com.caltevan.lib.util.Dip;
import com.caltevan.driver.util.Log.LogF;

public class BaseNaviView extends RelativeLayout implements AMapNaviListener, AMapNaviViewListener {

    /**
     * Null until initAMapNavi runs; onCreate, stopSpeak and startSpeak use it without a null
     * check, so that call must come first.
     */
    protected AMapNavi mAMapNavi;
    /**
     * Kept from the constructor because initAMapNavi passes it to AMapNavi.getInstance.
     */
    protected Context context;
    /**
     * Created anew on each initNaviView call; drawAfterRoute reads it unguarded, so initNaviView
     * must run before it.
     */
    protected SimpleRouteView naviRouteView;
    /**
     * Set only by initNaviView; the lifecycle and drawing methods skip the map view while it is
     * null.
     */
    private AMapNaviView naviView;
    /**
     * Stays null unless the map and its UiSettings are available when initNaviView runs.
     */
    protected AMapModeCrossOverlay modeCrossOverlay;
    public Bundle savedInstanceState;

    public BaseNaviView(Context context) {
        super(context);
        this.context = context;
    }

    public BaseNaviView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
    }

    /**
     * The static switches are set before the shared instance is fetched. The value 2 goes to
     * setBroadcastMode as is, and registering this view routes every AMapNaviListener callback
     * below to it until stopNavi removes it.
     */
    protected void initAMapNavi() {
        AMapNavi.setIgnoreWifiCheck(true);
        AMapNavi.setNetWorkingProtocol(NetWorkingProtocol.HTTPS);
        mAMapNavi = AMapNavi.getInstance(context);
        mAMapNavi.startSpeak();
        if (mAMapNavi != null) {
            mAMapNavi.setBroadcastMode(2);
            mAMapNavi.addAMapNaviListener(this);
            mAMapNavi.setUseInnerVoice(true);
        }
    }

    /**
     * 初始化naviview
     */
    protected void initNaviView(AMapNaviView naviView) {
        // A fresh drawer replaces any earlier one, so a route drawn before a repeat call is no
        // longer reachable through cleanRouteViewOnNaviView.
        naviRouteView = new SimpleRouteView();
        this.naviView = naviView;
        // The custom style and the NaviOptionsUtils settings are applied only when both the view
        // and its current options exist; configureOptions edits the fetched options object, which
        // is then set back on the view.
        if (this.naviView != null && this.naviView.getViewOptions() != null) {
            AMapNaviViewOptions aMapNaviViewOptions = this.naviView.getViewOptions();
            CustomMapStyleOptions style = new CustomMapStyleOptions();
            style.setStyleId(Constant.MAP_STYLE_ID);
            style.setEnable(true);
            this.naviView.getMap().setCustomMapStyle(style);
            this.naviView.setViewOptions(NaviOptionsUtils.configureOptions(getContext(),
                aMapNaviViewOptions));
        }
        // The overlay and the logo tweak need the map's UiSettings, so both are skipped when the
        // map or its settings are missing.
        if (this.naviView.getMap() != null && this.naviView.getMap().getUiSettings() != null) {
            modeCrossOverlay = new AMapModeCrossOverlay(getContext(), this.naviView.getMap());
            this.naviView.getMap().setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
                @Override
                public void onMapLoaded() {
                    // The logo is moved only once the map reports it has loaded, using position 0
                    // and a left margin of 15 dp converted to pixels by Dip.dip2px.
                    UiSettings mMapUiSetting = BaseNaviView.this.naviView.getMap().getUiSettings();
                    mMapUiSetting.setLogoPosition(0);
                    mMapUiSetting.setLogoLeftMargin(Dip.dip2px(BaseNaviView.this.getContext(), 15));
                }
            });
        }
    }

    /**
     * 设置导航view路径
     */
    protected void drawRouteViewOnNaviView(int routeId, int startIcon, int endIcon, String endName) {
        // The previous route is cleared first so repeated calls do not stack overlays, and the
        // route is selected in AMapNavi before it is drawn so that the navigation and the drawing
        // use the same routeId; nothing is drawn when either the view or AMapNavi is null.
        cleanRouteViewOnNaviView();
        if (naviView != null) {
            if (mAMapNavi != null) {
                mAMapNavi.selectRouteId(routeId);
                naviRouteView.drawView(getContext(), naviView.getMap(),
                    routeId, mAMapNavi, startIcon, endIcon, endName);
            }
        }
    }

    protected void drawAfterRoute(AMapNaviLocation location) {
        // No overlay exists until drawRouteViewOnNaviView has drawn a route, so location updates
        // before that are ignored.
        RouteOverLay overLay = naviRouteView.getRouteOverLay();
        if (overLay != null) {
            overLay.updatePolyline(location);
        }
    }

    protected void cleanRouteViewOnNaviView() {
        if (naviRouteView != null) {
            naviRouteView.cleanView();
        }
    }


    public void onCreate() {
        mAMapNavi.startSpeak();
    }

    public void onDestroy() {
        // Navigation is stopped and the listener removed before the map view is destroyed, so
        // callbacks no longer reach this view once the map view has gone.
        stopNavi();
        if (naviView != null) {
            naviView.onDestroy();
        }
    }

    public void stopSpeak() {
        mAMapNavi.stopSpeak();
    }

    public void startSpeak() {
        mAMapNavi.startSpeak();
    }

    public void stopNavi() {
        // Removing the listener stops all callbacks to this view; a later initAMapNavi call
        // registers it again.
        cleanRouteViewOnNaviView();
        if (mAMapNavi != null) {
            mAMapNavi.removeAMapNaviListener(this);
            mAMapNavi.stopNavi();
            mAMapNavi.stopSpeak();
        }
    }

    /**
     * Each side is resumed only if it has been set up, so calling this before either init method
     * does nothing.
     */
    public void onResume() {
        if (naviView != null) {
            naviView.onResume();
        }
        if (mAMapNavi != null) {
            mAMapNavi.resumeNavi();
        }
    }

    public void onPause() {
        if (naviView != null) {
            naviView.onPause();
        }
        if (mAMapNavi != null) {
            mAMapNavi.pauseNavi();
        }
    }

    /**
     * Each call builds its own AMapLocationClient in one-shot, high-accuracy mode with GPS not
     * preferred. An error code of 0 with a non-null location counts as success; anything else,
     * including a null location, goes to onLocationGetFail, which can therefore receive null.
     */
    public void startSingleLocate(Context context, final OnLocationGetListener onLocationGetListener) {
        //初始化定位
        final AMapLocationClient locationClient = new AMapLocationClient(context);
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTPS);
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy); //设置高精度定位模式
        option.setGpsFirst(false);//设置是否优先使用GPS
        option.setInterval(2000);//设置定位间隔
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTPS);
        option.setOnceLocation(true);
        locationClient.setLocationOption(option);
        locationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                    //可在其中解析amapLocation获取相应内容。
                    if (onLocationGetListener != null) {
                        onLocationGetListener.onLocationGetSuccess(aMapLocation);
                    }
                } else {
                    //定位失败
                    if (onLocationGetListener != null) {
                        onLocationGetListener.onLocationGetFail(aMapLocation);
                    }
                }
                // The client is stopped and destroyed inside its own callback whatever the
                // outcome, so it does not outlive the first result it delivers.
                locationClient.stopLocation();
                locationClient.onDestroy();
            }
        });
        locationClient.startLocation();
    }

    /**
     * Receives the result of startSingleLocate; a null listener is allowed and just drops the
     * result.
     */
    public interface OnLocationGetListener {
        void onLocationGetSuccess(AMapLocation aMapLocation);

        void onLocationGetFail(AMapLocation aMapLocation);
    }

    /**
     * From here on, every AMapNaviListener and AMapNaviViewListener method only logs its own name
     * at error level under the tag navi, and subclasses can override the ones they need.
     */
    @Override
    public void onInitNaviFailure() {
        LogF.e("navi", "onInitNaviFailure");

    }

    @Override
    public void onInitNaviSuccess() {
        LogF.e("navi", "onInitNaviSuccess");
    }

    @Override
    public void onStartNavi(int i) {
        LogF.e("navi", "onStartNavi");
    }

    @Override
    public void onTrafficStatusUpdate() {
        LogF.e("navi", "onTrafficStatusUpdate");
    }

    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {
        LogF.e("navi", "onLocationChange");
    }

    @Override
    public void onGetNavigationText(int i, String s) {
        LogF.e("navi", "onGetNavigationText");
    }

    @Override
    public void onGetNavigationText(String s) {
        LogF.e("navi", "onGetNavigationText");
    }

    @Override
    public void onEndEmulatorNavi() {
        LogF.e("navi", "onEndEmulatorNavi");
    }

    @Override
    public void onArriveDestination() {
        LogF.e("navi", "onArriveDestination");
    }

    /**
     * The int overload and the AMapCalcRouteResult overload further down both only log, so route
     * failures are not handled in this class whichever one the SDK calls.
     */
    @Override
    public void onCalculateRouteFailure(int i) {
        LogF.e("navi", "onCalculateRouteFailure");
    }

    @Override
    public void onReCalculateRouteForYaw() {
        LogF.e("navi", "onReCalculateRouteForYaw");
    }

    @Override
    public void onReCalculateRouteForTrafficJam() {
        LogF.e("navi", "onReCalculateRouteForTrafficJam");
    }

    @Override
    public void onArrivedWayPoint(int i) {
        LogF.e("navi", "onArrivedWayPoint");
    }

    @Override
    public void onGpsOpenStatus(boolean b) {
        LogF.e("navi", "onGpsOpenStatus");
    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {
        LogF.e("navi", "onNaviInfoUpdate");
    }

    @Override
    public void onNaviInfoUpdated(AMapNaviInfo aMapNaviInfo) {
        LogF.e("navi", "onNaviInfoUpdated");
    }

    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfos) {
        LogF.e("navi", "updateCameraInfo");

    }

    @Override
    public void updateIntervalCameraInfo(AMapNaviCameraInfo aMapNaviCameraInfo, AMapNaviCameraInfo aMapNaviCameraInfo1, int i) {
        LogF.e("navi", "updateIntervalCameraInfo");

    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] aMapServiceAreaInfos) {
        LogF.e("navi", "onServiceAreaUpdate");

    }

    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {
        LogF.e("navi", "showCross");

    }

    @Override
    public void hideCross() {
        LogF.e("navi", "hideCross");

    }

    @Override
    public void showModeCross(AMapModelCross aMapModelCross) {
        LogF.e("navi", "showModeCross");

    }

    @Override
    public void hideModeCross() {
        LogF.e("navi", "hideModeCross");

    }

    @Override
    public void showLaneInfo(AMapLaneInfo[] aMapLaneInfos, byte[] bytes, byte[] bytes1) {
        LogF.e("navi", "showLaneInfo");

    }

    @Override
    public void showLaneInfo(AMapLaneInfo aMapLaneInfo) {
        LogF.e("navi", "showLaneInfo");

    }

    @Override
    public void hideLaneInfo() {
        LogF.e("navi", "hideLaneInfo");

    }

    /**
     * Like the failure case, both success overloads only log; route drawing here happens only
     * through drawRouteViewOnNaviView.
     */
    @Override
    public void onCalculateRouteSuccess(int[] ints) {
        LogF.e("navi", "onCalculateRouteSuccess");

    }

    @Override
    public void notifyParallelRoad(int i) {
        LogF.e("navi", "notifyParallelRoad");

    }

    /**
     * Three OnUpdateTrafficFacility overloads, for a single item, an array and the TBT type, share
     * the same log text and cannot be told apart in the log.
     */
    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {
        LogF.e("navi", "OnUpdateTrafficFacility");

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos) {
        LogF.e("navi", "OnUpdateTrafficFacility");

    }

    @Override
    public void OnUpdateTrafficFacility(TrafficFacilityInfo trafficFacilityInfo) {
        LogF.e("navi", "OnUpdateTrafficFacility");

    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {
        LogF.e("navi", "updateAimlessModeStatistics");

    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {
        LogF.e("navi", "updateAimlessModeCongestionInfo");

    }

    @Override
    public void onPlayRing(int i) {
        LogF.e("navi", "onPlayRing");

    }

    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {
        LogF.e("navi", "onCalculateRouteSuccess");

    }

    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult aMapCalcRouteResult) {
        LogF.e("navi", "onCalculateRouteFailure");

    }

    @Override
    public void onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData) {
        LogF.e("navi", "onNaviRouteNotify");

    }

    @Override
    public void onNaviSetting() {
        LogF.e("navi", "onNaviSetting");

    }

    @Override
    public void onNaviCancel() {
        LogF.e("navi", "onNaviCancel");

    }

    /**
     * Returns false after logging, and does no other back handling in this class.
     */
    @Override
    public boolean onNaviBackClick() {
        LogF.e("navi", "onNaviBackClick");

        return false;
    }

    @Override
    public void onNaviMapMode(int i) {
        LogF.e("navi", "onNaviMapMode");

    }

    @Override
    public void onNaviTurnClick() {
        LogF.e("navi", "onNaviTurnClick");

    }

    @Override
    public void onNextRoadClick() {
        LogF.e("navi", "onNextRoadClick");

    }

    @Override
    public void onScanViewButtonClick() {
        LogF.e("navi", "onScanViewButtonClick");

    }

    @Override
    public void onLockMap(boolean b) {
        LogF.e("navi", "onLockMap");

    }

    @Override
    public void onNaviViewLoaded() {
        LogF.e("navi", "onNaviViewLoaded");

    }

    @Override
    public void onMapTypeChanged(int i) {
        LogF.e("navi", "onMapTypeChanged");

    }

    /**
     * The view-side callbacks from onNaviSetting to here are logged only, like the navigation
     * callbacks.
     */
    @Override
    public void onNaviViewShowMode(int i) {
        LogF.e("navi", "onNaviViewShowMode");

    }
}

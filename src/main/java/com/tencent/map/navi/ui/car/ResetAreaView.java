/*
 * Shows the current highway area name and length and, when present, the next area's length, and
 * reports one of three display states to a NaviStateCallback. updateFromNaviData sets the texts
 * and state: 0 hidden, 1 area only, 2 area with next length. handleTouch hides the area after a
 * drag and posts delayedNotifier to restore the stored state after a delay. While touchActive is
 * set, updateFromNaviData still updates state but skips the show callbacks. The INaviView
 * callbacks have empty bodies.
 */
package com.tencent.map.navi.ui.car;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.map.engine.miscellaneous.HighwayGuidance;
import com.tencent.map.navi.INaviView;
import com.tencent.map.navi.data.GuidedLaneInfo;
import com.tencent.map.navi.data.NavigationData;
import com.tencent.map.navi.data.RouteData;
import com.tencent.map.navi.data.RouteTrafficStatus;
import com.tencent.map.navi.data.TrafficItem;
import com.tencent.map.navisdk.R;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;

public class ResetAreaView extends RelativeLayout implements INaviView {


    /**
     * 上下文对象
     */
    Context context;

    /**
     * 状态数据
     */
    private int state = 0;

    /**
     * 触摸移动次数
     */
    private int touchCount;

    TextView areaTitleText;
    RelativeLayout container;
    TextView nextKmText;
    TextView currentKmText;

    /**
     * Bound to the main looper, so delayedNotifier runs on the main thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());// 主线程
    NaviStateCallback callback;
    /**
     * Set while a drag has hidden the area. delayedNotifier and notifyCurrentState clear it.
     */
    private boolean touchActive = false;

    /**
     * 初始化数据
     *
     * @param context context
     */
    public ResetAreaView(Context context) {
        super(context);
        this.context = context;
        bindViews();
    }

    /**
     * 对外接口，通知界面去更新当前该显示状态
     */
    public void notifyCurrentState() {
        // Ends any touch hide and replays the callback for the stored state.
        touchActive = false;
        if (callback != null) {
            if (this.state == 1) {
                callback.showAreaOnly();
            } else if (this.state == 2) {
                callback.showAreaWithKm();
            } else {
                callback.hideArea();
            }
        }
    }

    public void setOnDataCallback(final NaviStateCallback callback) {
        this.callback = callback;
    }

    private void bindViews() {
        inflate(context, R.layout.car_navi_reset_area_layout, this);
        areaTitleText = findViewById(R.id.area_p_title);
        nextKmText = findViewById(R.id.txt_next_km);
        container = findViewById(R.id.li_nest_layout);
        currentKmText = findViewById(R.id.txt_cur_km);
    }

    /**
     * 更新下个区域长度
     *
     * @param name  下个区域名称
     * @param value 下个区域长度
     */
    private void updateNextKm(String name, int value) {
        // Lengths under 100 m are raised to 100, so the smallest shown value is 0.1. For example,
        // 1234 becomes 1.234 and prints "1.2公里". String.format uses the default locale, so the
        // decimal separator may differ.
        if (value < 100) {
            value = 100;
        }
        //单位为公里
        double estimateValue = ((value) * 0.001);
        nextKmText.setText((String.format("%.1f", estimateValue)) + "公里");
    }

    public void updateFromNaviData(HighwayGuidance data) {
        // No data hides the area at once, even during a touch hide.
        if (data == null) {
            if (callback != null) {
                callback.hideArea();
            }
            state = 0;
            return;
        }
        //显示当前区域名称和长度，以及下一个区域的长度
        if (data.getAreaName() != null && !data.getAreaName().isEmpty()) {
            // State 2 requires a non-empty next-area name. The show callbacks are skipped while
            // touchActive, so a drag hide is not undone.
            if (data.getNextAreaName() != null && !data.getNextAreaName().isEmpty()) {
                container.setVisibility(VISIBLE);
                updateNextKm(data.getNextAreaName(), data.getNextAreaLength());
                if (callback != null && !touchActive) {
                    callback.showAreaWithKm();
                }
                state = 2;
            } else {
                container.setVisibility(GONE);
                if (callback != null && !touchActive) {
                    callback.showAreaOnly();
                }
                state = 1;
            }
            updateAreaText(data.getAreaName(), data.getAreaLength());
        } else {
            if (callback != null) {
                callback.hideArea();
            }
            state = 0;
        }
    }

    /**
     * 触摸事件，隐藏过后间隔一定时间后显示
     *
     * @param view   view
     * @param motion motion
     * @param delay  delay
     */
    public void handleTouch(final View view, final MotionEvent motion, final long delay) {
        int action = motion.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            // Counts MOVE events since the last DOWN. After the third move, every further event,
            // UP included, restarts the delay, so the area reappears delay ms after the last
            // event.
            touchCount = 0;
        } else if (action == MotionEvent.ACTION_MOVE) {
            touchCount++;
        } else if (action == MotionEvent.ACTION_UP) {
            view.performClick();
        }
        if (touchCount > 2) {
            //通过hander机制控制
            if (handler != null) {
                //根据状态监听过程中一直设置延时时间
                handler.removeCallbacks(delayedNotifier);
                handler.postDelayed(delayedNotifier, delay);
                touchActive = true;
                if (this.callback != null) {
                    this.callback.hideArea();
                }
            }
        }
    }

    /**
     * 更新区域名称和长度显示
     *
     * @param name  区域名称
     * @param value 区域长度
     */
    private void updateAreaText(String name, int value) {
        // Same 100 m floor and km conversion as updateNextKm, but without a unit suffix.
        if (value < 100) {
            value = 100;
        }
        //单位为公里
        double estimateValue = ((value) * 0.001);
        areaTitleText.setText(name);
        currentKmText.setText((String.format("%.1f", estimateValue)));
    }

    /**
     * Same state dispatch as notifyCurrentState, run once the drag delay ends.
     */
    private Runnable delayedNotifier = new Runnable() {
        @Override
        public void run() {
            //重置数据为还原数据
            touchActive = false;
            if (callback != null) {
                if (state == 1) {
                    callback.showAreaOnly();
                } else if (state == 2) {
                    callback.showAreaWithKm();
                } else {
                    callback.hideArea();
                }
            }
        }
    };


    /**
     * 不拦截触摸事件
     *
     * @param ev motionevent
     * @return false
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false leaves touch events to the children.
        return false;
    }

    @Override
    public void onUpdateTraffic(RouteTrafficStatus trafficStatus) {

    }

    @Override
    public void onAddBackupRoutes(ArrayList<RouteData> routes) {

    }

    @Override
    public void onUpdateBackupRoutesTraffic(ArrayList<RouteTrafficStatus> trafficStatuses) {

    }

    @Override
    public void onDeleteBackupRoutes(ArrayList<String> routeIds) {

    }

    @Override
    public void onRouteDidChange(RouteData routeData, ArrayList<TrafficItem> trafficItems) {

    }

    @Override
    public void onUpdateTraffic(String routeId, int from, int to, ArrayList<LatLng> traffic, ArrayList<TrafficItem> trafficItems, boolean isTravel) {

    }

    @Override
    public void onHideEnlargedIntersection() {

    }

    @Override
    public void onShowEnlargedIntersection(Bitmap bitmap) {

    }

    @Override
    public void onGpsRssiChanged(int rssi) {

    }

    @Override
    public void onGpsWeakNotify() {

    }

    @Override
    public void onGpsStrongNotify() {

    }

    @Override
    public void onUpdateNavigationData(NavigationData naviData) {

    }

    @Override
    public void onShowGuidedLane(Bitmap laneBitmap) {

    }

    @Override
    public void onHideGuidedLane() {

    }

    @Override
    public void onShowGuidedLaneInfo(GuidedLaneInfo laneInfo) {

    }

    @Override
    public void onSmartLocStart() {

    }

    @Override
    public void onSmartLocEnd() {

    }

    /**
     * car显示View统一回调给界面修改
     */
    public interface NaviStateCallback {

        /**
         * 显示左边名称和长度
         */
        void showAreaOnly();

        /**
         * 同时显示左边名称，右边旁边名称和长度
         */
        void showAreaWithKm();

        /**
         * 隐藏所有的显示信息
         */
        void hideArea();

    }

}

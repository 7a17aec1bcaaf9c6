/*
 * Draws the car-navigation info panel over a map: remaining distance and arrival time, current
 * road and speed limit, a traffic color bar, a speed badge, parallel-road hint icons, and buttons
 * for back, settings, preview, traffic, voice, reroute and resume. Navigation callbacks arrive
 * through the INaviView methods and become text and visibility changes. Button taps leave through
 * onClick to the setting listener or the back listener. A NaviInfoPanelConfig decides which pieces
 * may appear, and setNaviInfoPanelConfig, setNaviMode and setDayNightStatus all run updateTheme,
 * which reloads themed images and colors and then reapplies that config. The setting sheet and
 * speed badge are created on demand and removed again, and map-dependent actions do nothing until
 * setTencentMap supplies a map.
 */
package com.tencent.map.navi.ui.car;

import navi.sdk.common.util.RouteTimeUtils;
import navi.sdk.common.util.ThemeUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.map.navi.INaviView;
import com.tencent.map.navi.car.DayNightMode;
import com.tencent.map.navi.car.NaviMode;
import com.tencent.map.navi.data.GuidedLaneInfo;
import com.tencent.map.navi.data.NavigationData;
import com.tencent.map.navi.data.ParallelRoadStatus;
import com.tencent.map.navi.data.RouteData;
import com.tencent.map.navi.data.RouteTrafficStatus;
import com.tencent.map.navi.data.TNKSpeedMonitorStatus;
import com.tencent.map.navi.data.TrafficItem;
import com.tencent.map.navi.view.SpeedView;
import com.tencent.map.navisdk.R;
import com.tencent.map.ui.TrafficColorBar;
import com.tencent.map.voice.TtsHelper;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Both the view tree and the state that drives it live here, so every public setter ends by
 * refreshing the affected views directly rather than waiting for a layout pass.
 */
public class CarNaviInfoPanel extends RelativeLayout implements INaviView, View.OnClickListener {
    private RelativeLayout bottomPanel;
    private DayNightMode dayNightMode;
    /**
     * A SpeedView badge, not an image; it exists only while the config allows the current speed,
     * and it is null otherwise, so every use is null-checked.
     */
    private SpeedView enlargedIntersectionView;
    private AnimationDrawable smartLoAnimation;
    /**
     * Drawable id chosen by getRoadTypeIcon, with 0 meaning no icon; it is kept so updateTheme can
     * resolve the themed variant again after a day/night switch.
     */
    private int firstHintIconRes;
    private ImageView firstHintView;
    /**
     * Starts as MODE_3DCAR_TOWARDS_UP; it picks the preview icon and decides whether the traffic
     * bar must stay hidden.
     */
    private NaviMode naviMode;
    private TextView limitSpeedText;
    /**
     * Last status passed to setParallelRoadStatus; the hint taps in onClick read their road types
     * from it and are ignored while it is null.
     */
    private ParallelRoadStatus parallelRoadStatus;
    private RelativeLayout smartLoLayout;
    private ImageView smartLoIcon;
    private SeekZoomController zoomController;
    private int secondHintIconRes;
    private TencentMap tencentMap;
    private Context context;
    private TextView remainDistanceText;
    private RelativeLayout naviInfoLayout;
    private ImageView ttsButton;
    private RelativeLayout pausePanel;
    private TextView startButton;
    private RelativeLayout limitSpeedLayout;
    private LinearLayout carButtonInfo;
    /**
     * Null until setNaviInfoPanelConfig is called; with null, applyConfig does nothing, hint icons
     * stay hidden, and position helpers fall back to their defaults.
     */
    private NaviInfoPanelConfig panelConfig;
    private NaviSettingView naviSettingView;
    private OnNaviInfoListener naviInfoListener;
    private ImageView previewButton;
    private TextView arriveTimeText;
    private TextView backButton;
    private TextView currentRoadText;
    private ImageView secondHintView;
    /**
     * Outside listener set by setOnSettingListener; it may be null, so every forward checks it
     * first.
     */
    private NaviSettingView.OnSettingListener settingListener;
    /**
     * Passed to the setting sheet instead of settingListener so the panel can react to onClose
     * itself and forward the rest.
     */
    private NaviSettingView.OnSettingListener settingCallback;
    private TextView settingButton;
    private ImageView trafficButton;
    private TrafficColorBar trafficBar;
    private TextView smartLoText;
    private ImageView rerouteButton;

    public CarNaviInfoPanel(Context context) {
        this(context, null);
    }

    public CarNaviInfoPanel(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * Three-argument constructor that the other two chain into, so the defaults and views set up
     * here apply whichever one is used.
     */
    public CarNaviInfoPanel(Context context, AttributeSet attributeSet, int style) {
        super(context, attributeSet, style);
        this.naviMode = NaviMode.MODE_3DCAR_TOWARDS_UP;
        // The callback reads settingListener at call time, so a listener set after construction
        // still receives the sheet's events.
        this.settingCallback = new NaviSettingView.OnSettingListener() {
            @Override
            public void changeRoadType(int roadType) {
                if (settingListener != null) {
                    settingListener.changeRoadType(roadType);
                }
            }

            @Override
            public void continueNavi(int naviType) {
                // don't do anything here
            }

            @Override
            public void onClose() {
                // Nulling the field lets the next settings tap build a fresh sheet, because
                // addSettingView returns early while one is present.
                if (naviSettingView != null) {
                    removeView(naviSettingView);
                    naviSettingView = null;
                }
            }

            @Override
            public void onDayNightModeChange(DayNightMode mode) {
                if (settingListener != null) {
                    settingListener.onDayNightModeChange(mode);
                }
            }

            @Override
            public void onNaviModeChange(NaviMode mode) {
                if (settingListener != null) {
                    settingListener.onNaviModeChange(mode);
                }
            }

            @Override
            public void onRerouteClick() {
                if (settingListener != null) {
                    settingListener.onRerouteClick();
                }
            }

            @Override
            public void quitEullView() {
                // don't do anything here
            }
        };
        // Assigned before initViews, which inflates the layout with this context.
        this.context = context;
        this.initViews();
    }

    /**
     * Creates the speed badge once, 64 dp square, placed only by left and top margins from
     * getSpeedLeftAndTop, so the margins count from the panel's top-left corner.
     */
    private void addEnlargedIntersectionView() {
        if (this.enlargedIntersectionView != null) {
            return;
        }
        int[] speedPos = this.getSpeedLeftAndTop();
        int speedWidth = (int) RouteTimeUtils.dp2px(this.getContext(), 64);
        int speedHeight = (int) RouteTimeUtils.dp2px(this.getContext(), 64);
        final RelativeLayout.LayoutParams speedParams = new RelativeLayout.LayoutParams(speedWidth, speedHeight);
        speedParams.leftMargin = speedPos[0];
        speedParams.topMargin = speedPos[1];
        this.enlargedIntersectionView = new SpeedView(this.context);
        this.addView(this.enlargedIntersectionView, speedParams);
    }

    /**
     * Shows the setting sheet at the bottom, full width; a second tap while it is open does
     * nothing because of the early return.
     */
    private void addSettingView() {
        if (this.naviSettingView != null) {
            return;
        }

        this.naviSettingView = new NaviSettingView(this.context);
        this.naviSettingView.setSettingCallback(this.settingCallback);

        // The sheet is 210 dp tall, or 138 dp in preview mode when a config hides the day/night
        // row; with no config the full height is used.
        int settingViewHeightDp = 210;
        if (this.panelConfig != null && !this.panelConfig.showDayNightView) {
            this.naviSettingView.setPreviewMode(true);
            settingViewHeightDp = 138;
        }
        int settingViewHeight = (int) RouteTimeUtils.dp2px(this.getContext(), settingViewHeightDp);
        RelativeLayout.LayoutParams settingParams = new RelativeLayout.LayoutParams(-1, settingViewHeight);
        settingParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        this.addView(this.naviSettingView, settingParams);
        // Pushes the current modes into the new sheet so it starts in step with the panel;
        // dayNightMode is null if setDayNightMode was never called.
        this.naviSettingView.setDayNightMode(this.dayNightMode);
        this.naviSettingView.setNaviMode(this.naviMode);
    }

    /**
     * Maps each config flag onto its view; called at the end of every updateTheme, so a theme
     * change also reapplies visibility.
     */
    private void applyConfig() {
        if (this.panelConfig != null) {
            // Only hides the hint icons; turning showChangeRoad back on does not show them here,
            // which happens through setParallelRoadStatus and setHintIcon.
            if (!this.panelConfig.showChangeRoad) {
                this.firstHintView.setVisibility(View.GONE);
                this.secondHintView.setVisibility(View.GONE);
            }
            // The speed badge is repositioned if it exists, created if it does not, and removed
            // when the config turns it off.
            if (this.panelConfig.showCurrentSpeed) {
                if (this.enlargedIntersectionView != null) {
                    this.updateSpeedViewPosition();
                } else {
                    this.addEnlargedIntersectionView();
                }
            } else {
                this.removeEnlargedIntersection();
            }
            if (this.panelConfig.isShowRerouteView()) {
                this.rerouteButton.setImageResource(ThemeUtils.getThemeDrawableRes(this.context,
                        R.drawable.tnk_refresh_normal));
            }

            // The reroute button appears only while the pause panel is showing and the config
            // allows it, otherwise it is hidden without giving up its space.
            if (this.pausePanel.getVisibility() == View.VISIBLE && this.panelConfig.isShowRerouteView()) {
                this.rerouteButton.setVisibility(View.VISIBLE);
            } else {
                this.rerouteButton.setVisibility(View.INVISIBLE);
            }

            this.updateTrafficBarVisibility();
            // 0 and 4 are the values of View.VISIBLE and View.INVISIBLE.
            this.bottomPanel.setVisibility(this.panelConfig.showBottomPanel ? 0 : 4);
            this.previewButton.setVisibility(this.panelConfig.showFullView ? View.VISIBLE : View.INVISIBLE);
            this.limitSpeedLayout.setVisibility(this.panelConfig.showFullView ? View.VISIBLE : View.INVISIBLE);
            this.trafficButton.setVisibility(this.panelConfig.showTrafficView ? View.VISIBLE : View.INVISIBLE);
            this.zoomController.setVisibility(this.panelConfig.showZoomController ? View.VISIBLE : View.INVISIBLE);
            this.ttsButton.setVisibility(this.panelConfig.showTtsView ? View.VISIBLE : View.INVISIBLE);
            this.limitSpeedLayout.setVisibility(this.panelConfig.showLimitAndRoad ? View.VISIBLE : View.INVISIBLE);
            if (!this.panelConfig.showSmartLoView) {
                this.smartLoLayout.setVisibility(View.INVISIBLE);
            }

            // Placement runs only while the smart-location layout is showing, which is between
            // startSmartLoAnimation and stopSmartLoAnimation; it sits above the limit-speed block
            // when that block is visible, with an 8 dp bottom margin.
            if (this.smartLoLayout.getVisibility() == View.VISIBLE) {
                RelativeLayout.LayoutParams smartLoParams = (RelativeLayout.LayoutParams) this.smartLoLayout.getLayoutParams();
                if (this.limitSpeedLayout.getVisibility() == View.VISIBLE) {
                    smartLoParams.addRule(RelativeLayout.ABOVE, R.id.limit_speed_layout);
                } else {
                    smartLoParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, R.id.car_navi_info_layout);
                }
                smartLoParams.addRule(RelativeLayout.CENTER_HORIZONTAL, R.id.car_navi_info_layout);
                smartLoParams.bottomMargin = (int) RouteTimeUtils.dp2px(this.context, 8);
                this.smartLoLayout.setLayoutParams(smartLoParams);
            }
        }
    }

    /**
     * Returns {left, bottom} margins in pixels for the reroute button; -1 in the config means use
     * the default. For example a config left of 300 gives a 300 px margin as is, while -1 gives
     * the screen width minus a 54 dp offset.
     */
    private int[] getRerouteLeftAndBottom() {
        int left;
        int bottom;
        if (this.panelConfig == null || this.panelConfig.mCurrRerouteViewLeft == -1) {
            left = RouteTimeUtils.getScreenWidth(this.context) - (int) RouteTimeUtils.dp2px(this.getContext(), 54);
        } else {
            left = this.panelConfig.mCurrRerouteViewLeft;
        }
        if (this.panelConfig == null || this.panelConfig.mCurrRerouteViewBottom == -1) {
            bottom = (int) RouteTimeUtils.dp2px(this.getContext(), 77);
        } else {
            bottom = this.panelConfig.mCurrRerouteViewBottom;
        }
        return new int[] { left, bottom };
    }

    /**
     * Returns {left, top} margins in pixels for the speed badge, where -1 or a null config means
     * the 10 dp and 118 dp defaults.
     */
    private int[] getSpeedLeftAndTop() {
        int left;
        int top;
        if (this.panelConfig == null || this.panelConfig.mCurrSpeedLeft == -1) {
            left = (int) RouteTimeUtils.dp2px(this.getContext(), 10);
        } else {
            left = this.panelConfig.mCurrSpeedLeft;
        }
        if (this.panelConfig == null || this.panelConfig.mCurrSpeedTop == -1) {
            top = (int) RouteTimeUtils.dp2px(this.getContext(), 118);
        } else {
            top = this.panelConfig.mCurrSpeedTop;
        }
        return new int[] { left, top };
    }

    /**
     * Turns a parallel-road type code into a hint icon; codes 3 and 6 share one icon, as do 4 and
     * 7, and any other code gives 0, which setHintIcon shows as GONE.
     */
    private int getRoadTypeIcon(int roadType) {
        switch (roadType) {
        case 1:
            return R.drawable.change_on_bridge;
        case 2:
            return R.drawable.change_bridge_down;
        case 3:
        case 6:
            return R.drawable.change_main_road;
        case 4:
        case 7:
            return R.drawable.change_road_slied;
        case 5:
            return R.drawable.change_opposite;
        default:
            return 0;
        }
    }

    /**
     * Inflates the layout into this panel and caches its children; every button uses this panel as
     * its click listener, so all taps end in onClick.
     */
    private void initViews() {
        inflate(this.context, R.layout.car_navi_info_layout, this);
        this.zoomController = (SeekZoomController) this.findViewById(R.id.zoom_controller);
        this.carButtonInfo = (LinearLayout) this.findViewById(R.id.car_button_info);
        this.trafficButton = (ImageView) this.findViewById(R.id.car_navi_pause_traffic);
        this.ttsButton = (ImageView) this.findViewById(R.id.car_navi_pause_tts);
        this.pausePanel = (RelativeLayout) this.findViewById(R.id.car_avi_info_pause_layout);
        this.naviInfoLayout = (RelativeLayout) this.findViewById(R.id.car_navi_info_layout);
        this.limitSpeedLayout = (RelativeLayout) this.findViewById(R.id.limit_speed_layout);
        this.limitSpeedText = (TextView) this.findViewById(R.id.limit_speed);
        this.currentRoadText = (TextView) this.findViewById(R.id.current_road);
        this.arriveTimeText = (TextView) this.findViewById(R.id.arrive_time);
        this.remainDistanceText = (TextView) this.findViewById(R.id.remain_distance);
        this.previewButton = (ImageView) this.findViewById(R.id.preview);
        this.firstHintView = (ImageView) this.findViewById(R.id.pos_view);
        this.secondHintView = (ImageView) this.findViewById(R.id.pos_second_view);
        this.backButton = (TextView) this.findViewById(R.id.car_navi_info_back);
        this.bottomPanel = (RelativeLayout) this.findViewById(R.id.car_navi_info_buttom);
        this.settingButton = (TextView) this.findViewById(R.id.car_navi_info_setting);
        this.trafficBar = (TrafficColorBar) this.findViewById(R.id.traffic_bar);
        this.startButton = (TextView) this.findViewById(R.id.car_navi_start);
        this.smartLoLayout = (RelativeLayout) this.findViewById(R.id.smart_lo_layout);
        this.smartLoIcon = (ImageView) this.findViewById(R.id.smart_lo_icon);
        this.smartLoText = (TextView) this.findViewById(R.id.smart_lo_txt);
        this.rerouteButton = (ImageView) this.findViewById(R.id.car_navi_pause_reroute);
        this.firstHintView.setOnClickListener(this);
        this.secondHintView.setOnClickListener(this);
        this.backButton.setOnClickListener(this);
        this.settingButton.setOnClickListener(this);
        this.startButton.setOnClickListener(this);
        this.ttsButton.setOnClickListener(this);
        this.previewButton.setOnClickListener(this);
        this.trafficButton.setOnClickListener(this);
        this.rerouteButton.setOnClickListener(this);
        // Runs while panelConfig is still null, so the reroute button starts at the default
        // position from getRerouteLeftAndBottom.
        this.updateRerouteButtonPosition();
        // The car marker on the traffic bar is 42 dp square.
        this.trafficBar.setCarIcon((int) RouteTimeUtils.dp2px(this.context, 42),
                (int) RouteTimeUtils.dp2px(this.context, 42));
        // The seek control reports a relative step. For example, a camera at zoom 16 with delta = -1.5
        // moves to 14.5. Steps are dropped until setTencentMap has supplied a map.
        this.zoomController.setOnZoomChangeListener(new SeekZoomController.OnZoomChangeListener() {
            @Override
            public void onZoomBy(float delta) {
                if (tencentMap != null) {
                    float zoom = tencentMap.getCameraPosition().zoom;
                    tencentMap.moveCamera(CameraUpdateFactory.zoomTo(zoom + delta));
                }
            }
        });
    }

    /**
     * Both overview modes count here, while updateTheme and the preview toggle test MODE_OVERVIEW
     * alone.
     */
    private boolean isOverviewMode() {
        return this.naviMode == NaviMode.MODE_OVERVIEW || this.naviMode == NaviMode.MODE_REMAINING_OVERVIEW;
    }

    private void removeEnlargedIntersection() {
        if (this.enlargedIntersectionView != null) {
            this.removeView(this.enlargedIntersectionView);
            this.enlargedIntersectionView = null;
        }
    }

    /**
     * An icon is shown only when a config exists, it allows road-change hints and the id is not 0;
     * in every other case the view is GONE and takes no space.
     */
    private void setHintIcon(ImageView imageView, int iconRes) {
        if (this.panelConfig != null && this.panelConfig.showChangeRoad) {
            if (iconRes != 0) {
                imageView.setImageResource(ThemeUtils.getThemeDrawableRes(this.getContext(), iconRes));
                imageView.setVisibility(View.VISIBLE);
            } else {
                imageView.setVisibility(View.GONE);
            }
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    /**
     * Formats remaining distance and time, then the arrival clock time; leftTime is treated as
     * minutes because it is multiplied by 60 000 ms before being added to the current time.
     */
    private void updateRemainInfo(int leftDistance, int leftTime) {
        String remain = RouteTimeUtils.formatDistance(leftDistance, false);
        String time = RouteTimeUtils.formatTime(leftTime);
        String remainDistance = String.format(Locale.getDefault(), "剩余%s %s", remain, time);
        this.remainDistanceText.setText(remainDistance);
        // Example: at 14:52 with leftTime 25 the sum lands on 15:17, read back through Calendar in
        // the default time zone.
        Date date = new Date(leftTime * 60 * 1000 + System.currentTimeMillis());
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int min = calendar.get(Calendar.MINUTE);
        String minStr;
        // Pads single-digit minutes, so 9:05 prints as "9:05", not "9:5"; the hour is not padded.
        if (min < 10) {
            minStr = "0" + min;
        } else {
            minStr = min + "";
        }
        String arriveTime = String.format("预计 %1$s 到达", calendar.get(Calendar.HOUR_OF_DAY) + ":" + minStr);
        this.arriveTimeText.setText(arriveTime);
    }

    /**
     * Pins the reroute button to the panel bottom, with margins from getRerouteLeftAndBottom; the
     * null check covers calls before the view is found.
     */
    private void updateRerouteButtonPosition() {
        if (this.rerouteButton != null) {
            int[] rerouteLeftAndBottom = this.getRerouteLeftAndBottom();
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this.rerouteButton.getLayoutParams();
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params.leftMargin = rerouteLeftAndBottom[0];
            params.bottomMargin = rerouteLeftAndBottom[1];
            this.rerouteButton.setLayoutParams(params);
        }
    }

    /**
     * Only moves a badge that already exists; applyConfig creates it when missing.
     */
    private void updateSpeedViewPosition() {
        if (this.enlargedIntersectionView != null) {
            int[] speedPos = this.getSpeedLeftAndTop();
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this.enlargedIntersectionView.getLayoutParams();
            params.leftMargin = speedPos[0];
            params.topMargin = speedPos[1];
            this.enlargedIntersectionView.setLayoutParams(params);
        }
    }

    /**
     * Resolves every themed image and color again, so it must run after any change to night mode,
     * navigation mode, voice or traffic state for the icons to match.
     */
    private void updateTheme() {
        // Only MODE_OVERVIEW gets the exit icon; MODE_REMAINING_OVERVIEW shows the normal preview
        // icon.
        if(this.naviMode == NaviMode.MODE_OVERVIEW){
            this.previewButton.setImageResource(ThemeUtils
                    .getThemeDrawableRes(this.context, R.drawable.car_info_preview_exit));
        } else{
            this.previewButton.setImageResource(ThemeUtils
                    .getThemeDrawableRes(this.context, R.drawable.car_info_preview));
        }
        this.startButton.setTextColor(this.getResources().getColor(
                ThemeUtils.getThemeColorRes(this.context, R.color.tencent_car_navi_text)));
        this.remainDistanceText.setTextColor(this.getResources().getColor(
                ThemeUtils.getThemeColorRes(this.context, R.color.tencent_car_navi_text_black)));
        this.currentRoadText.setTextColor(this.getResources().getColor(
                ThemeUtils.getThemeColorRes(this.context, R.color.tencent_car_navi_text_black)));
        this.settingButton.setTextColor(this.getResources().getColor(
                ThemeUtils.getThemeColorRes(this.context, R.color.tencent_car_navi_text_black)));
        this.backButton.setTextColor(this.getResources().getColor(
                ThemeUtils.getThemeColorRes(this.context, R.color.tencent_car_navi_text_black)));
        this.bottomPanel.setBackgroundResource(ThemeUtils
                .getThemeDrawableRes(this.context, R.drawable.car_navi_info_buttom));
        this.currentRoadText.setBackgroundResource(ThemeUtils
                .getThemeDrawableRes(this.context, R.drawable.car_navi_info_buttom));

        // Hint icons are reloaded only when a road type has mapped to a real icon, leaving
        // visibility to setHintIcon.
        if (this.firstHintIconRes != 0) {
            this.firstHintView.setImageResource(ThemeUtils
                    .getThemeDrawableRes(this.getContext(), this.firstHintIconRes));
        }
        if (this.secondHintIconRes != 0) {
            this.secondHintView.setImageResource(ThemeUtils
                    .getThemeDrawableRes(this.getContext(), this.secondHintIconRes));
        }
        // The traffic icon follows the map's live traffic layer, so without a map it keeps
        // whatever image it had.
        if (this.tencentMap != null) {
            int trafficIcon = this.tencentMap.isTrafficEnabled() ? R.drawable.car_navi_traffic_on : R.drawable.car_navi_traffic_n;
            this.trafficButton.setImageResource(ThemeUtils.getThemeDrawableRes(this.context, trafficIcon));
        }
        int ttsIcon = TtsHelper.getInstance().getTtsEnable() ? R.drawable.tts_open : R.drawable.tts_closed;
        this.ttsButton.setImageResource(ThemeUtils.getThemeDrawableRes(this.context, ttsIcon));

        if (this.naviSettingView != null) {
            this.naviSettingView.refreshTheme();
        }
        this.zoomController.refreshUI();
        this.smartLoLayout.setBackgroundResource(ThemeUtils
                .getThemeDrawableRes(this.context, R.drawable.car_navi_info_buttom));
        this.smartLoText.setTextColor(this.getResources().getColor(
                ThemeUtils.getThemeColorRes(this.context, R.color.tencent_car_navi_text_black)));
        // Ends with applyConfig so theme refreshes never undo config-driven visibility.
        this.applyConfig();
    }

    /**
     * In either overview mode the bar is hidden whatever the config says; outside them
     * showTrafficBar decides. Nothing changes without a config.
     */
    private void updateTrafficBarVisibility() {
        if (this.panelConfig != null && this.trafficBar != null) {
            if (!this.isOverviewMode()) {
                this.trafficBar.setVisibility(this.panelConfig.showTrafficBar ? 0 : 4);
            } else {
                this.trafficBar.setVisibility(View.INVISIBLE);
            }
        }
    }

    public NaviInfoPanelConfig getNaviInfoPanelConfig() {
        return this.panelConfig;
    }

    @Override
    public void onClick(View view) {
        // Branches on the tapped view id; each outgoing call is skipped when its listener is null.
        int id = view.getId();
        // Hint taps send the road type from the stored parallel-road status, first or second, not
        // the icon shown.
        if (id == R.id.pos_view) {
            if (this.settingListener != null && this.parallelRoadStatus != null) {
                this.settingListener.changeRoadType(this.parallelRoadStatus.getFirstHintRoadType());
            }
        } else if (id == R.id.pos_second_view) {
            if (this.settingListener != null && this.parallelRoadStatus != null) {
                this.settingListener.changeRoadType(this.parallelRoadStatus.getSecondHintRoadType());
            }
        } else if (id == R.id.car_navi_info_back) {
            if (this.naviInfoListener != null) {
                this.naviInfoListener.onBackClick();
            }
        } else if (id == R.id.car_navi_info_setting) {
            this.addSettingView();
        } else if (id == R.id.car_navi_start) {
            // Leaves the paused state: guidance views return, the pause panel and start button
            // hide, and the listener is told to continue with 0.
            this.naviInfoLayout.setVisibility(View.VISIBLE);
            this.carButtonInfo.setVisibility(View.VISIBLE);
            this.pausePanel.setVisibility(View.INVISIBLE);
            this.startButton.setVisibility(View.INVISIBLE);
            if (this.settingListener != null) {
                this.settingListener.continueNavi(0);
            }
        } else if (id == R.id.car_navi_pause_tts) {
            // Flips the global voice switch, and updateTheme then swaps the speaker icon to match.
            if (TtsHelper.getInstance().getTtsEnable()) {
                TtsHelper.getInstance().setTtsEnabled(false);
            } else {
                TtsHelper.getInstance().setTtsEnabled(true);
            }
            this.updateTheme();
        } else if (id == R.id.preview) {
            if (this.settingListener == null) {
                return;
            }
            // toggles between the route overview and normal guidance
            if (this.naviMode != NaviMode.MODE_OVERVIEW) {
                this.settingListener.onNaviModeChange(NaviMode.MODE_OVERVIEW);
            } else {
                this.settingListener.quitEullView();
            }
        } else if (id == R.id.car_navi_pause_traffic) {
            // Flips the map's live traffic layer and refreshes the icon; without a map the tap
            // does nothing.
            if (this.tencentMap != null) {
                this.tencentMap.setTrafficEnabled(!this.tencentMap.isTrafficEnabled());
                this.updateTheme();
            }
        } else if (id == R.id.car_navi_pause_reroute) {
            if (this.settingListener != null) {
                this.settingListener.onRerouteClick();
            }
        }
    }

    @Override
    public void onAddBackupRoutes(ArrayList<RouteData> routes) { }

    @Override
    public void onDeleteBackupRoutes(ArrayList<String> routeIds) { }

    @Override
    public void onGpsRssiChanged(int rssi) { }

    @Override
    public void onGpsStrongNotify() { }

    @Override
    public void onGpsWeakNotify() { }

    /**
     * Brings the speed badge back when the enlarged intersection goes away, but only if the config
     * still allows current speed.
     */
    @Override
    public void onHideEnlargedIntersection() {
        if (this.enlargedIntersectionView != null
                && this.panelConfig != null && this.panelConfig.isShowCurrentSpeed()) {
            this.enlargedIntersectionView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onHideGuidedLane() { }

    @Override
    public void onRouteDidChange(RouteData routeData, ArrayList<TrafficItem> trafficItems) { }

    /**
     * Hides the speed badge while the enlarged intersection image is on screen;
     * onHideEnlargedIntersection shows it again.
     */
    @Override
    public void onShowEnlargedIntersection(Bitmap bitmap) {
        if (this.enlargedIntersectionView != null) {
            this.enlargedIntersectionView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onShowGuidedLane(Bitmap bitmap) { }

    @Override
    public void onShowGuidedLaneInfo(GuidedLaneInfo info) { }

    @Override
    public void onSmartLocEnd() { }

    @Override
    public void onSmartLocStart() { }

    @Override
    public void onUpdateBackupRoutesTraffic(ArrayList<RouteTrafficStatus> statuses) { }

    /**
     * Called per navigation update; fills the text fields, feeds the speed badge and traffic bar,
     * and expects a non-null naviData.
     */
    @Override
    public void onUpdateNavigationData(NavigationData naviData) {
        this.updateRemainInfo(naviData.getLeftDistance(), naviData.getLeftTime());
        this.currentRoadText.setText(naviData.getCurrentRoadName());
        int limitSpeed = naviData.getLimitSpeed();
        // A limit of 0 or below is shown as "--" instead of a number.
        if (limitSpeed > 0) {
            this.limitSpeedText.setText(String.valueOf(limitSpeed));
        } else {
            this.limitSpeedText.setText("--");
        }

        if (this.enlargedIntersectionView != null) {
            TNKSpeedMonitorStatus nextSpeedCameraDetailInfo = naviData.getSpeedMonitorStatus();
            // With speed camera data the badge gets its average speed and converted distance;
            // without it -1 is passed for both.
            if (nextSpeedCameraDetailInfo != null) {
                float remainDistance = RouteTimeUtils.convertDistance(nextSpeedCameraDetailInfo.getRemainDistace(), true);
                this.enlargedIntersectionView.update(naviData.getCurrentSpeed(), naviData.getLimitSpeed(),
                        nextSpeedCameraDetailInfo.getAverageSpeed(), remainDistance);
            } else {
                this.enlargedIntersectionView.update(naviData.getCurrentSpeed(), naviData.getLimitSpeed(), -1, -1);
            }
        }

        if (this.trafficBar != null) {
            this.trafficBar.onUpdateNavigationData(naviData);
            // In an overview mode the bar is hidden again after each update, so it stays hidden
            // there whatever the update changed.
            if (this.isOverviewMode()) {
                this.trafficBar.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Same rule as onUpdateNavigationData: forward to the bar, then keep it hidden in an overview
     * mode.
     */
    @Override
    public void onUpdateTraffic(RouteTrafficStatus trafficStatus) {
        if (this.trafficBar != null) {
            this.trafficBar.onUpdateTraffic(trafficStatus);
            if (this.isOverviewMode()) {
                this.trafficBar.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onUpdateTraffic(String routeId, int startIndex, int endIndex, ArrayList<LatLng> points, ArrayList<TrafficItem> trafficItems, boolean isRefresh) {
        if (this.trafficBar != null) {
            this.trafficBar.onUpdateTraffic(routeId, startIndex, endIndex, points, trafficItems, isRefresh);
            if (this.isOverviewMode()) {
                this.trafficBar.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Only stored and passed to an open setting sheet; the panel's own colors change through
     * setDayNightStatus.
     */
    public void setDayNightMode(DayNightMode dayNightMode) {
        this.dayNightMode = dayNightMode;
        if (this.naviSettingView != null) {
            this.naviSettingView.setDayNightMode(this.dayNightMode);
        }
    }

    /**
     * Sets the static night flag in ThemeUtils, which every caller of ThemeUtils shares, then
     * rethemes this panel.
     */
    public void setDayNightStatus(boolean isNightMode) {
        ThemeUtils.nightMode = isNightMode;
        this.updateTheme();
    }

    /**
     * The config takes effect through updateTheme, which ends in applyConfig.
     */
    public void setNaviInfoPanelConfig(NaviInfoPanelConfig config) {
        this.panelConfig = config;
        this.updateTheme();
    }

    /**
     * Rethemes so the preview icon matches the new mode, and applyConfig then shows or hides the
     * traffic bar for it.
     */
    public void setNaviMode(NaviMode naviMode) {
        this.naviMode = naviMode;
        this.updateTheme();
    }

    public void setOnNaviInfoListener(OnNaviInfoListener listener) {
        this.naviInfoListener = listener;
    }

    public void setOnSettingListener(NaviSettingView.OnSettingListener onSettingListener) {
        this.settingListener = onSettingListener;
    }

    /**
     * A null status is stored, making hint taps do nothing, but the old icons and their ids are
     * left in place.
     */
    public void setParallelRoadStatus(ParallelRoadStatus parallelRoadStatus) {
        this.parallelRoadStatus = parallelRoadStatus;
        if (this.parallelRoadStatus == null) {
            return;
        }
        this.firstHintIconRes = this.getRoadTypeIcon(this.parallelRoadStatus.getFirstHintRoadType());
        this.secondHintIconRes = this.getRoadTypeIcon(this.parallelRoadStatus.getSecondHintRoadType());
        this.setHintIcon(this.firstHintView, this.firstHintIconRes);
        this.setHintIcon(this.secondHintView, this.secondHintIconRes);
    }

    public void setTencentMap(TencentMap tencentMap) {
        this.tencentMap = tencentMap;
    }

    /**
     * Has an effect only when a config exists and allows the traffic bar; it does not check the
     * overview mode.
     */
    public void setTrafficBarVisible(boolean visible) {
        if (this.panelConfig != null) {
            if (this.panelConfig.isShowTrafficBar()) {
                this.trafficBar.setVisibility(visible ? 0 : 4);
            }
        }
    }

    /**
     * Returns to the guidance state: info and buttons shown, pause panel, start button and reroute
     * button hidden.
     */
    public void showNaviInfoLayout() {
        if (this.naviInfoLayout != null) {
            this.naviInfoLayout.setVisibility(View.VISIBLE);
            this.carButtonInfo.setVisibility(View.VISIBLE);
            this.pausePanel.setVisibility(View.INVISIBLE);
            this.startButton.setVisibility(View.INVISIBLE);
            this.rerouteButton.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Acts only from the guidance state, so a repeat call while already paused does nothing.
     */
    public void showPausePanel() {
        if (this.naviInfoLayout != null && this.naviInfoLayout.getVisibility() == View.VISIBLE) {
            this.pausePanel.setVisibility(View.VISIBLE);
            this.startButton.setVisibility(View.VISIBLE);
            this.carButtonInfo.setVisibility(View.INVISIBLE);
            this.naviInfoLayout.setVisibility(View.INVISIBLE);
            // The reroute button shows only if the config enables it, and its background is set to
            // the themed refresh image.
            if (this.panelConfig != null && this.panelConfig.isShowRerouteView()) {
                this.rerouteButton.setVisibility(View.VISIBLE);
                this.rerouteButton.setBackgroundResource(ThemeUtils.getThemeDrawableRes(this.context, R.drawable
                        .tnk_refresh_normal));
            }
        }
    }

    /**
     * Shows the smart-location view and starts its frame animation, but only when a config allows
     * it; the icon's background is cast to an AnimationDrawable.
     */
    public void startSmartLoAnimation() {
        if (this.panelConfig != null && this.panelConfig.showSmartLoView) {
            this.smartLoLayout.setVisibility(View.VISIBLE);
            this.smartLoIcon.setBackgroundResource(R.drawable.anim_smart_lo);
            this.smartLoAnimation = (AnimationDrawable) this.smartLoIcon.getBackground();
            if (this.smartLoAnimation != null) {
                this.smartLoAnimation.start();
            }
        }
    }

    /**
     * Hides the view whatever the config says, stops a running animation and drops it so a later
     * start builds a new one.
     */
    public void stopSmartLoAnimation() {
        this.smartLoLayout.setVisibility(View.INVISIBLE);
        if (this.smartLoAnimation != null) {
            this.smartLoAnimation.stop();
            this.smartLoAnimation = null;
        }
    }

    /**
     * Holds which panel parts may appear and where the reroute button and speed badge go; -1 in a
     * position field means use the built-in default. Setters return this, so calls chain, for
     * example new NaviInfoPanelConfig().setTtsViewEnable(true).setRerouteViewEnable(true).
     */
    public static class NaviInfoPanelConfig {
        private int mCurrRerouteViewLeft;
        private int mCurrRerouteViewBottom;
        private int mCurrSpeedLeft;
        private int mCurrSpeedTop;
        private boolean showBottomPanel;
        private boolean showChangeRoad;
        private boolean showCurrentSpeed;
        private boolean showDayNightView;
        private boolean showFullView;
        private boolean showLimitAndRoad;
        private boolean showRerouteView;
        private boolean showSmartLoView;
        private boolean showToast;
        private boolean showTrafficBar;
        private boolean showTrafficView;
        private boolean showTtsView;
        private boolean showZoomController;

        /**
         * Defaults show most parts; only the voice button and reroute button start off, and all
         * four positions start at -1.
         */
        public NaviInfoPanelConfig() {
            this.showCurrentSpeed = true;
            this.mCurrSpeedTop = -1;
            this.mCurrSpeedLeft = -1;
            this.showBottomPanel = true;
            this.showFullView = true;
            this.showTrafficBar = true;
            this.showLimitAndRoad = true;
            this.showChangeRoad = true;
            this.showTrafficView = true;
            this.showZoomController = true;
            this.showTtsView = false;
            this.showToast = true;
            this.showSmartLoView = true;
            this.showDayNightView = true;
            this.showRerouteView = false;
            this.mCurrRerouteViewBottom = -1;
            this.mCurrRerouteViewLeft = -1;
        }

        public boolean isShowBottomPanel() {
            return this.showBottomPanel;
        }

        public boolean isShowChangeRoad() {
            return this.showChangeRoad;
        }

        public boolean isShowCurrentSpeed() {
            return this.showCurrentSpeed;
        }

        public boolean isShowDayNightView() {
            return this.showDayNightView;
        }

        public boolean isShowFullView() {
            return this.showFullView;
        }

        public boolean isShowLimitAndRoad() {
            return this.showLimitAndRoad;
        }

        public boolean isShowRerouteView() {
            return this.showRerouteView;
        }

        public boolean isShowSmartLoView() {
            return this.showSmartLoView;
        }

        public boolean isShowToast() {
            return this.showToast;
        }

        public boolean isShowTrafficBar() {
            return this.showTrafficBar;
        }

        public boolean isShowTrafficView() {
            return this.showTrafficView;
        }

        public boolean isShowTtsView() {
            return this.showTtsView;
        }

        public boolean isShowZoomController() {
            return this.showZoomController;
        }

        public NaviInfoPanelConfig setButtomPanelEnable(boolean isShow) {
            this.showBottomPanel = isShow;
            return this;
        }

        public NaviInfoPanelConfig setChangeRoadEnable(boolean isShow) {
            this.showChangeRoad = isShow;
            return this;
        }

        public NaviInfoPanelConfig setCurrentSpeedEnable(boolean isShow) {
            this.showCurrentSpeed = isShow;
            return this;
        }

        public NaviInfoPanelConfig setDayNightViewEnable(boolean isShow) {
            this.showDayNightView = isShow;
            return this;
        }

        public NaviInfoPanelConfig setLimitAndRoadEnable(boolean isShow) {
            this.showLimitAndRoad = isShow;
            return this;
        }

        public NaviInfoPanelConfig setRerouteViewEnable(boolean isShow) {
            this.showRerouteView = isShow;
            return this;
        }

        public NaviInfoPanelConfig setShowFullViewEnable(boolean isShow) {
            this.showFullView = isShow;
            return this;
        }

        public NaviInfoPanelConfig setSmartLoEnable(boolean isShow) {
            this.showSmartLoView = isShow;
            return this;
        }

        public NaviInfoPanelConfig setToastEnable(boolean isShow) {
            this.showToast = isShow;
            return this;
        }

        public NaviInfoPanelConfig setTrafficBarEnable(boolean isShow) {
            this.showTrafficBar = isShow;
            return this;
        }

        public NaviInfoPanelConfig setTrafficViewEnable(boolean isShow) {
            this.showTrafficView = isShow;
            return this;
        }

        public NaviInfoPanelConfig setTtsViewEnable(boolean isShow) {
            this.showTtsView = isShow;
            return this;
        }

        public NaviInfoPanelConfig setZoomControllerEnable(boolean isShow) {
            this.showZoomController = isShow;
            return this;
        }
    }

    /**
     * Receives back-button taps from onClick.
     */
    public interface OnNaviInfoListener {
        void onBackClick();
    }
}

/*
 * Settings panel for the navigation screen, with one radio group for day, night or auto display
 * mode and one for heading-up or north-up map orientation. Checking a button, whether by a tap or
 * through setDayNightMode or setNaviMode, reaches the group's change listener, which maps the
 * button id to an enum, reports it to the registered OnSettingListener and repaints through
 * refreshTheme. refreshTheme re-reads every themed color and drawable and highlights only the
 * checked button in each group, so it must run again after any check or theme change.
 * setPreviewMode hides the day/night section and relabels the orientation buttons.
 */
package com.tencent.map.navi.ui.car;

import navi.sdk.common.util.ThemeUtils;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.map.navi.car.DayNightMode;
import com.tencent.map.navi.car.NaviMode;
import com.tencent.map.navisdk.R;

public class NaviSettingView extends RelativeLayout {

    private RadioButton dayModeButton;
    private RadioButton nightModeButton;
    private RadioButton autoModeButton;
    private RadioGroup dayNightGroup;

    private RadioButton naviMode3dButton;
    private RadioButton naviModeNorthButton;
    private RadioGroup naviModeGroup;

    /**
     * Kept for inflating the layout and for the ThemeUtils lookups in refreshTheme.
     */
    private Context context;
    private View dividerView;
    private LinearLayout modeLayout;
    /**
     * May be null; the close button and both group listeners check for it before calling.
     */
    private OnSettingListener settingListener;
    private FrameLayout settingLayout;
    private TextView closeView;
    private RelativeLayout dayNightLayout;
    private TextView dayNightText;
    private TextView naviModeText;

    public NaviSettingView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    /**
     * Colors and drawables go through ThemeUtils with the context, so calling this after a theme
     * switch repaints the panel. Within each group, checked buttons get the themed radio_bg and
     * the rest get trans_bg.
     */
    public void refreshTheme() {
        dayNightText.setTextColor(getResources().getColor(ThemeUtils.resolveColor(context,
                R.color.tencent_car_navi_text_black)));
        dayNightGroup.setBackgroundResource(ThemeUtils.resolveDrawable(context,
                R.drawable.navi_modle_type_bg));
        dayModeButton.setTextColor(getResources().getColor(ThemeUtils.resolveColor(context,
                R.color.tencent_car_navi_text_black)));

        if (dayModeButton.isChecked()) {
            dayModeButton.setBackgroundResource(ThemeUtils.resolveDrawable(context,
                    R.drawable.radio_bg));
        } else {
            dayModeButton.setBackgroundResource(R.drawable.trans_bg);
        }

        nightModeButton.setTextColor(getResources().getColor(ThemeUtils.resolveColor(context,
                R.color.tencent_car_navi_text_black)));

        if (nightModeButton.isChecked()) {
            nightModeButton.setBackgroundResource(ThemeUtils.resolveDrawable(context,
                    R.drawable.radio_bg));
        } else {
            nightModeButton.setBackgroundResource(R.drawable.trans_bg);
        }

        autoModeButton.setTextColor(getResources().getColor(ThemeUtils.resolveColor(context,
                R.color.tencent_car_navi_text_black)));
        if (autoModeButton.isChecked()) {
            autoModeButton.setBackgroundResource(ThemeUtils.resolveDrawable(context,
                    R.drawable.radio_bg));
        } else {
            autoModeButton.setBackgroundResource(R.drawable.trans_bg);
        }

        naviModeText.setTextColor(getResources().getColor(ThemeUtils.resolveColor(context,
                R.color.tencent_car_navi_text_black)));
        naviModeGroup.setBackgroundResource(ThemeUtils.resolveDrawable(context,
                R.drawable.navi_modle_type_bg));
        naviMode3dButton.setTextColor(getResources().getColor(ThemeUtils.resolveColor(context,
                R.color.tencent_car_navi_text_black)));
        if (naviMode3dButton.isChecked()) {
            naviMode3dButton.setBackgroundResource(ThemeUtils.resolveDrawable(context,
                    R.drawable.radio_bg));
        } else {
            naviMode3dButton.setBackgroundResource(R.drawable.trans_bg);
        }
        naviModeNorthButton.setTextColor(getResources().getColor(ThemeUtils.resolveColor(context,
                R.color.tencent_car_navi_text_black)));
        if (naviModeNorthButton.isChecked()) {
            naviModeNorthButton.setBackgroundResource(ThemeUtils.resolveDrawable(context,
                    R.drawable.radio_bg));
        } else {
            naviModeNorthButton.setBackgroundResource(R.drawable.trans_bg);
        }

        dividerView.setBackgroundColor(getResources().getColor(ThemeUtils.resolveColor(context,
                R.color.divider_color)));

        modeLayout.setBackgroundColor(getResources().getColor(ThemeUtils.resolveColor(context,
                R.color.tencent_car_navi_bg_color)));
        settingLayout.setBackgroundColor(getResources().getColor(ThemeUtils.resolveColor(context,
                R.color.tencent_car_navi_bg_color)));
    }

    /**
     * Checking a button in a RadioGroup unchecks the others and, when the check changes, runs the
     * group listener, so a registered OnSettingListener also hears this call. A null mode makes
     * the switch throw a NullPointerException.
     */
    public void setDayNightMode(DayNightMode mode) {
        switch (mode) {
            case DAY_MODE:
                dayModeButton.setChecked(true);
                break;

            case NIGHT_MODE:
                nightModeButton.setChecked(true);
                break;

            case AUTO_MODE:
                autoModeButton.setChecked(true);
                break;

        }
        refreshTheme();
    }

    public void setNaviMode(NaviMode mode) {
        // Any value other than MODE_3DCAR_TOWARDS_UP, including null, checks the north-up button.
        if (mode == NaviMode.MODE_3DCAR_TOWARDS_UP) {
            naviMode3dButton.setChecked(true);
        } else {
            naviModeNorthButton.setChecked(true);
        }
        refreshTheme();
    }

    public void setSettingCallback(OnSettingListener listener) {
        settingListener = listener;
    }

    private void initViews() {
        // Inflates navi_setting_layout into this view itself, so the findViewById calls below look
        // up the panel's own children.
        RelativeLayout.inflate(context, R.layout.navi_setting_layout, this);
        settingLayout = (FrameLayout) findViewById(R.id.setting_layout);
        closeView = (TextView) findViewById(R.id.setting_view);
        dividerView = findViewById(R.id.divider_view);
        dayModeButton = (RadioButton) findViewById(R.id.day_mode);
        nightModeButton = (RadioButton) findViewById(R.id.night_mode);
        autoModeButton = (RadioButton) findViewById(R.id.auto_mode);
        dayNightGroup = (RadioGroup) findViewById(R.id.day_night_radio);
        dayNightLayout = (RelativeLayout) findViewById(R.id.day_night_mode);
        naviMode3dButton = (RadioButton) findViewById(R.id.navi_mode_3d);
        naviModeNorthButton = (RadioButton) findViewById(R.id.navi_mode_north);
        naviModeGroup = (RadioGroup) findViewById(R.id.navi_mode_view_group);
        dayNightText = (TextView) findViewById(R.id.day_night_mode_text);
        naviModeText = (TextView) findViewById(R.id.navi_mode_text);
        closeView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (settingListener != null) {
                    settingListener.onClose();
                }
            }
        });
        naviModeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // refreshTheme runs here only when a listener is set, so with none, a tap leaves
                // the button backgrounds as they were.
                if (settingListener == null) {
                    return;
                }
                // An id matching neither button reports nothing, but the panel is still repainted.
                if (checkedId == R.id.navi_mode_3d) {
                    settingListener.onNaviModeChange(NaviMode.MODE_3DCAR_TOWARDS_UP);
                } else if (checkedId == R.id.navi_mode_north) {
                    settingListener.onNaviModeChange(NaviMode.MODE_2DMAP_TOWARDS_NORTH);
                }
                refreshTheme();
            }
        });
        dayNightGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (settingListener == null) {
                    return;
                }
                if (checkedId == R.id.day_mode) {
                    settingListener.onDayNightModeChange(DayNightMode.DAY_MODE);

                } else if (checkedId == R.id.night_mode) {
                    settingListener.onDayNightModeChange(DayNightMode.NIGHT_MODE);
                } else {
                    settingListener.onDayNightModeChange(DayNightMode.AUTO_MODE);
                }
                refreshTheme();
            }
        });
        // modeLayout is looked up last, after the listeners are attached; refreshTheme needs it,
        // so it must not be called before initViews finishes.
        modeLayout = (LinearLayout) findViewById(R.id.setting_mode_layout);
    }

    /**
     * 设置是否是路径预览模式
     */
    public void setPreviewMode(boolean preview) {
        // Preview mode hides the whole day/night section and changes only the label of the first
        // orientation button; the north-up label is the same in both modes.
        if (preview) {
            dayNightLayout.setVisibility(GONE);
            naviMode3dButton.setText("路线朝前");
            naviModeNorthButton.setText("正北朝上");
        } else {
            dayNightLayout.setVisibility(VISIBLE);
            naviMode3dButton.setText("跟随车头");
            naviModeNorthButton.setText("正北朝上");
        }
    }

    /**
     * Callbacks from the panel. This view itself calls only onClose, onNaviModeChange and
     * onDayNightModeChange.
     */
    public interface OnSettingListener {

        public void onNaviModeChange(NaviMode naviMode);

        public void onDayNightModeChange(DayNightMode mode);

        public void continueNavi(int naviType);

        public void changeRoadType(int roadType);

        public void onClose();

        public abstract void onRerouteClick();

        public abstract void quitEullView();
    }
}

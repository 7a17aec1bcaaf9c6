/*
 * Implements an on/off switch: a point view that sits at one end of a track. The state is the
 * checked field. Taps on the track flip it when canClick is true, and setSelected sets it
 * directly. Both paths move the point and restyle the track, but only a tap notifies the
 * OnCheckListener.
 */
package com.caltevan.lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.caltevan.lib.R;
import com.caltevan.lib.inter.OnCheckListener;
import com.caltevan.lib.util.Dip;

public class SwitchView extends FrameLayout {
    private View point;
    /**
     * Starts false, while the look comes from the layout until the first tap or setSelected call.
     */
    private boolean checked = false;
    private RelativeLayout track;
    private OnCheckListener checkListener;
    private boolean canClick = true;

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.widget_switch_view, this, true);
        track = findViewById(R.id.widget_switch_track);
        point = findViewById(R.id.widget_switch_point);
        track.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // setCanClick(false) blocks only user taps; setSelected still changes the state.
                if (canClick) {
                    checked = !checked;
                    // This goes through the overridden setSelected, which stores checked again and
                    // moves the point.
                    setSelected(checked);
                    if (checkListener != null) {
                        checkListener.onCheck(checked);
                    }
                }
            }
        });
    }

    public void setCanClick(boolean canClick) {
        this.canClick = canClick;
    }

    /**
     * Sets the state and its look: the point becomes a 20dp square with 2dp margins, at the end
     * and on blue when true, at the start and on grey when false.
     */
    @Override
    public void setSelected(boolean selected) {
        // super is not called, so View's own selected and drawable states stay unchanged. Each
        // call builds new layout params that replace whatever the point had.
        checked = selected;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(Dip.dip2px(20), Dip.dip2px(20));
        layoutParams.setMargins(Dip.dip2px(2), Dip.dip2px(2), Dip.dip2px(2), Dip.dip2px(2));
        if (selected) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            track.setBackgroundResource(R.drawable.shape_blue_16);
        } else {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START);
            track.setBackgroundResource(R.drawable.shape_grey_16);
        }
        point.setLayoutParams(layoutParams);
    }

    /**
     * Reports checked, the state set by a tap or setSelected.
     */
    @Override
    public boolean isSelected() {
        return checked;
    }

    public void setSwitchListener(OnCheckListener onCheckListener) {
        checkListener = onCheckListener;
    }

    public SwitchView(Context context) {
        super(context);
        initView(context, null);
    }
}

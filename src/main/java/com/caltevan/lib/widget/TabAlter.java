/*
 * Lays out a list of TabBean names as text chips in a flow layout. setAlterList with a listener
 * builds clickable chips in the unselected style, and each click goes to choiceItem. In switch
 * mode, choiceItem keeps exactly one TabBean marked chosen and restyles the affected chips before
 * reporting the position. The other setAlterList builds display-only chips in the selected style.
 * Chips are found again by their tag, the position as a string, so tabs and chips share one order.
 */
package com.caltevan.lib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.caltevan.lib.R;
import com.caltevan.lib.bean.TabBean;
import com.caltevan.lib.inter.OnChoiceListener;
import com.caltevan.lib.util.Dip;
import com.google.android.material.internal.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public class TabAlter extends FrameLayout {
    Context context;
    FlowLayout flowLayout;
    /**
     * Holds the same TabBean objects the caller passed, so the setChoice calls in choiceItem
     * change the caller's beans too.
     */
    List<TabBean> tabs = new ArrayList<>();
    /**
     * Colours and backgrounds here are resource ids; paddings and textSize are pixels.
     */
    private int textColor, hintColor,
            leftPadding, rightPadding, topPadding, bottomPadding,
            textBg, hintBg, textSize;
    private OnChoiceListener choiceListener;

    public TabAlter(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.widget_tab_alter, this, true);
        flowLayout = findViewById(R.id.widget_tab_alter);

        // The attributes are read only when attrs is non-null; otherwise these fields stay 0.
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TabAlter, 0, 0);
            textColor = ta.getResourceId(R.styleable.TabAlter_ta_text_color, R.color.white);
            hintColor = ta.getResourceId(R.styleable.TabAlter_ta_hint_color, R.color.grey);
            leftPadding = (int) ta.getDimension(R.styleable.TabAlter_ta_left_padding, Dip.dip2px(16));
            rightPadding = (int) ta.getDimension(R.styleable.TabAlter_ta_right_padding, Dip.dip2px(16));
            topPadding = (int) ta.getDimension(R.styleable.TabAlter_ta_top_padding, Dip.dip2px(3));
            bottomPadding = (int) ta.getDimension(R.styleable.TabAlter_ta_bottom_padding, Dip.dip2px(3));
            textBg = ta.getResourceId(R.styleable.TabAlter_ta_text_bg, R.drawable.shape_blue_solid_4);
            hintBg = ta.getResourceId(R.styleable.TabAlter_ta_hint_bg, R.drawable.shape_grey_frame_4);
            textSize = (int) ta.getDimension(R.styleable.TabAlter_ta_text_size, Dip.dip2px(14));
            ta.recycle();
        }
    }

    /**
     * Selected chips use textBg and textColor; unselected chips use hintBg and hintColor.
     */
    private void updateItemStyle(TextView textView, boolean isCheck) {
        if (isCheck) {
            textView.setBackgroundResource(textBg);
            textView.setTextColor(ContextCompat.getColor(context, textColor));
        } else {
            textView.setBackgroundResource(hintBg);
            textView.setTextColor(ContextCompat.getColor(context, hintColor));
        }
    }

    public void choiceItem(String index, boolean isSwitch) {
        // index is the chip's tag, the position as a decimal string such as "2". parseInt recovers
        // the list position, and the same string finds the chip.
        int position = Integer.parseInt(index);
        // Without switch mode, nothing is marked or restyled and only the listener receives the
        // position.
        if (isSwitch) {
            for (int i = 0; i < tabs.size(); i++) {
                if (i == position) {
                    tabs.get(i).setChoice(true);
                    updateItemStyle((TextView) flowLayout.findViewWithTag(index), true);
                } else {
                    // Only the previously chosen chip is restyled. With three tabs, chip 0 chosen
                    // and a tap on "2": chip 2 turns selected, chip 0 turns unselected and chip 1
                    // is left alone, while beans 0 and 1 both end up not chosen. Tapping the
                    // chosen chip again keeps it selected.
                    if (tabs.get(i).isChoice()) {
                        updateItemStyle((TextView) flowLayout.findViewWithTag(i + ""), false);
                    }
                    tabs.get(i).setChoice(false);
                }
            }
        }

        // Called on every tap, including when the tapped chip was already chosen.
        if (choiceListener != null) {
            choiceListener.onChoice(position);
        }
    }

    /**
     * Replaces all chips and beans. Every new chip starts unselected, even if a bean is already
     * marked chosen, until the first tap.
     */
    public void setAlterList(final boolean isSwitch, List<TabBean> list, OnChoiceListener listener) {
        flowLayout.removeAllViews();
        tabs.clear();
        tabs.addAll(list);
        for (int i = 0; i < list.size(); i++) {
            TextView textView = new TextView(context);
            textView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            textView.setText(list.get(i).getName());
            textView.setTag(i + "");
            textView.setTextColor(ContextCompat.getColor(context, hintColor));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            textView.setPadding(leftPadding, topPadding, rightPadding, bottomPadding);
            textView.setBackgroundResource(hintBg);
            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    choiceItem(v.getTag() + "", isSwitch);
                }
            });
            flowLayout.addView(textView);
        }
        // Click handlers read this field when clicked, so storing it after the loop still reaches
        // every chip.
        choiceListener = listener;
    }

    /**
     * Display-only variant: chips get the selected style and no click handler, and the beans'
     * chosen flags are not touched.
     */
    public void setAlterList(List<TabBean> list) {
        flowLayout.removeAllViews();
        tabs.clear();
        tabs.addAll(list);
        for (int i = 0; i < list.size(); i++) {
            TextView textView = new TextView(context);
            textView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            textView.setText(list.get(i).getName());
            textView.setTag(i + "");
            textView.setTextColor(ContextCompat.getColor(context, textColor));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            textView.setPadding(leftPadding, topPadding, rightPadding, bottomPadding);
            textView.setBackgroundResource(textBg);
            flowLayout.addView(textView);
        }
    }
}

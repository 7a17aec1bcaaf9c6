/*
 * Provides a counter with minus and plus buttons drawn as icon-font glyphs. The value lives in
 * currentCount, between minCount and maxCount. Each tap updates it, rewrites the label as the
 * number followed by unit, restyles both buttons through updateButtons and reports the value to
 * the listener. setCount sets the range and starting value; until it is called, the label is empty
 * and the buttons keep the layout's look.
 */
package com.caltevan.lib.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.caltevan.lib.R;

public class StepView extends FrameLayout {
    private Context context;
    private Typeface iconTypeface;
    private TextView reduceButton;
    private TextView countView;
    private TextView addButton;
    /**
     * These defaults give a range of 0 to 2 until setCount replaces them.
     */
    private int maxCount = 2;
    private int currentCount = 0;
    private int minCount = 0;
    private OnStepListener stepListener;
    private String unit = "";
    private int normalBg, passBg;

    public StepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        iconTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/iconfont.ttf");
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.widget_step_view, this, true);
        countView = findViewById(R.id.widget_step_count);
        reduceButton = findViewById(R.id.widget_reduce_text);
        addButton = findViewById(R.id.widget_add_text);
        reduceButton.setTypeface(iconTypeface);
        reduceButton.setText(getResources().getText(R.string.icon_reduce));
        addButton.setTypeface(iconTypeface);
        addButton.setText(getResources().getText(R.string.icon_add));
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.StepView, 0, 0);
        // These are the backgrounds for an active button and for a button at its limit; the
        // built-in shapes apply when the attributes are absent.
        normalBg = ta.getResourceId(R.styleable.StepView_sv_normal_icon, R.drawable.shape_blue_4);
        passBg = ta.getResourceId(R.styleable.StepView_sv_pass_icon, R.drawable.shape_grey_4);
        // Sizes are pixel values. A value of 0 means the attribute is absent and leaves the
        // layout's sizes.
        float btnSize = ta.getDimension(R.styleable.StepView_sv_btn_text_size, 0);
        float textSize = ta.getDimension(R.styleable.StepView_sv_text_size, 0);
        float minWidth = ta.getDimension(R.styleable.StepView_sv_min_width, 0);
        if (btnSize > 0) {
            reduceButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, btnSize);
            addButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, btnSize);
        }
        if (textSize > 0) {
            countView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
        if (minWidth > 0) {
            countView.setMinWidth((int) minWidth);
        }
        ta.recycle();
        reduceButton.setOnClickListener(new OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View v) {
                // At the lower limit the value stays, but the buttons are still restyled and the
                // listener still receives the unchanged count.
                if (currentCount > minCount) {
                    currentCount--;
                    countView.setText(currentCount + unit);
                }
                updateButtons();
                if (stepListener != null) {
                    stepListener.onCount(currentCount);
                }
            }
        });
        addButton.setOnClickListener(new OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View v) {
                // Example with max 2: from 1, a tap gives 2 and greys the plus button; a further
                // tap keeps 2 and reports 2 again.
                if (currentCount < maxCount) {
                    currentCount++;
                    countView.setText(currentCount + unit);
                }
                updateButtons();
                if (stepListener != null) {
                    stepListener.onCount(currentCount);
                }
            }
        });
    }

    /**
     * Each button is greyed once the value has reached its limit in that direction, so when min
     * equals max both are greyed.
     */
    private void updateButtons() {
        if (currentCount < maxCount) {
            addButton.setBackgroundResource(normalBg);
            addButton.setTextColor(ContextCompat.getColor(context, R.color.white));
        } else {
            addButton.setBackgroundResource(passBg);
            addButton.setTextColor(ContextCompat.getColor(context, R.color.grey));
        }
        if (currentCount > minCount) {
            reduceButton.setBackgroundResource(normalBg);
            reduceButton.setTextColor(ContextCompat.getColor(context, R.color.white));
        } else {
            reduceButton.setBackgroundResource(passBg);
            reduceButton.setTextColor(ContextCompat.getColor(context, R.color.grey));
        }
    }

    public int getCount() {
        return currentCount;
    }

    public interface OnStepListener {
        void onCount(int count);
    }

    public StepView(Context context) {
        this(context, null);
    }

    /**
     * The arguments are stored as given, without clamping defaultNum into minNum..maxNum. The
     * label and button styles are refreshed, but the listener is not called.
     */
    public StepView setCount(int maxNum, int minNum, int defaultNum) {
        maxCount = maxNum;
        minCount = minNum;
        currentCount = defaultNum;
        countView.setText(currentCount + unit);
        updateButtons();
        return this;
    }

    public StepView setOnStepListener(OnStepListener listener) {
        stepListener = listener;
        return this;
    }

    /**
     * Takes effect at the next label update, from setCount or a tap, so call it before setCount to
     * show the unit at once.
     */
    public void setUnit(String str) {
        unit = str;
    }
}

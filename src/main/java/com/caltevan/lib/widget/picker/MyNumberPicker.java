/*
 * Extends the in-package NumberPicker so that, before every draw, it reads the parent's private
 * mHasSelectorWheel flag by reflection and calls the parent's onDraw only when that flag is false.
 * Each addView override first lets the parent attach the child and then re-applies the same wheel
 * settings to the picker itself: five wheel items, the divider colour resource and no wrapping.
 */
package com.caltevan.lib.widget.picker;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.caltevan.lib.R;

import java.lang.reflect.Field;

/**
 * 有选择轮时不绘制自身内容的NumberPicker，并统一子View添加后的样式
 */
public class MyNumberPicker extends NumberPicker{
    /**
     * Holds this instance so the reflected field can be read from it.
     */
    private NumberPicker picker = this;
    /**
     * Copy of the parent's flag, refreshed by getMyValue; it stays false if the field is never
     * found, and then onDraw always draws.
     */
    private boolean hasSelectorWheel;

    public MyNumberPicker(Context context) {
        super(context);
    }

    /**
     * The child argument is not used; the settings go to the picker itself each time a child is
     * added.
     */
    private void configure(View child){
        setWheelItemCount(5);
        setDividerColorResource(R.color.divider);
        setWrapSelectorWheel(false);
    }

    private void getMyValue() {
        // Only fields declared directly on NumberPicker are searched, not those of this subclass.
        Field[] pickerFields = NumberPicker.class.getDeclaredFields();
        for (Field pf : pickerFields) {
            pf.setAccessible(true);
            if (pf.getName().equals("mHasSelectorWheel")) {
                try {
                    hasSelectorWheel = (boolean) pf.get(picker);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The flag is re-read on every draw, so a change in the parent's field takes effect on the
        // next frame.
        getMyValue();
        if (!hasSelectorWheel) {
            super.onDraw(canvas);
        }
    }

    public MyNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyNumberPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void addView(View child) {
        super.addView(child);
        configure(child);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        configure(child);
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        super.addView(child, params);
        configure(child);
    }
}

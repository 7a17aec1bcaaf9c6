package com.caltevan.lib.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager whose height follows the page at currentType. Touch paging is disabled.
 */
public class MostViewPager extends ViewPager {

    private List<Integer> childHeights = new ArrayList<>();
    private int currentType = 0;

    public MostViewPager(Context context) {
        super(context);
    }

    public MostViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void applyHeight(int height) {
        ViewGroup.LayoutParams params = this.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        } else {
            params.height = height;
        }
        // setLayoutParams requests a new layout pass with the new height.
        this.setLayoutParams(params);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int newHeight = heightMeasureSpec;
        // With fewer than two children, the parent's height spec is used unchanged.
        if (getChildCount() >= 2) {
            childHeights.clear();
            View child;
            int childHeight;
            for (int i = 0; i < this.getChildCount(); i++) {
                child = this.getChildAt(i);
                // An UNSPECIFIED height lets each child report its natural height.
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                childHeight = child.getMeasuredHeight();
                childHeights.add(childHeight);
            }
            // currentType must be below the child count, or the list lookup throws.
            newHeight = MeasureSpec.makeMeasureSpec(childHeights.get(currentType), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, newHeight);
    }

    /**
     * 根据不同状态进行不同Item的展示
     *
     * @param type 要展示的Item位置
     */
    public void reSetType(int type) {
        currentType = type;
        // The height is applied now only if it was already measured. Otherwise the next onMeasure
        // uses the stored type.
        if (childHeights.size() > type) {
            applyHeight(childHeights.get(type));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Touches are ignored; pages change only through setCurrentItem.
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }
}

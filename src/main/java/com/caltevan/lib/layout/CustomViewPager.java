/*
 * ViewPager whose swipe paging can be switched off at runtime.
 */
package com.caltevan.lib.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager {

    private boolean scrollable = true;

    /**
     * When this is false, both touch hooks return false, so the pager neither intercepts nor
     * consumes touches and pages change only through setCurrentItem. The default of true keeps
     * normal swiping.
     */
    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (scrollable) {
            return super.onInterceptTouchEvent(ev);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (scrollable) {
            return super.onTouchEvent(ev);
        }
        return false;
    }
}

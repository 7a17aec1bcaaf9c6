package com.caltevan.lib.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager whose height follows the page at currentType. Touch paging is disabled. Its adapter's
 * getItem hands back the fragment already shown for a page, as MyPagerAdapter's does.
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
            // Children are in the order their pages were created, not by position, so the height is
            // read at the index of page currentType's view (the first child's while that page has none).
            newHeight = MeasureSpec.makeMeasureSpec(childHeights.get(Math.max(0, indexOfChild(((FragmentStatePagerAdapter) getAdapter()).getItem(currentType).getView()))), MeasureSpec.EXACTLY);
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
        // The height is applied now only if the page's view was already measured. Otherwise the next
        // onMeasure uses the stored type.
        int index = indexOfChild(((FragmentStatePagerAdapter) getAdapter()).getItem(type).getView());
        if (index >= 0 && childHeights.size() > index) {
            applyHeight(childHeights.get(index));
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

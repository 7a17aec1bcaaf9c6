/*
 * Draws one image indicator under a TabLayout and keeps it sized and positioned to follow a
 * ViewPager. The indicator is an ImageView that fills this horizontal LinearLayout.
 * setupWithTabLayout holds the TabLayout weakly and sizes the image to the first tab's measured
 * width; each width change sets needsResize so the next onLayout measures again. The nested
 * page-change listener wires itself up in its constructor. On each scroll it moves this layout's
 * content with scrollTo so the image tracks the tab strip, and on selection it resets the
 * drawable.
 */
package com.caltevan.lib.widget.slider;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.caltevan.lib.R;
import com.google.android.material.tabs.TabLayout;

import java.lang.ref.WeakReference;

public class SliderLayout extends LinearLayout {

    private Context context;
    public static final String TAG = SliderLayout.class.getName();
    private ImageView pictureView;
    private Drawable sliderDrawable;
    private int tabCount = 0;

    private WeakReference<TabLayout> tabLayoutRef;

    public SliderLayout(Context context) {
        this(context, null);
    }

    public SliderLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SliderLayout(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        this.context = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SliderLayout);
        sliderDrawable = typedArray.getDrawable(R.styleable.SliderLayout_slider_pic);
        // Falls back to the tab_checked drawable when the slider_pic attribute is absent; init
        // runs after this because it reads sliderDrawable.
        if(sliderDrawable == null){
            sliderDrawable = context.getResources().getDrawable(R.drawable.tab_checked);
        }
        typedArray.recycle();
        init(context);
    }

    // Scroll position that follows the tab strip: left edge of the current tab plus half of the
    // current and next tab widths scaled by the page offset.
    private int computeTabScrollOffset(int position, float positionOffset){
        TabLayout tabLayout = tabLayoutRef.get();
        if(tabLayout == null){
            return 0;
        }
        int offset = 0;
        LinearLayout tabStripWrapper = (LinearLayout) tabLayout.getChildAt(0);
        if(tabStripWrapper == null){
            return 0;
        }
        View selectedChild = tabStripWrapper.getChildAt(position);
        View nextChild = (position + 1) < tabStripWrapper.getChildCount() ? tabStripWrapper.getChildAt(position + 1) : null;

        int selectedWidth = selectedChild != null ? selectedChild.getWidth() : 0;
        int nextWidth = nextChild != null ? nextChild.getWidth() : 0;

        // With the current tab at left 200, tab widths 100 and 120, and positionOffset 0.5,
        // scrollBase is 200 + (int)(220 * 0.5 * 0.5) = 255, and the result -255 makes scrollTo
        // shift the image 255 px right.
        int scrollBase = (selectedChild != null ? selectedChild.getLeft() : 0) + (int) ((selectedWidth + nextWidth) * positionOffset * 0.5f);
        offset = -scrollBase;
        // In scrollable mode the tab strip itself may be scrolled, so its scrollX is added back:
        // with scrollX 80 the example result becomes -175.
        if(tabLayout.getTabMode() == TabLayout.MODE_SCROLLABLE){
            offset += tabLayout.getScrollX();
        }
        return offset;
    }

    public void init(Context context) {
        pictureView = new ImageView(context);
        pictureView.setImageDrawable(sliderDrawable);
        pictureView.setScaleType(ImageView.ScaleType.FIT_XY);
        // -1 is MATCH_PARENT for both sides until applyIndicatorWidth replaces the width.
        addView(pictureView, -1, -1);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // applyIndicatorWidth sets the flag, so after a width change the next layout pass sizes
        // once more from fresh measurements; the flag is cleared after resetSlider, which sets it
        // again, so this does not repeat on every layout.
        if (needsResize) {
            resetSlider();
            needsResize = false;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    private void applyIndicatorWidth(int width){
        LinearLayout.LayoutParams indicatorParams = (LinearLayout.LayoutParams) pictureView.getLayoutParams();
        indicatorParams.width = width;
        // Height comes from this layout's current height, which is 0 before the first layout; the
        // follow-up pass driven by needsResize picks up the real value.
        indicatorParams.height = getHeight();
        indicatorParams.gravity = Gravity.CENTER_VERTICAL;
        pictureView.setLayoutParams(indicatorParams);
        needsResize = true;
    }

    private void syncIndicatorWidth(){
        if(tabLayoutRef == null){
            return;
        }
        TabLayout tabLayout = tabLayoutRef.get();
        if(tabLayout == null){
            return;
        }
        LinearLayout parent = (LinearLayout) tabLayout.getChildAt(0);
        // tabCount is also the bound scrollForPage checks; it stays 0 until a TabLayout with tabs
        // is attached, and while it is 0 no scroll moves the indicator.
        tabCount = parent.getChildCount();
        if(tabCount > 0) {
            View tabView = parent.getChildAt(0);
            // The indicator matches the first tab only, even if later tabs differ in width.
            int tabWidth = tabView.getMeasuredWidth();
            applyIndicatorWidth(tabWidth);
        }
    }

    boolean needsResize = false;


    public void resetSlider(){
        if(getOrientation() == LinearLayout.HORIZONTAL) {
            syncIndicatorWidth();
        }

    }

    /**
     * Static, so it applies to every SliderLayout and listener at once; the default -1 matches no
     * page.
     */
    public static int unClickTabId = -1;

    public void setUnClickTab(int id){
        unClickTabId = id;
    }

    public void setupWithTabLayout(TabLayout tabLayout){
        tabLayoutRef = new WeakReference<>(tabLayout);
        syncIndicatorWidth();
    }

    public static class SliderOnPageChangeListener implements ViewPager.OnPageChangeListener {

        private final WeakReference<SliderLayout> layoutRef;

        /**
         * The TabLayout is attached right away, so the first width sync only finds tabs if they
         * already exist when the listener is built.
         */
        public SliderOnPageChangeListener(TabLayout tabLayout, SliderLayout sliderLayout) {
            layoutRef = new WeakReference<>(sliderLayout);
            sliderLayout.setupWithTabLayout(tabLayout);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Scroll updates for the page equal to unClickTabId leave the indicator where it is.
            if(position == unClickTabId){
                return;
            }
            SliderLayout sliderLayout = layoutRef.get();
            if(sliderLayout != null) {
                sliderLayout.scrollForPage(position, positionOffset);
            }
        }

        @Override
        public void onPageSelected(int position) {
            SliderLayout sliderLayout = layoutRef.get();
            // For pages 0 and 1 the tab_checked drawable is reloaded; other pages keep whatever
            // sliderDrawable already holds, and the image is set either way.
            if(position < 2){
                sliderLayout.sliderDrawable = sliderLayout.context.getResources().getDrawable(R.drawable.tab_checked);
            }
            sliderLayout.pictureView.setImageDrawable(sliderLayout.sliderDrawable);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    private void scrollForPage(int position, float positionOffset){
        // Rounds the fractional page: with tabCount 3, position 2 and offset 0.6 give round(2.6) =
        // 3, which is out of range, so the indicator is not moved.
        if(Math.round(position + positionOffset) < 0 || Math.round(position + positionOffset) >= tabCount){
            return;
        }
        scrollTo(computeTabScrollOffset(position, positionOffset), 0);
    }
}

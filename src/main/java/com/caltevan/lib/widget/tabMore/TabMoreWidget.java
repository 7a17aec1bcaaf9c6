/*
 * Combines a tab strip, a paged view and a "more" button into one horizontal tab control. initTab
 * creates one tab per TabBean, connects the pager to a fragment adapter and replaces each tab's
 * title with a custom view. Selecting a tab moves the pager, makes its title bold and notifies the
 * listener. With more than four tabs, the more button opens a MoreTabPopup that lists all of them,
 * and a choice there selects the same tab through setCurrentItem. A background layer shows while
 * the pop-up is open, and dismissing the pop-up hides it again.
 */
package com.caltevan.lib.widget.tabMore;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.caltevan.lib.R;
import com.caltevan.lib.adapter.MyPagerAdapter;
import com.caltevan.lib.bean.TabBean;
import com.caltevan.lib.layout.NoScrollLazyViewPager;
import com.caltevan.lib.util.Dip;
import com.caltevan.lib.util.TextUtil;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Description
 * tab控件，带更多按钮
 */
public class TabMoreWidget extends LinearLayout {

    private Activity activity;
    private Context context;
    private TabLayout tabLayout;
    private NoScrollLazyViewPager viewPager;
    private LinearLayout moreLayout;
    private ImageView moreButton;
    private FrameLayout backgroundLayout;
    private MoreTabPopup morePopup;

    /**
     * tabBeans and tabs are filled in the same loop of initTab, so index i refers to the same tab
     * in both lists. initTabViews, setCurrentItem and the pop-up all rely on this.
     */
    private List<TabBean> tabBeans = new ArrayList<>();

    private List<TabLayout.Tab> tabs = new ArrayList<>();
    private MyPagerAdapter pagerAdapter;

    /**
     * Holds the index of the last selected tab. It is written in onTabSelected before the listener
     * and the pager are updated.
     */
    public int position;
    private OnTabSelectListener tabSelectListener;

    public interface OnTabSelectListener {
        void onSelect(int position);

        void onUnSelect(int position);
    }

    public TabMoreWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.widget_lib_tab_layout, this, true);
        tabLayout = findViewById(R.id.tab_widget_layout);
        viewPager = findViewById(R.id.tab_widget_pager);
        viewPager.setOffscreenPageLimit(0);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The position is stored first, so a listener that calls getPosition inside
                // onSelect already gets the new index.
                position = tab.getPosition();
                if (tabSelectListener != null) {
                    tabSelectListener.onSelect(position);
                }
                viewPager.setCurrentItem(position);
                if (tab.getCustomView() != null) {
                    TextView titleText = tab.getCustomView().findViewById(R.id.tab_lib_more_title);
                    titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tabSelectListener != null) {
                    tabSelectListener.onUnSelect(tab.getPosition());
                }
                if (tab.getCustomView() != null) {
                    TextView titleText = tab.getCustomView().findViewById(R.id.tab_lib_more_title);
                    titleText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        moreLayout = findViewById(R.id.tab_widget_more_layout);
        moreButton = findViewById(R.id.tab_widget_more);
        moreButton.setOnClickListener(this::onMoreClick);
        backgroundLayout = findViewById(R.id.tab_more_widget_bg);
    }

    //更多
    private void onMoreClick(View view) {
        showMorePopup();
    }

    private void hideBackground() {
        backgroundLayout.setVisibility(View.GONE);
    }

    /**
     * 重置tab控件
     */
    private void initTabViews() {
        // Each tab gets a newly inflated title view. The starting bold face comes from the bean's
        // choice flag, and the selection listener above changes it later.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                View view = LayoutInflater.from(context).inflate(R.layout.widget_lib_tab_more_title, null);
                TextView titleText = view.findViewById(R.id.tab_lib_more_title);
                if (tabBeans.get(i).isChoice()) {
                    titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                } else {
                    titleText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
                titleText.setText(tabBeans.get(i).getName());
                TextView markText = view.findViewById(R.id.tab_lib_more_mark);
                String mark = tabBeans.get(i).getMark();
                if (!TextUtil.isEmptyString(mark)) {
                    markText.setVisibility(View.VISIBLE);
                    markText.setText(mark);
                } else {
                    markText.setVisibility(View.GONE);
                }
                tab.setCustomView(view);
            }
        }
    }

    //“更多”弹窗
    private void showMorePopup() {
        // A new pop-up is built on every click from the activity saved by initTab, so initTab must
        // run before the more button is pressed.
        morePopup = new MoreTabPopup(activity);
        morePopup.setOnChoiceTab(this::setCurrentItem);
        // The pop-up lists tabBeans in the same order as tabs, so its grid position can be passed
        // straight to setCurrentItem.
        morePopup.setTabList(tabBeans);
        morePopup.setOnDismissListener(this::hideBackground);
        morePopup.showPopup();
        backgroundLayout.setVisibility(View.VISIBLE);
    }

    public int getPosition() {
        return position;
    }

    /**
     * 初始化tab和viewPager
     */
    public void initTab(Activity activity, FragmentManager manager, List<? super Fragment> fragments, TabBean... beans) {
        this.activity = activity;
        tabBeans.clear();
        tabs.clear();
        for (int i = 0; i < beans.length; i++) {
            TabLayout.Tab tab = tabLayout.newTab().setText(beans[i].getName());
            tabs.add(tab);
            tabLayout.addTab(tab);
            tabBeans.add(beans[i]);
        }

        // Five or more tabs switch to a scrollable, centred strip that shows the more button and
        // keeps 30dp of right padding. Four or fewer tabs fill the width with no button.
        if (beans.length > 4) {
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            moreLayout.setVisibility(VISIBLE);
            tabLayout.setPadding(0, 0, Dip.dip2px(30), 0);
            tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
        } else {
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
            moreLayout.setVisibility(GONE);
            tabLayout.setPadding(0, 0, 0, 0);
            tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        }

        // The page count is taken from the tab strip, not from the size of fragments.
        pagerAdapter = new MyPagerAdapter(manager, tabLayout.getTabCount(), fragments);
        viewPager.setAdapter(pagerAdapter);
        initTabViews();
    }

    /**
     * Clears only the strip. tabs, tabBeans and the pager adapter keep their old contents until
     * initTab runs again.
     */
    public void removeAllTab() {
        tabLayout.removeAllTabs();
    }

    /**
     * 设置选中tab
     */
    public void setCurrentItem(int index) {
        // index must lie within the tabs from the last initTab. Selecting a tab fires
        // onTabSelected, which moves the pager and notifies the listener.
        tabLayout.selectTab(tabs.get(index));
    }

    /**
     * 选中监听
     */
    public void setOnTabSelected(OnTabSelectListener tabSelectListener) {
        this.tabSelectListener = tabSelectListener;
    }

    /**
     * 可滑动
     */
    public void setTabScroll() {
        // Switches the strip to scrolling only. It does not show the more button or change the
        // padding, unlike the more-than-four branch of initTab.
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
    }
}

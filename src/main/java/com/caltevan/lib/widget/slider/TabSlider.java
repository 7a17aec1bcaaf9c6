/*
 * Builds a tab bar over a swipeable pager from one inflated layout, with a SliderLayout indicator
 * tracking the pages. Each initTab variant rebuilds the tabs, installs a fresh adapter and
 * replaces the page-change and tab-selected listeners from an earlier call, so it can be called
 * again. Tabs tagged as slider tabs switch pages. Other tabs act as buttons: they fire a callback
 * and then reselect the tab that was left, tracked through lastUnselectedTab. addClickTab must run
 * before initTab for its TabItem to be added.
 */
package com.caltevan.lib.widget.slider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.caltevan.lib.R;
import com.caltevan.lib.adapter.MyPagerAdapter;
import com.caltevan.lib.bean.TabBean;
import com.caltevan.lib.inter.OnChoiceListener;
import com.caltevan.lib.layout.MostViewPager;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

import java.util.List;
import java.util.Objects;

public class TabSlider extends FrameLayout {
    private SliderLayout sliderLayout;
    private TabLayout tabLayout;
    private MostViewPager viewPager;
    private TabItem tabItem;

    private OnTabListener tabListener;
    private OnChoiceListener choiceListener;
    private int pendingIndex = -1;
    boolean isInit = false;
    private ViewPager.OnPageChangeListener pageChangeListener;
    private TabLayout.OnTabSelectedListener tabSelectedListener;

    public TabSlider(Context context) {
        super(context);
        initViews(context, null);
    }

    public TabSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    private void initViews(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.widget_slider_tab, this, true);
        sliderLayout = findViewById(R.id.slider_tab_layout);
        tabLayout = findViewById(R.id.slider_tab);
        viewPager = findViewById(R.id.slider_tab_view_pager);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
    }

    /**
     * Only stores the item and listener; they take effect at the next initTab call, and the
     * listener is used only by the String variant.
     */
    public void addClickTab(TabItem item, OnTabListener onTabListener) {
        tabItem = item;
        tabListener = onTabListener;
    }

    public TabLayout getLayoutView() {
        return tabLayout;
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public void initTab(Fragment fragment, List<? super Fragment> fragmentList, String... tabString) {
        isInit = true;
        tabLayout.removeAllTabs();
        for (int i = 0; i < tabString.length; i++) {
            TabLayout.Tab tab = tabLayout.newTab().setText(tabString[i]);
            // Every tab here shares one tag, so the selection listener treats each of them as a
            // page tab.
            tab.setTag("slider");
            tabLayout.addTab(tab);
        }
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // The page count comes from the tabs created above; the TabItem is added only afterwards
        // and is not counted.
        MyPagerAdapter adapter = new MyPagerAdapter(fragment.getChildFragmentManager(), tabLayout.getTabCount(), fragmentList);
        // A limit equal to the list size keeps every page alive once created.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        viewPager.setAdapter(adapter);

        // Listeners from an earlier initTab call are replaced, not stacked.
        if (pageChangeListener != null)
            viewPager.removeOnPageChangeListener(pageChangeListener);
        pageChangeListener = new SliderLayout.SliderOnPageChangeListener(tabLayout, sliderLayout);
        viewPager.addOnPageChangeListener(pageChangeListener);

        if (tabItem != null) {
            // TabLayout turns the TabItem into a tab with no tag, so selecting it takes the button
            // branch below.
            tabLayout.addView(tabItem);
        }
        if (tabSelectedListener != null)
            tabLayout.removeOnTabSelectedListener(tabSelectedListener);
        tabLayout.addOnTabSelectedListener(tabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (Objects.equals(tab.getTag(), "slider")) {
                    viewPager.setCurrentItem(tab.getPosition());
                    // reSetType is called only when there are more than two fragments.
                    if (fragmentList.size() > 2) {
                        viewPager.reSetType(tab.getPosition());
                    }
                } else {
                    // A click tab only fires its listener; the previous tab stays selected
                    if (tabListener != null)
                        tabListener.onClick();
                    // TabLayout dispatches onTabUnselected before onTabSelected, so this is the
                    // tab just left; reselecting it also unselects the button tab.
                    if (lastUnselectedTab != null)
                        tabLayout.selectTab(lastUnselectedTab);

                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                lastUnselectedTab = tab;
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Set on every unselection, so it holds the tab most recently left; both initTab variants
     * share it.
     */
    private TabLayout.Tab lastUnselectedTab;

    public void initTab(Fragment fragment, List<? super Fragment> fragmentList, TabBean... tabBeans) {
        isInit = true;
        tabLayout.removeAllTabs();
        for (int i = 0; i < tabBeans.length; i++) {
            TabLayout.Tab tab = tabLayout.newTab().setText(tabBeans[i].getName());
            // Page tabs get unique tags and every choice tab shares the click tag: beans page,
            // choice, page give slider0, click, slider2.
            if (!tabBeans[i].isChoice()) {
                tab.setTag("slider" + i);
            } else {
                tab.setTag("click");
            }
            tabLayout.addTab(tab);
        }
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        MyPagerAdapter adapter = new MyPagerAdapter(fragment.getChildFragmentManager(), tabLayout.getTabCount(), fragmentList);
        viewPager.setOffscreenPageLimit(fragmentList.size());
        viewPager.setAdapter(adapter);

        if (pageChangeListener != null)
            viewPager.removeOnPageChangeListener(pageChangeListener);
        pageChangeListener = new SliderLayout.SliderOnPageChangeListener(tabLayout, sliderLayout);
        viewPager.addOnPageChangeListener(pageChangeListener);

        if (tabItem != null) {
            tabLayout.addView(tabItem);
        }
        if (tabSelectedListener != null)
            tabLayout.removeOnTabSelectedListener(tabSelectedListener);
        tabLayout.addOnTabSelectedListener(tabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Concatenation turns a null tag into the string "null", so a tab without a tag
                // still yields a comparable string.
                String tagString = tab.getTag() + "";
                String selected = "";
                if (lastUnselectedTab != null) {
                    selected = lastUnselectedTab.getTag() + "";
                } else {
                    selected = "";
                }
                // A selection is ignored when its tag equals the tag of the tab just left.
                if(selected.equals(tagString)){
                    return;
                }
                if (tagString.startsWith("slider")) {
                    // The pager index is the tab position, so choice tabs placed between page tabs
                    // shift it: with slider0, click, slider2, tab slider2 selects page 2.
                    viewPager.setCurrentItem(tab.getPosition());
                    if (fragmentList.size() > 1) {
                        viewPager.reSetType(tab.getPosition());
                    }
                } else {
                    if (choiceListener != null)
                        choiceListener.onChoice(tab.getPosition());
                    if (lastUnselectedTab != null)
                        tabLayout.selectTab(lastUnselectedTab);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                lastUnselectedTab = tab;
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Becomes true once either initTab variant has run; nothing resets it.
     */
    public boolean isInit() {
        return isInit;
    }

    /**
     * Sets the OnChoiceListener that the TabBean variant calls with a choice tab's position; the
     * String variant uses addClickTab's listener instead.
     */
    public void setOnTabListener(OnChoiceListener onTabListener) {
        this.choiceListener = onTabListener;
    }

    public interface OnTabListener {
        void onClick();
    }
}

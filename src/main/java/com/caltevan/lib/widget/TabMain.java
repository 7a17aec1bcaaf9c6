/*
 * Drives a NoScrollViewPager from a TabLayout whose tabs each carry a TabView built from a
 * TabMainBean. Selecting a tab moves the pager and switches that TabView to its chosen image and
 * color, while the deselected tab's TabView goes back to its normal ones. initTab clears any
 * existing tabs before adding new ones, so calling it again replaces the strip instead of
 * extending it.
 */
package com.caltevan.lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.caltevan.lib.R;
import com.caltevan.lib.adapter.MyPagerAdapter;
import com.caltevan.lib.bean.TabMainBean;
import com.caltevan.lib.layout.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;

import java.util.List;
import java.util.Objects;

public class TabMain extends LinearLayout {

    private TabLayout tabLayout;
    private NoScrollViewPager viewPager;
    private Context context;

    public TabMain(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context =context;
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.widget_tab_main,this,true);

        tabLayout = findViewById(R.id.main_tab_layout);
        viewPager = findViewById(R.id.main_tab_pager);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The cast needs every tab to carry a TabView as its custom view, as initTab
                // ensures; a plain tab without a custom view fails requireNonNull here.
                viewPager.setCurrentItem(tab.getPosition());
                ((TabView) Objects.requireNonNull(tab.getCustomView())).setChoiceImage(true);
            }

            // Reverts the tab that lost selection, so only one TabView shows its chosen look at a
            // time.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                ((TabView) Objects.requireNonNull(tab.getCustomView())).setChoiceImage(false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Each TabView applies the bean's own choice flag when it is created, so its starting look
     * follows the bean until the first selection change.
     */
    public View getTabView(TabMainBean bean) {
        TabView tabView = new TabView(context);
        tabView.initTabData(bean);
        return tabView;
    }

    public void initTab(FragmentActivity activity, List<? super Fragment> fragmentList, TabMainBean ... tabBeans){
        tabLayout.removeAllTabs();
        for (int i = 0; i < tabBeans.length; i++) {
            tabLayout.addTab(tabLayout.newTab().setCustomView(getTabView(tabBeans[i])));
        }

        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        if(tabBeans.length >=5){
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }
        MyPagerAdapter myPagerAdapter = new MyPagerAdapter(activity.getSupportFragmentManager(),
                tabLayout.getTabCount(),fragmentList);
        // The limit equals the page count; with 4 beans it is 4, so all pages stay attached when
        // switching tabs.
        viewPager.setOffscreenPageLimit(tabBeans.length);
        viewPager.setAdapter(myPagerAdapter);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

    }

    public void setCurrentItem(int position){
        viewPager.setCurrentItem(position);
    }
}

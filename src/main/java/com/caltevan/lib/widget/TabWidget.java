/*
 * Pairs a fill-gravity TabLayout with a MostViewPager, and offers an extra setup path,
 * initAutoHeightTab, that also passes each selected index to the pager's reSetType. Selecting a
 * tab moves the pager and calls the single optional OnChoiceListener, while pager swipes select
 * the matching tab through TabLayoutOnPageChangeListener. Every setup path appends tabs, so call
 * removeAllTab before setting up again.
 */
package com.caltevan.lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.caltevan.lib.R;
import com.caltevan.lib.adapter.MyPagerAdapter;
import com.caltevan.lib.inter.OnChoiceListener;
import com.caltevan.lib.layout.MostViewPager;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

public class TabWidget extends LinearLayout {

    private TabLayout tabLayout;
    private MostViewPager viewPager;
    private OnChoiceListener choiceListener;

    public TabWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.widget_tab_line_layout,this,true);

        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.tab_pager);

        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The pager is moved before the listener runs, so a listener sees the pager
                // already set to the new index.
                viewPager.setCurrentItem(tab.getPosition());

                if(choiceListener !=null){
                    choiceListener.onChoice(tab.getPosition());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * 自适应fragment高度
     * @param position 首页默认为0
     */
    private void resetPagerType(int position){
        viewPager.reSetType(position);
    }

    /**
     * 动态改变ViewPager的Fragment的高度
     */
    public void initAutoHeightTab(FragmentManager fragmentManager, List<? super Fragment> fragmentList, String ... title){
        for (int i = 0; i < title.length; i++) {
            tabLayout.addTab(tabLayout.newTab().setText(title[i]));
        }

        // Five or more titles make the strip scrollable; fewer keep the fixed, filling layout.
        if(title.length >=5){
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }

        MyPagerAdapter myPagerAdapter = new MyPagerAdapter(fragmentManager,
                tabLayout.getTabCount(),fragmentList);
        viewPager.setAdapter(myPagerAdapter);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        // Installed only after the tabs are added, so the first tab's automatic selection during
        // addTab does not reach reSetType.
        setOnTabSelected(new OnChoiceListener() {
            @Override
            public void onChoice(int position) {
                resetPagerType(position);
            }
        });
    }


    /**
     * Takes the fragment manager from the activity; like the other initTab overload, it installs
     * no reSetType listener.
     */
    public void initTab(FragmentActivity activity, List<? super Fragment> fragmentList,
                        String ... title){

        for (int i = 0; i < title.length; i++) {
            tabLayout.addTab(tabLayout.newTab().setText(title[i]));
        }

        if(title.length >=5){
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }

        MyPagerAdapter myPagerAdapter = new MyPagerAdapter(activity.getSupportFragmentManager(),
                tabLayout.getTabCount(),fragmentList);
        viewPager.setAdapter(myPagerAdapter);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

    }

    /**
     * Takes the FragmentManager directly, for callers that have no FragmentActivity at hand.
     */
    public void initTab(FragmentManager fragmentManager, List<? super Fragment> fragmentList,
                        String ... title){

        for (int i = 0; i < title.length; i++) {
            tabLayout.addTab(tabLayout.newTab().setText(title[i]));
        }

        if(title.length >=5){
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }

        MyPagerAdapter myPagerAdapter = new MyPagerAdapter(fragmentManager,
                tabLayout.getTabCount(),fragmentList);
        viewPager.setAdapter(myPagerAdapter);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
    }

    public void removeAllTab(){
        tabLayout.removeAllTabs();
    }

    /**
     * Only one listener is held; setting one replaces any earlier one, including the one
     * initAutoHeightTab installs, which stops the resizing.
     */
    public void setOnTabSelected(OnChoiceListener listener){
        this.choiceListener = listener;
    }

    /**
     * Forces scrollable mode whatever the tab count.
     */
    public void setTabScroll(){
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
    }
}

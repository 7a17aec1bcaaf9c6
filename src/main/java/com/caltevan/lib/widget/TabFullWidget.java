/*
 * Pairs a fill-gravity TabLayout with a ViewPager and keeps them in step both ways. Selecting a
 * tab moves the pager and reports the index to an optional OnChoiceListener. Swiping the pager
 * selects the matching tab through the TabLayoutOnPageChangeListener that initTab adds. initTab
 * appends one text tab per title and hands the resulting tab count and the fragment list to
 * MyPagerAdapter; the two overloads differ only in where the FragmentManager comes from.
 */
package com.caltevan.lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.caltevan.lib.R;
import com.caltevan.lib.adapter.MyPagerAdapter;
import com.caltevan.lib.inter.OnChoiceListener;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

public class TabFullWidget extends LinearLayout {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private OnChoiceListener choiceListener;

    public TabFullWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.widget_tab_full_layout,this,true);

        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.tab_pager);

        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The listener is in place before any tab exists, so adding the first tab to an
                // empty TabLayout, which selects it, already runs this code and calls the choice
                // listener if one is set.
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
     * Tabs are added after any that are already present, so the count passed to the adapter
     * includes earlier tabs unless removeAllTab was called first.
     */
    public void initTab(FragmentActivity activity, List<? super Fragment> fragmentList,
                        String ... title){

        for (int i = 0; i < title.length; i++) {
            tabLayout.addTab(tabLayout.newTab().setText(title[i]));
        }

        // Five or more titles switch the strip to scrollable mode; four or fewer stay fixed and
        // share the width.
        if(title.length >=5){
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }

        MyPagerAdapter myPagerAdapter = new MyPagerAdapter(activity.getSupportFragmentManager(),
                tabLayout.getTabCount(),fragmentList);
        viewPager.setAdapter(myPagerAdapter);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

    }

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

    /**
     * Clears the tabs only; the pager's adapter is left as it is.
     */
    public void removeAllTab(){
        tabLayout.removeAllTabs();
    }

    public void setOnTabSelected(OnChoiceListener listener){
        this.choiceListener = listener;
    }

    public void setTabScroll(){
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
    }
}

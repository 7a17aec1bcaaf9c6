/*
 * Pages a fixed list of prebuilt views in a ViewPager. instantiateItem attaches the view at a
 * position and returns that same view as its key, destroyItem detaches it, and isViewFromObject
 * matches by identity.
 */
package com.caltevan.lib.widget.calendar;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

class CalendarPagerAdapter extends PagerAdapter {

    private List<View> viewLists = new ArrayList<>();

    public CalendarPagerAdapter(List<View> viewList) {
        this.viewLists.clear();
        // The list is copied, so the caller later clearing or refilling its own list does not
        // change these pages.
        this.viewLists.addAll(viewList);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(viewLists.get(position));
    }

    @Override
    public int getCount() {
        return viewLists.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The same view instance is reused each time its position is instantiated, so it must be
        // detached by destroyItem before being added again.
        container.addView(viewLists.get(position));
        return viewLists.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}

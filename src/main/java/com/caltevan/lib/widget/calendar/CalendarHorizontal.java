/*
 * Shows months as pages in a ViewPager with one TabLayout tab per month, kept in step in both
 * directions. setCalendarList copies the given MonthDate list, marks an initial selection, builds
 * one CalendarView per month, then rebuilds the tabs and pager adapter. A day click goes through
 * refreshDate, which moves the selection and redraws every page, and only then reaches the outer
 * listener. calendarList and calendarViewList are parallel by index, and the layout must be
 * inflated by initView before any list is set.
 */
package com.caltevan.lib.widget.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.caltevan.lib.R;
import com.caltevan.lib.util.DateUtil;
import com.caltevan.lib.util.Dip;
import com.caltevan.lib.util.TextUtil;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class CalendarHorizontal extends LinearLayout {

    /**
     * May be null; clicks still refresh the selection without it.
     */
    OnCalendarClickListener onItemCLickListener;
    /*大控件Tablayout 1*/
    private TabLayout tabLayout;
    /*大控件 viewpager 1*/
    private ViewPager viewPager;
    /*数据集合*/
    List<MonthDate> calendarList = new ArrayList<>();

    /*子控件 集合*/
    List<View> calendarViewList = new ArrayList<>();
    private Context context;

    public CalendarHorizontal(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    /**
     * Each view gets its list index as the month position, the same index refreshDate later uses
     * to rebind it.
     */
    private void initCalendarView(List<MonthDate> calendarList) {
        calendarViewList.clear();
        for (int i = 0; i < calendarList.size(); i++) {
            final MonthDate monthDate = calendarList.get(i);
            final CalendarView calendarView = new CalendarView(context);
            ViewGroup.LayoutParams viewParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, Dip.dip2px(276));
            calendarView.setLayoutParams(viewParams);
            calendarView.setBackgroundColor(ContextCompat.getColor(context,R.color.white));
            calendarView.setPadding(Dip.dip2px(5),0,Dip.dip2px(5),0);
            calendarView.setMonth(i, monthDate.getSelect(),monthDate.getHoliday(),monthDate.getStartDay(),monthDate.getEndDay(),monthDate.isGray());
            calendarView.setOnItemClickListener(calendarItem -> {
                String clickDate = calendarItem.getSelectText();
                // The selection is refreshed before the listener runs, so the listener sees the
                // updated pages.
                refreshDate(calendarItem.getSelectMonth(),clickDate);
                if (onItemCLickListener != null) {
                    onItemCLickListener.onCalendarClickListener(clickDate);
                }
            });
            calendarView.setMinimumHeight(Dip.dip2px(276));
            calendarViewList.add(calendarView);
        }
    }


    private void initTab(List<MonthDate> calendarList) {
        tabLayout.removeAllTabs();
        for (int i = 0; i < calendarList.size(); i++) { // 大控件添加小tablayout
            // Tabs follow list order, so tab i matches page i, labelled with the month number plus
            // 月.
            TabLayout.Tab tabItem = tabLayout.newTab().setText(calendarList.get(i).getMonth() + "月");
            tabLayout.addTab(tabItem);
        }
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL); // 大控件tab填充
        CalendarPagerAdapter viewPagerAdapter = new CalendarPagerAdapter(calendarViewList); // 设置适配器
        // With the limit equal to the page count, every month page stays instantiated instead of
        // being detached and re-added while swiping.
        viewPager.setOffscreenPageLimit(viewPagerAdapter.getCount());
        viewPager.setAdapter(viewPagerAdapter);
        // These listeners are added on every setCalendarList call; earlier ones are cleared first.
        viewPager.clearOnPageChangeListeners();
        tabLayout.clearOnTabSelectedListeners();
        // The pager drives the tab selection here and the tab listener below drives the pager, so
        // either control moves the other.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout)); // 添加viewpager监听事件
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() { // 添加tablayout监听事件
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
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
     * 刷新日历数据
     *
     * @param selectMonth
     * @param clickDate
     */
    private void refreshDate(int selectMonth, String clickDate) {
        for (int i = 0; i < calendarList.size(); i++) {
            // Every month's selection is cleared before any is set, so only months whose number
            // equals selectMonth end up selected; clicking a day in month 3 leaves month 3 holding
            // that date and all others null.
            if (!TextUtil.isEmptyString(calendarList.get(i).getSelect())) {
                calendarList.get(i).setSelect(null);
            }
            if (calendarList.get(i).getMonth() == selectMonth) {
                calendarList.get(i).setSelect(clickDate);
            }
            MonthDate monthDate = calendarList.get(i);
            ((CalendarView) calendarViewList.get(i)).setMonth(i, monthDate.getSelect(), monthDate.getHoliday(), monthDate.getStartDay(), monthDate.getEndDay(), monthDate.isGray());
            calendarViewList.get(i).invalidate();
        }
    }

    /**
     * 初始化视图
     *
     * @param context
     */
    void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.widget_lib_horizontal_calendar, this, true);
        tabLayout = findViewById(R.id.widget_horizontal_calendar_tab_layout);
        viewPager = findViewById(R.id.widget_horizontal_calendar_view_pager);
    }

    public void setCalendarList(String selectDate, List<MonthDate> calendarList) {
        this.calendarList.clear();
        this.calendarList.addAll(calendarList);
        // An empty list skips the selection step, but views and tabs are still rebuilt and end up
        // empty.
        if (this.calendarList.size() > 0) {//显示日历有数据 并设置选中
            if (TextUtil.isEmptyString(selectDate)) {//没有选中日期
                String today = DateUtil.getTodayDate();
                // Without a date, today goes to the first month whether or not today falls in it.
                this.calendarList.get(0).setSelect(today);
            } else {//选中所给日期所在的月份
                // selectDate must be yyyy-MM-dd; a month part of 03 gives 3, and months are
                // matched by number alone, so the year is not compared.
                int selectMonth = Integer.parseInt(DateUtil.getDateTime(selectDate, "yyyy-MM-dd", "MM"));
                for (int i = 0; i < this.calendarList.size(); i++) {
                    if (selectMonth == this.calendarList.get(i).getMonth()) {
                        this.calendarList.get(i).setSelect(selectDate);
                    }
                }
            }
        }
        // Views must be built first because initTab hands calendarViewList to the pager adapter.
        initCalendarView(this.calendarList);
        initTab(calendarList);
    }


    /**
     * Replaces any earlier listener; passing null stops forwarding.
     */
    public void setOnCLickListener(OnCalendarClickListener onCLickListener) {
        this.onItemCLickListener = onCLickListener;
    }

    public interface OnCalendarClickListener {
        void onCalendarClickListener(String date);
    }
}

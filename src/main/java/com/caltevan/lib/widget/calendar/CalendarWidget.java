/*
 * Shows a vertical RecyclerView list of months built from MonthDate entries and tracks which month
 * holds the selected date. setCalendarList fills the list and marks the default selection. When
 * the adapter reports a click, refreshDate clears every month's select value, sets the clicked
 * month's value and refreshes the adapter. Only then does the outer listener receive the date
 * string.
 */
package com.caltevan.lib.widget.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.lib.R;
import com.caltevan.lib.util.DateUtil;
import com.caltevan.lib.util.TextUtil;

import java.util.ArrayList;
import java.util.List;

public class CalendarWidget extends LinearLayout {

    RecyclerView recyclerView;
    CalendarAdapter calendarAdapter;

    /**
     * This list is shared with the adapter in initView, so it is changed in place rather than
     * reassigned.
     */
    List<MonthDate> calendarList = new ArrayList<>();
    //日期点击
    OnCalendarClickListener onItemCLickListener;

    public interface OnCalendarClickListener {
        void onCalendarClickListener(String date);
    }

    //刷新到未选择状态
    private void refreshDate(int index, String date) {

        for (int i = 0; i < calendarList.size(); i++) {
            // Clears every month first, so a click leaves only the clicked month selected; index
            // must lie within calendarList.
            if (!TextUtil.isEmptyString(calendarList.get(i).getSelect())) {
                calendarList.get(i).setSelect(null);
            }
        }
        calendarList.get(index).setSelect(date);
        calendarAdapter.notifyDataSetChanged();
    }


    public CalendarWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }


    void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.widget_calendar, this, true);

        recyclerView = findViewById(R.id.calendar_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The selection is updated before the outer listener is told, so the listener runs after
        // the data has changed.
        calendarAdapter = new CalendarAdapter(calendarList, new CalendarAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(int index, String date) {
                refreshDate(index, date);
                if (onItemCLickListener != null) {
                    onItemCLickListener.onCalendarClickListener(date);
                }
            }
        });
        recyclerView.setAdapter(calendarAdapter);
    }

    public void setCalendarList(String defDate, List<MonthDate> list) {
        calendarList.clear();
        calendarList.addAll(list);

        if (calendarList.size() > 0) {
            //没有默认日期就默认第一个
            if (TextUtil.isEmptyString(defDate)) {
                // With no default date, today's date is placed on the first month.
                defDate = DateUtil.getTodayDate();
                calendarList.get(0).setSelect(defDate);
            } else {
                // Only the month number is compared, so every entry with that number is selected,
                // whatever its year; a defDate in March gives month 3.
                int month = Integer.parseInt(DateUtil.getDateTime(defDate, "yyyy-MM-dd", "MM"));
                for (int i = 0; i < calendarList.size(); i++) {
                    if (month == calendarList.get(i).getMonth()) {
                        calendarList.get(i).setSelect(defDate);
                    }
                }
            }
        }
        calendarAdapter.notifyDataSetChanged();
    }

    public void setOnItemCLickListener(OnCalendarClickListener onItemCLickListener) {
        this.onItemCLickListener = onItemCLickListener;
    }
}

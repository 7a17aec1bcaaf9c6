/*
 * Binds each MonthDate to a CalendarView row in a BaseQuickAdapter list and sets a month title
 * from that view. A click on a day is forwarded to the outer listener with the row's current
 * position and the selected date text.
 */
package com.caltevan.lib.widget.calendar;

import com.caltevan.lib.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CalendarAdapter extends BaseQuickAdapter<MonthDate,BaseViewHolder> {

    private OnItemClickListener listener;

    public CalendarAdapter(List<MonthDate> data, OnItemClickListener l) {
        super(R.layout.item_lib_calendar, data);
        listener = l;
    }

    @Override
    protected void convert(final BaseViewHolder viewHolder, MonthDate data) {
        CalendarView calendarView = (CalendarView) viewHolder.getView(R.id.item_calendar);
        // The row position doubles as the month index, the start day is fixed at 0 and gray is
        // false, while the selection, holidays and end day come from the item.
        calendarView.setMonth(viewHolder.getLayoutPosition(),data.getSelect(),data.getHoliday(),0,data.getEndDay(),false);
        viewHolder.setText(R.id.item_month,calendarView.getYearMonth());
        calendarView.setOnItemClickListener(new CalendarView.OnItemClickListener() {
            @Override
            public void onItemClickListener(CalendarItem calendarItem) {
                String date = calendarItem.getSelectText();
                if (listener!=null){
                    // The position is read when the click happens rather than captured at bind
                    // time, so it follows the holder's current place in the list.
                    listener.onItemClickListener(viewHolder.getLayoutPosition(),date);
                }
            }
        });
    }

    public interface OnItemClickListener{
        void onItemClickListener(int position ,String date);
    }


}

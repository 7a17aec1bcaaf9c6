/*
 * Shows one CalendarView per row, giving each its row position and the shared selectDate, and
 * titles the row with the month text that view reports. A day tapped in any month is stored in
 * selectDate. Every row is then rebound so all months draw the one selection, and the date is
 * passed to the outer listener.
 */
package com.caltevan.driver.frame.adapter

import android.content.Context

import androidx.core.content.ContextCompat

import com.caltevan.driver.R
import com.caltevan.driver.view.widget.calendar.CalendarItem
import com.caltevan.driver.view.widget.calendar.CalendarView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class CalendarAdapter(
    var context: Context,
    list: MutableList<String>,
    var listener: OnItemClickListener
) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_calendar, list) {

    /**
     * Empty until a day is tapped; it is shared by all rows, so only one date is held as selected
     * at a time.
     */
    var selectDate = ""

    interface OnItemClickListener {
        fun onItemClickListener(selectDate: String)
    }

    override fun convert(viewHolder: BaseViewHolder,item: String) {
        val calendarView = viewHolder.getView<CalendarView>(R.id.item_calendar)
        // The title below is read from the view after setMonth has received this row's position
        // and the current selection.
        calendarView.setMonth(viewHolder.layoutPosition, selectDate)

        var color = R.color.blue
        // The first row's month title is blue; every later row is black.
        if(viewHolder.layoutPosition !=0)
            color = R.color.black

        viewHolder.setTextColor(R.id.item_month, ContextCompat.getColor(context, color))
        viewHolder.setText(R.id.item_month, calendarView.getYearMonth())

        calendarView.setOnItemClickListener(object : CalendarView.OnItemClickListener{
            override fun onItemClickListener(calendarItem: CalendarItem) {
                selectDate = calendarItem.selectText
                // Rebinding every row, not just this one, lets the month that held the previous
                // selection redraw without it.
                notifyDataSetChanged()
                listener.onItemClickListener(selectDate)

            }
        })
    }
}

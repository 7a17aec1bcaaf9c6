/*
 * Shows calendar data as a vertical list. The activity attaches itself to its presenter as the
 * CalendarMonth view inside initLayout. initView builds the adapter over the list from
 * getCalendarData(), then calls getCalendar().
 */
package com.caltevan.driver.frame.ui

import androidx.recyclerview.widget.LinearLayoutManager

import com.caltevan.driver.R
import com.caltevan.driver.databinding.ActivityCalendarBinding
import com.caltevan.driver.frame.adapter.CalendarAdapter
import com.caltevan.driver.frame.presenter.CalendarPresenter

class CalendarActivity : com.caltevan.driver.base.BaseMVPActivity<CalendarPresenter,ActivityCalendarBinding>(), CalendarPresenter.CalendarMonth {
    override fun initPresenter() = CalendarPresenter()
    /*活动的布局*/
    override fun initLayout(): Int {
        mPresenter.attach(this)
        return R.layout.activity_calendar
    }

    override fun initView() {
        mBinding.calendarList.layoutManager = LinearLayoutManager(this)
        // The adapter is built over whatever getCalendarData() returns at this moment, before
        // getCalendar() runs. The click callback leaves selectDate unused.
        mCalendarAdapter = CalendarAdapter(this, mPresenter.getCalendarData(), object : CalendarAdapter.OnItemClickListener {
            override fun onItemClickListener(selectDate: String) {

            }

        })
        mBinding.calendarList.adapter = mCalendarAdapter
        // Called only after the adapter is set on the list, so the adapter is already attached
        // when the presenter starts this request.
        mPresenter.getCalendar()
    }

    lateinit var mCalendarAdapter: CalendarAdapter

}

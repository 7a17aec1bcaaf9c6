/*
 * Fills one shared list with twelve "yyyy-MM" strings, starting at the current month. getCalendar
 * refills that list in place, and getCalendarData returns the same list object, so anyone holding
 * it sees each refill.
 */
package com.caltevan.driver.frame.presenter

import com.caltevan.driver.base.BaseMVPPresenter
import com.caltevan.driver.base.BaseMVPView
import com.caltevan.driver.frame.module.PersonalModule
import java.util.Calendar
import javax.inject.Inject

class CalendarPresenter
@Inject
constructor() :
        BaseMVPPresenter<CalendarPresenter.CalendarMonth, PersonalModule>() {

    /**月份列表，每项为一个月（"yyyy-MM"），第 n 项是本月之后的第 n 个月*/
    private val mCalendarData = ArrayList<String>()

    fun getCalendarData(): MutableList<String> = mCalendarData

    /**从本月起填入 MONTH_COUNT 个月*/
    fun getCalendar() {
        mCalendarData.clear()
        val calendar = Calendar.getInstance()
        for (i in 0 until MONTH_COUNT) {
            // Calendar.MONTH counts from 0, hence the +1. The add call rolls the year over, so a
            // November start gives -11, then -12, then the next year's -01.
            mCalendarData.add(String.format("%d-%02d", calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1))
            calendar.add(Calendar.MONTH, 1)
        }
    }

    interface CalendarMonth : BaseMVPView

    companion object {
        private const val MONTH_COUNT = 12
    }
}

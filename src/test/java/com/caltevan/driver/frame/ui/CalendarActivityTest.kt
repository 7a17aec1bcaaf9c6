/*
 * A Robolectric test opens the calendar screen on a phone set up by Drive.phone, then checks that
 * the first two rows name this month and the next, and that the list holds twelve months.
 */
package com.caltevan.driver.frame.ui

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.caltevan.driver.R
import com.caltevan.driver.host.Drive
import com.caltevan.driver.host.ServerRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.YearMonth

/** The calendar screen (nothing in the app starts it) lists the months from this one on. */
@RunWith(RobolectricTestRunner::class)
class CalendarActivityTest {
    @get:Rule
    val server = ServerRule()

    @Test
    fun showsTheMonthsFromThisOne() {
        Drive.phone()
        val list = Drive.open(CalendarActivity::class.java).findViewById<RecyclerView>(R.id.calendar_list)
        // Labels read year, 年, month number without a leading zero, 月, so a ninth month shows as
        // 9月.
        val months = (0..1).map { YearMonth.now().plusMonths(it.toLong()) }.map { "${it.year}年${it.monthValue}月" }
        // Only rows already laid out have a holder, so just the first two are read.
        assertEquals(months, (0..1).map { list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.item_month).text.toString() })
        assertEquals(12, list.adapter!!.itemCount)
    }
}

package com.caltevan.driver.view.widget.calendar

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.caltevan.driver.R
import com.caltevan.driver.frame.adapter.CalendarAdapter
import com.caltevan.driver.host.Drive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCanvas
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.temporal.ChronoUnit
import kotlin.math.abs

/**
 * The month list of the app's calendar (item_calendar rows, bound by its CalendarAdapter as the calendar
 * screen binds them, here reaching a Spring Festival past the screen's twelve months): Sunday-first grid,
 * lunar day under each date, a tap picks a date.
 */
@RunWith(RobolectricTestRunner::class)
class CalendarViewTest {

    @Test
    fun monthGridShowsLunarDaysAndPicksADate() {
        // A coming Spring Festival (lunar 初一 of the first month; years where the new moon falls near
        // midnight left out), and its month's row
        val festival = listOf("2028-01-26", "2029-02-13", "2031-01-23", "2032-02-11", "2033-01-31")
            .map { LocalDate.parse(it) }.first { YearMonth.from(it) > YearMonth.now() }
        val offset = ChronoUnit.MONTHS.between(YearMonth.now(), YearMonth.from(festival)).toInt()
        var picked = ""
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = RecyclerView(host)
        list.layoutManager = LinearLayoutManager(host)
        list.adapter = CalendarAdapter(host, MutableList(offset + 1) { "" }, object : CalendarAdapter.OnItemClickListener {
            override fun onItemClickListener(selectDate: String) {
                picked = selectDate
            }
        })
        host.setContentView(list)
        list.scrollToPosition(offset)
        Drive.idle(3)
        val row = list.findViewHolderForAdapterPosition(offset)!!.itemView
        val grid = row.findViewById<CalendarView>(R.id.item_calendar)
        assertEquals("${festival.year}年${festival.monthValue}月", row.findViewById<TextView>(R.id.item_month).text.toString())

        var canvas = draw(grid)
        val texts = (0 until canvas.textHistoryCount).map { canvas.getDrawnTextEvent(it) }
        val first = texts.first { it.text == "1" }
        assertEquals(festival.withDayOfMonth(1).dayOfWeek.value % 7, (first.x / (grid.width / 7f)).toInt()) // Sunday is column 0
        val day = texts.indexOfFirst { it.text == festival.dayOfMonth.toString() }
        assertEquals("初一", texts[day + 1].text)
        assertTrue(texts[day - 1].text in setOf("廿九", "三十")) // the last day of the old year

        // A tap on that date picks it, and the grid rings it
        val t = SystemClock.uptimeMillis()
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, texts[day].x, texts[day].y, 0))
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, texts[day].x, texts[day].y, 0))
        Drive.idle(3)
        assertEquals("${festival.year}-${festival.monthValue}-${festival.dayOfMonth}", picked)
        canvas = draw(list.findViewHolderForAdapterPosition(offset)!!.itemView.findViewById(R.id.item_calendar))
        assertEquals(1, canvas.circlePaintHistoryCount)
        assertTrue(abs(canvas.getDrawnCircle(0).centerY - texts[day].y) < grid.height / 6f)
    }

    /** In a month that starts after Sunday, a tap at the grid's top-left corner, where the blank cells lie, picks no date. */
    @Test
    fun tapOnABlankCellPicksNothing() {
        val offset = (0..2).first { YearMonth.now().plusMonths(it.toLong()).atDay(1).dayOfWeek != DayOfWeek.SUNDAY }
        var picked = ""
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = RecyclerView(host)
        list.layoutManager = LinearLayoutManager(host)
        list.adapter = CalendarAdapter(host, MutableList(offset + 1) { "" }, object : CalendarAdapter.OnItemClickListener {
            override fun onItemClickListener(selectDate: String) {
                picked = selectDate
            }
        })
        host.setContentView(list)
        list.scrollToPosition(offset)
        Drive.idle(3)
        val grid = list.findViewHolderForAdapterPosition(offset)!!.itemView.findViewById<CalendarView>(R.id.item_calendar)
        draw(grid)
        val t = SystemClock.uptimeMillis()
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 1f, 1f, 0))
        Drive.idle(3)
        assertEquals("", picked)
    }

    private fun draw(grid: CalendarView): ShadowCanvas {
        val canvas = Canvas(Bitmap.createBitmap(grid.width, grid.height, Bitmap.Config.ARGB_8888))
        grid.draw(canvas)
        return shadowOf(canvas)
    }
}

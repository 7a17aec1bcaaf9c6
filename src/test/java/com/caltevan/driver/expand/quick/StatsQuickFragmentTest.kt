package com.caltevan.driver.expand.quick

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.WindowManagerGlobal
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.caltevan.driver.R
import com.caltevan.driver.expand.sale.StatsSaleActivity
import com.caltevan.driver.host.Drive
import com.caltevan.driver.host.ServerRule
import com.caltevan.driver.main.personal.StatisticalActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The statistics centre on the intercity business: the month's passengers, sales per shift, the driver's own ticket sales. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp") // a phone's screen: the lists below the figures have room for a row
class StatsQuickFragmentTest {
    @get:Rule
    val server = ServerRule()

    /** Lets a frame pass (lists lay out their rows) and a pause since the last tap. */
    private fun frame() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /** A finger taps [v] in a row of a list (the list reads taps from its touch events). */
    private fun tap(v: View) {
        var list: View = v
        while (list !is RecyclerView) list = list.parent as View
        val at = IntArray(2)
        val origin = IntArray(2)
        v.getLocationOnScreen(at)
        list.getLocationOnScreen(origin)
        val t = SystemClock.uptimeMillis()
        for ((action, time) in listOf(MotionEvent.ACTION_DOWN to t, MotionEvent.ACTION_UP to t + 50)) {
            val e = MotionEvent.obtain(t, time, action, at[0] + v.width / 2f, at[1] + v.height / 2f, 0)
            e.offsetLocation(-origin[0].toFloat(), -origin[1].toFloat())
            list.dispatchTouchEvent(e)
        }
        Drive.idle()
    }

    private fun firstRow(list: RecyclerView, id: Int): String {
        frame()
        return requireNotNull(list.getChildAt(0)) { "no row on screen" }.findViewById<TextView>(id).text.toString()
    }

    /** Opens the statistics centre and picks the intercity business in the title's list. */
    private fun intercityStats(): StatisticalActivity {
        Drive.loggedIn()
        val stats = Drive.open(StatisticalActivity::class.java)
        Drive.click(stats, R.id.statistical_title)
        frame()
        val list = WindowManagerGlobal.getInstance().windowViews.last().findViewById<RecyclerView>(R.id.popup_bubble_list)
        val row = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.item_bubble_name) }.first { it.text == "城际快车" }
        tap(row)
        return stats
    }

    @Test
    fun monthShowsShiftPassengers() {
        val stats = intercityStats()
        assertEquals("13900000011(2)", firstRow(stats.findViewById(R.id.stats_quick_list), R.id.item_stats_order_phone))
    }

    @Test
    fun salesPerShiftOfALine() {
        val stats = intercityStats()
        Drive.click(stats, R.id.v_shift_sold)
        val shifts = Drive.next() as ShiftStatsActivity
        Drive.click(shifts, R.id.cv_line)
        WindowManagerGlobal.getInstance().windowViews.last().findViewById<View>(R.id.popup_wheel_ensure).performClick() // 昆明-曲靖
        Drive.idle()
        assertEquals("售票：3张", firstRow(shifts.findViewById(R.id.rv_content), R.id.tv_sold))
    }

    @Test
    fun driverSeesTheTicketsHeSold() {
        val stats = intercityStats()
        Drive.click(stats, R.id.stats_quick_sale)
        val sales = Drive.next() as StatsSaleActivity
        assertEquals("13900000013(1人)", firstRow(sales.findViewById(R.id.spot_stats_list), R.id.item_sale_order_phone))
    }
}

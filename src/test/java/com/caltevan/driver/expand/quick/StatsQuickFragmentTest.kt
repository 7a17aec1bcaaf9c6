package com.caltevan.driver.expand.quick

import android.os.Looper
import android.view.View
import android.view.WindowManagerGlobal
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.caltevan.driver.R
import com.caltevan.driver.expand.hire.chooseStatistics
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

    private fun firstRow(list: RecyclerView, id: Int): String {
        frame()
        return requireNotNull(list.getChildAt(0)) { "no row on screen" }.findViewById<TextView>(id).text.toString()
    }

    /** Opens the statistics centre and picks the intercity business in the title's list. */
    private fun intercityStats(): StatisticalActivity {
        Drive.loggedIn()
        val stats = Drive.open(StatisticalActivity::class.java)
        chooseStatistics(stats, "城际快车")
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

/*
 * Checks the intercity pages of the statistics centre. Each test logs in, opens the statistics
 * screen, switches it to the intercity business and reads the first row of a list, either on the
 * centre itself or on a screen opened from it. firstRow lays the list out first and fails with a
 * message when no row is shown.
 */
package com.caltevan.driver.expand.quick

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.caltevan.driver.R
import com.caltevan.driver.expand.hire.chooseStatistics
import com.caltevan.driver.expand.sale.StatsSaleActivity
import com.caltevan.driver.host.Drive
import com.caltevan.driver.host.ServerRule
import com.caltevan.driver.main.personal.StatisticalActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The statistics centre on the intercity business: the month's passengers, sales per shift, the driver's own ticket sales. */
@RunWith(RobolectricTestRunner::class)
class StatsQuickFragmentTest {
    @get:Rule
    val server = ServerRule()

    private fun firstRow(list: RecyclerView, id: Int): String {
        Drive.frame() // the list lays out its rows
        return requireNotNull(list.getChildAt(0)) { "no row on screen" }.findViewById<TextView>(id).text.toString()
    }

    /** Opens the statistics centre and picks the intercity business in the title's list. */
    private fun intercityStats(): StatisticalActivity {
        Drive.loggedIn()
        val stats = Drive.open(StatisticalActivity::class.java)
        // chooseStatistics comes from the hire tests and picks the business by its name in the
        // title's bubble popup.
        chooseStatistics(stats, "城际快车")
        return stats
    }

    @Test
    fun monthShowsShiftPassengers() {
        val stats = intercityStats()
        // The first passenger row joins the phone number with its passenger count in brackets,
        // with no space between them.
        assertEquals("13900000011(2)", firstRow(stats.findViewById(R.id.stats_quick_list), R.id.item_stats_order_phone))
    }

    @Test
    fun salesPerShiftOfALine() {
        val stats = intercityStats()
        Drive.click(stats, R.id.v_shift_sold)
        val shifts = Drive.next() as ShiftStatsActivity
        Drive.click(shifts, R.id.cv_line)
        // The wheel popup is confirmed without turning it, so its first line is the one taken.
        Drive.touch(Drive.shown(R.id.popup_wheel_ensure)) // 昆明-曲靖
        assertEquals("售票：3张", firstRow(shifts.findViewById(R.id.rv_content), R.id.tv_sold))
    }

    @Test
    fun driverSeesTheTicketsHeSold() {
        val stats = intercityStats()
        Drive.click(stats, R.id.stats_quick_sale)
        val sales = Drive.next() as StatsSaleActivity
        // The driver's own sales list writes its count with a unit in the brackets, unlike the
        // passenger row on the centre.
        assertEquals("13900000013(1人)", firstRow(sales.findViewById(R.id.spot_stats_list), R.id.item_sale_order_phone))
    }
}

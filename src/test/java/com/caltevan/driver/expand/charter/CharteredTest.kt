/*
 * Tests the chartered business through the shared list helpers. The order must advance through its
 * states on screen and on the fake server. The trip map must dial the passenger and build a
 * navigation intent. Statistics must count the finished order and list its passenger. Resetting
 * the list must return the state filter to its "all" label.
 */
package com.caltevan.driver.expand.charter

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.caltevan.driver.R
import com.caltevan.driver.expand.hire.businessList
import com.caltevan.driver.expand.hire.charterOrder
import com.caltevan.driver.expand.hire.chooseStatistics
import com.caltevan.driver.expand.hire.installMapApp
import com.caltevan.driver.expand.hire.rowText
import com.caltevan.driver.expand.hire.settle
import com.caltevan.driver.expand.hire.tap
import com.caltevan.driver.host.Drive
import com.caltevan.driver.host.ServerRule
import com.caltevan.driver.main.personal.StatisticalActivity
import com.caltevan.driver.view.widget.IconText
import com.caltevan.driver.view.widget.loopview.LoopView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Chartered (包车): the order list and its states, the trip map, the statistics. */
@RunWith(RobolectricTestRunner::class)
class CharteredTest {
    @get:Rule
    val server = ServerRule()

    @Test
    fun orderMovesThroughItsStates() {
        val list = businessList(CharteredFragment::class.java, "包车", R.id.charter_list)
        assertEquals("套餐：市内包车一日游", rowText(list, R.id.charter_product))
        // Reads the state label once before any tap, then again after each tap, giving three
        // labels in order.
        val seen = mutableListOf(rowText(list, R.id.charter_list_state))
        repeat(2) {
            tap(list, R.id.charter_start_click)
            seen += rowText(list, R.id.charter_list_state)
        }
        assertEquals(listOf("待发车", "行程中", "已完成"), seen)
        // charterOrder reads the order from the fake server, so this checks the state change was
        // stored there too.
        assertEquals("finish", charterOrder("C0001").get("serviceState").asString)
    }

    @Test
    fun tripMapCallsThePassengerAndNavigates() {
        val list = businessList(CharteredFragment::class.java, "包车", R.id.charter_list)
        tap(list, R.id.charter_passenger_info)
        val map = Drive.next() as CharteredLocationActivity
        assertEquals("昆明火车站", map.findViewById<TextView>(R.id.tv_address).text.toString())
        Drive.click(map, R.id.tv_call)
        assertEquals("tel:13900000031", Drive.started(null)!!.data.toString())
        installMapApp("com.autonavi.minimap")
        Drive.click(map, R.id.tv_navi)
        // The navigation intent's data must carry the pickup's coordinates and name.
        assertTrue(Drive.started(null)!!.data.toString().contains("dlat=25.0177&dlon=102.7226&dname=昆明火车站"))
    }

    @Test
    fun statisticsCountTheFinishedOrder() {
        val list = businessList(CharteredFragment::class.java, "包车", R.id.charter_list)
        // Two taps take the order from waiting through travelling to finished, as the first test
        // shows, so there is one finished order to count.
        repeat(2) { tap(list, R.id.charter_start_click) }
        val stats = Drive.open(StatisticalActivity::class.java)
        chooseStatistics(stats, "包车")
        // The statistics screen shows the chartered page only after chooseStatistics, and this
        // finds that fragment among the screen's fragments.
        val view = stats.supportFragmentManager.fragments.first { it is StatsCharteredFragment }.requireView()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600)) // the counters rise for 1.5 s
        assertEquals("1", view.findViewById<TextView>(R.id.stats_today_only_car_count).text.toString())
        // The finished order's passenger appears in the first row of the statistics list.
        assertEquals("13900000031", rowText(view.findViewById<RecyclerView>(R.id.stats_charter_list), R.id.item_stats_order_phone))
    }

    @Test
    fun resetShowsTheFiltersAsAllAgain() {
        val list = businessList(CharteredFragment::class.java, "包车", R.id.charter_list)
        val fragment = FragmentManager.findFragment<CharteredFragment>(list)
        // The state filter label, which opens a popup wheel when touched.
        val state = fragment.requireView().findViewById<IconText>(R.id.charter_state)
        Drive.touch(state)
        settle()
        Drive.shown<LoopView>(R.id.popup_wheel_list).apply {
            // Robolectric's plain graphics measure no text height (the wheel's rows would be 0 high); a phone's font does
            LoopView::class.java.getDeclaredField("maxTextHeight").apply { isAccessible = true }.setInt(this, 40)
            // Selects the second row, the first entry after the "all" choice, before the confirm
            // button is touched.
            setInitPosition(1)
        }
        Drive.touch(Drive.shown(R.id.popup_wheel_ensure))
        settle()
        // Confirming writes the chosen state back onto the filter label.
        assertEquals("待发车", state.text.toString())
        fragment.refresh(null) // back to today with no filters
        settle()
        // After the reset refresh, the label shows the "all states" choice again.
        assertEquals("全部状态", state.text.toString())
    }
}

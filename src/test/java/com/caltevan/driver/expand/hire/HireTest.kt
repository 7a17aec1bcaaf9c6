/*
 * Exercises the charter business tab and provides helpers that the intercity tests import.
 * businessList logs in and opens a tab's list, tap and rowText act on the first row shown, settle
 * runs the main looper for half a second and delivers the pending replies, and charterOrder reads
 * a charter order from the server's state. Tests act through the UI and then check the server, so
 * taps made through tap, and the date and popup touches, are followed by settle before anything is
 * read.
 */
package com.caltevan.driver.expand.hire

import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.caltevan.driver.R
import com.caltevan.driver.host.Drive
import com.caltevan.driver.host.ServerRule
import com.caltevan.driver.main.personal.StatisticalActivity
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Hire (城际包车): the order list and its states, the trip map, the statistics. */
@RunWith(RobolectricTestRunner::class)
class HireTest {
    @get:Rule
    val server = ServerRule()

    @Test
    fun orderMovesThroughItsStates() {
        // Three taps on the start button step the first order through its states, and its state
        // label is read after each, so seen ends with four labels in order; the server's
        // serviceState ends as finish.
        val list = businessList(HireFragment::class.java, "城际包车", R.id.charter_list)
        val seen = mutableListOf(rowText(list, R.id.charter_list_state))
        repeat(3) {
            tap(list, R.id.charter_start_click)
            seen += rowText(list, R.id.charter_list_state)
        }
        assertEquals(listOf("待发车", "去接人", "行程中", "已完成"), seen)
        assertEquals("16:00", rowText(list, R.id.charter_list_time)) // the booked pick-up time
        assertEquals("finish", charterOrder("C0002").get("serviceState").asString)
    }

    @Test
    fun anotherDaysOrderAsksFirstAndOneOrderIsUnderWayAtATime() {
        val list = businessList(HireFragment::class.java, "城际包车", R.id.charter_list)
        // The date switcher is in the fragment's own view, reached from the list through
        // FragmentManager.findFragment.
        val dates = FragmentManager.findFragment<Fragment>(list).requireView().findViewById<View>(R.id.charter_date)
        Drive.touch(dates.findViewById(R.id.widget_date_next)) // tomorrow
        settle()
        // Starting another day's order first asks for confirmation in a popup, and until that is
        // confirmed C0004 stays wait on the server.
        tap(list, R.id.charter_start_click)
        val confirm = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        assertEquals("该班次不是今天的班次，确定继续吗？", confirm.findViewById<TextView>(R.id.popup_text).text.toString())
        assertEquals("wait", charterOrder("C0004").get("serviceState").asString)
        Drive.touch(confirm.findViewById(R.id.popup_text_right))
        settle()
        assertEquals("taking", charterOrder("C0004").get("serviceState").asString)
        assertEquals("去接人", rowText(list, R.id.charter_list_state))

        // Back on today, starting C0002 is refused while C0004 is under way, and C0002 stays wait.
        Drive.touch(dates.findViewById(R.id.widget_date_pre)) // today's order waits for tomorrow's
        settle()
        tap(list, R.id.charter_start_click)
        val busy = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        assertEquals("你有一个C0004的班次还未完成", busy.findViewById<TextView>(R.id.popup_text_title).text.toString())
        assertEquals("wait", charterOrder("C0002").get("serviceState").asString)
    }

    @Test
    fun tripMapCallsThePassengerAndNavigates() {
        val list = businessList(HireFragment::class.java, "城际包车", R.id.charter_list)
        tap(list, R.id.charter_passenger_info)
        val map = Drive.next() as HireLocationActivity
        assertEquals("南屏街", map.findViewById<TextView>(R.id.tv_address).text.toString())
        Drive.click(map, R.id.tv_call)
        // Drive.started(null) gives the last started intent; the call button dials the passenger's
        // number through a tel: URI.
        assertEquals("tel:13900000032", Drive.started(null)!!.data.toString())
        // The map app is installed in Robolectric's package manager before the tap, and the
        // navigation intent must then target that package and carry the destination's coordinates
        // and name.
        installMapApp("com.autonavi.minimap")
        Drive.click(map, R.id.tv_navi)
        val navi = Drive.started(null)!!
        assertEquals("com.autonavi.minimap", navi.`package`)
        assertTrue(navi.data.toString(), navi.data.toString().contains("dlat=25.0389&dlon=102.7126&dname=南屏街"))
    }

    @Test
    fun statisticsCountTheFinishedOrder() {
        val list = businessList(HireFragment::class.java, "城际包车", R.id.charter_list)
        // The three taps finish the first order so that the statistics count it for today.
        repeat(3) { tap(list, R.id.charter_start_click) }
        val stats = Drive.open(StatisticalActivity::class.java)
        chooseStatistics(stats, "城际包车")
        // The hire page is the StatsHireFragment among the activity's fragments once
        // chooseStatistics has switched to it.
        val view = stats.supportFragmentManager.fragments.first { it is StatsHireFragment }.requireView()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600)) // the counters rise for 1.5 s
        assertEquals("1", view.findViewById<TextView>(R.id.stats_today_only_car_count).text.toString())
        val rows = view.findViewById<RecyclerView>(R.id.stats_charter_list)
        assertEquals("13900000032", rowText(rows, R.id.item_stats_order_phone))
    }
}

/** Logged in, the business tab [name] chosen: the list [listId] of its fragment [cls]. */
internal fun businessList(cls: Class<out Fragment>, name: String, listId: Int): RecyclerView {
    // Drive.loggedIn returns the main screen, cast here so its fragment manager can be reached.
    val main = Drive.loggedIn() as FragmentActivity
    val tabs = main.findViewById<TabLayout>(R.id.tab_widget_layout)
    // The tab is matched by the title text in its own view; tabs without that view give null and
    // are passed over, and first throws if no tab has the name.
    val tab = (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.view }.first { it.findViewById<TextView>(R.id.tab_driver_more_title)?.text == name }
    tabs.scrollTo(tab.left, 0) // the driver swipes the tab strip to the business
    Drive.touch(tab)
    // A frame is run so the tab change is laid out before settle lets the list load.
    Drive.frame()
    settle()
    // Only a resumed instance of the class is taken, so one that exists but is not resumed is
    // passed over; first throws if there is none.
    return main.supportFragmentManager.fragments.first { cls.isInstance(it) && it.isResumed }.requireView().findViewById(listId)
}

/** The text of the view [id] in the first row of [list]. */
internal fun rowText(list: RecyclerView, id: Int): String =
    list.getChildAt(0).findViewById<TextView>(id).text.toString()

/** Taps, with the finger, the view [id] in the first row of [list] (the rows take taps as touches). */
internal fun tap(list: RecyclerView, id: Int) {
    // getChildAt(0) is the first row laid out on screen, which is not adapter position 0 once the
    // list has scrolled.
    Drive.touch(list.getChildAt(0).findViewById(id))
    settle()
}

/** Lets half a second pass (frames lay the lists out; a next tap is no double tap) and the replies come. */
internal fun settle() {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    Drive.idle()
}

/** Picks [name] in the statistics screen's business choice under its title. */
internal fun chooseStatistics(stats: StatisticalActivity, name: String) {
    // The business choice is a popup of bubbles opened from the title, and the bubble is matched
    // by its name text among the rows laid out.
    Drive.click(stats, R.id.statistical_title)
    val bubbles = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.popup_bubble_list)
    Drive.touch((0 until bubbles.childCount).map { bubbles.getChildAt(it) }
        .first { it.findViewById<TextView>(R.id.item_bubble_name)?.text == name })
    settle()
}

/** A map app on the phone. */
internal fun installMapApp(pkg: String) =
    shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply { packageName = pkg })

/**
 * Finds the charter order whose orderDisNo equals no in the server's charterOrders array; first
 * throws if none does.
 */
internal fun charterOrder(no: String): JsonObject =
    ServerRule.state().getAsJsonArray("charterOrders").map { it.asJsonObject }.first { it.get("orderDisNo").asString == no }


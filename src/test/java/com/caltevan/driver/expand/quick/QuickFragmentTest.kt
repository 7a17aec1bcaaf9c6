package com.caltevan.driver.expand.quick

import android.os.Looper
import android.os.SystemClock
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import android.view.MotionEvent
import android.view.View
import android.view.WindowManagerGlobal
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.caltevan.driver.R
import com.caltevan.driver.host.Drive
import com.caltevan.driver.host.ServerRule
import com.caltevan.driver.main.home.MainActivity
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The intercity tab of the main screen: today's shifts of the driver and what he does with each. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp") // a phone's screen: the list below the date and filters has room for a row
class QuickFragmentTest {
    @get:Rule
    val server = ServerRule()

    /** Logs in and picks the intercity tab; the shift list of today is on screen. */
    private fun quickTab(): QuickFragment {
        val main = Drive.loggedIn() as MainActivity
        val tabs = main.findViewById<TabLayout>(R.id.tab_widget_layout)
        val tab = (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }
            .first { it.customView?.findViewById<TextView>(R.id.tab_driver_more_title)?.text == "城际快车" }
        tab.select()
        Drive.idle()
        return main.supportFragmentManager.fragments.filterIsInstance<QuickFragment>().single()
    }

    /** A view of the first shift's row. */
    private fun row(fragment: QuickFragment, id: Int): TextView {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) // a frame: the list lays out its rows
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.quick_list)
        return requireNotNull(list.getChildAt(0)) { "no row on screen" }.findViewById(id)
    }

    /** A finger taps [v] in a row of the list (the list reads taps from its touch events, as on a phone). */
    private fun tap(v: View) {
        var list: View = v
        while (list !is RecyclerView) list = list.parent as View
        val at = IntArray(2)
        val origin = IntArray(2)
        v.getLocationOnScreen(at)
        list.getLocationOnScreen(origin)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // a pause since the last tap: no double tap
        val t = SystemClock.uptimeMillis()
        for ((action, time) in listOf(MotionEvent.ACTION_DOWN to t, MotionEvent.ACTION_UP to t + 50)) {
            val e = MotionEvent.obtain(t, time, action, at[0] + v.width / 2f, at[1] + v.height / 2f, 0)
            e.offsetLocation(-origin[0].toFloat(), -origin[1].toFloat())
            list.dispatchTouchEvent(e)
        }
        Drive.idle()
    }

    private fun shift(no: String) = ServerRule.state().getAsJsonArray("shifts").map { it.asJsonObject }
        .first { it.get("dispatchBillNo").asString == no }

    /** The topmost window (a popup over the screen). */
    private fun top(): View = WindowManagerGlobal.getInstance().windowViews.last()

    @Test
    fun shiftGoesThroughItsStates() {
        val quick = quickTab()
        assertEquals("待发车", row(quick, R.id.quick_list_state).text.toString())
        for (state in listOf("taking", "driving", "finish")) {
            tap(row(quick, R.id.quick_start_click))
            assertEquals(state, shift("S0001").get("state").asString)
        }
        assertEquals("已完成", row(quick, R.id.quick_list_state).text.toString())
    }

    @Test
    fun driverLocksSeats() {
        val quick = quickTab()
        tap(row(quick, R.id.tv_lock_seat))
        val popup = top()
        popup.findViewById<View>(R.id.iv_add).performClick()
        popup.findViewById<View>(R.id.iv_add).performClick()
        popup.findViewById<View>(R.id.tv_confirm).performClick()
        Drive.idle()
        assertEquals(2, shift("S0001").get("locked").asInt)
        assertEquals("已售 3/7　|　锁票 2", row(quick, R.id.tv_shift_info).text.toString())
    }
}

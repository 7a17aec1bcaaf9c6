package com.caltevan.driver.expand.quick

import android.os.SystemClock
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

/** The intercity tab of the main screen: today's shifts of the driver and what he does with each. */
@RunWith(RobolectricTestRunner::class)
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
    private fun row(fragment: QuickFragment, id: Int): TextView =
        fragment.requireView().findViewById<RecyclerView>(R.id.quick_list).getChildAt(0).findViewById(id)

    /** A finger taps [v] (the list reads taps from the touch events, as on a phone). */
    private fun tap(v: View) {
        val at = IntArray(2)
        v.getLocationInWindow(at)
        val x = at[0] + v.width / 2f
        val y = at[1] + v.height / 2f
        val t = SystemClock.uptimeMillis()
        v.rootView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        v.rootView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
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

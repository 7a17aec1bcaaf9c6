/*
 * Tests the company bus business using the list helpers shared from the hire tests: businessList,
 * tap, rowText and settle. They cover the shift advancing through its states on screen and on the
 * fake server, and the stop map's address, head-count and navigation intent. They also cover the
 * passenger list and its dial intent, and a push with no booked date.
 */
package com.caltevan.driver.expand.bus

import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.caltevan.driver.R
import com.caltevan.driver.data.entity.PushMessage
import com.caltevan.driver.expand.hire.businessList
import com.caltevan.driver.expand.hire.installMapApp
import com.caltevan.driver.expand.hire.rowText
import com.caltevan.driver.expand.hire.settle
import com.caltevan.driver.expand.hire.tap
import com.caltevan.driver.host.Drive
import com.caltevan.driver.host.ServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Company bus (企业用车): the shift list and its states, the stop map, the passengers at a stop. */
@RunWith(RobolectricTestRunner::class)
class BusTest {
    @get:Rule
    val server = ServerRule()

    @Test
    fun shiftMovesThroughItsStates() {
        val list = businessList(BusFragment::class.java, "企业用车", R.id.quick_list)
        // Each snapshot joins the state and the seat count, so one list comparison checks both.
        val seen = mutableListOf(rowText(list, R.id.tv_state) + " " + rowText(list, R.id.tv_seat))
        // Two taps on the row's action button give three snapshots: before, after the first tap,
        // and after the second.
        repeat(2) {
            tap(list, R.id.tv_action)
            seen += rowText(list, R.id.tv_state) + " " + rowText(list, R.id.tv_seat)
        }
        assertEquals(listOf("待发车 0/3", "行程中 3/3", "已完成 3/3"), seen)
        // The server side must also reach the finished state, not just the row's label.
        val shift = ServerRule.state().getAsJsonArray("busShifts").map { it.asJsonObject }.first { it.get("shiftNo").asString == "BS001" }
        assertEquals("finish", shift.get("state").asString)
    }

    @Test
    fun stopMapNavigatesAndListsThePassengers() {
        val list = businessList(BusFragment::class.java, "企业用车", R.id.quick_list)
        tap(list, R.id.tv_passenger)
        val map = Drive.next() as BusLocationActivity
        assertEquals("昆明南站", map.findViewById<TextView>(R.id.tv_address).text.toString())
        assertEquals("已上车: 0人  |  总人数: 2人", map.findViewById<TextView>(R.id.tv_title).text.toString())
        // Registers a map app so the navigation tap has a target. Its intent data then carries the
        // stop's coordinates and name.
        installMapApp("com.autonavi.minimap")
        Drive.click(map, R.id.tv_navi)
        assertTrue(Drive.started(null)!!.data.toString().contains("dlat=24.8745&dlon=102.8651&dname=昆明南站"))

        Drive.click(map, R.id.tv_call)
        val orders = Drive.next() as BusOrderActivity
        val rows = orders.findViewById<RecyclerView>(R.id.rv_content)
        // Title and state are read from the first passenger row and joined, so both are checked in
        // one comparison.
        assertEquals("13900000021(2人) 待出行", rowText(rows, R.id.tv_title) + " " + rowText(rows, R.id.tv_state))
        tap(rows, R.id.tv_phone)
        assertEquals("tel:13900000021", Drive.started(null)!!.data.toString())
    }

    @Test
    fun pushWithoutBookDateOpensToday() {
        val list = businessList(BusFragment::class.java, "企业用车", R.id.quick_list)
        // findFragment returns the fragment that owns the list view. The empty PushMessage stands
        // for a push whose date field is missing.
        FragmentManager.findFragment<BusFragment>(list).refresh(PushMessage()) // a push that carries no booked date
        settle()
        // The list still shows the shift in its waiting state, so the refresh fell back to the
        // current day.
        assertEquals("待发车", rowText(list, R.id.tv_state))
    }
}

/*
 * Checks the ride-hailing page of the statistics screen against the server's seeded data. Applying
 * for settlement empties the balance both on the server and on screen. The balance statement's
 * first entry is order income, and the rank lists the seeded drivers.
 */
package com.caltevan.driver.expand.hailing

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.caltevan.driver.R
import com.caltevan.driver.host.Drive
import com.caltevan.driver.host.ServerRule
import com.caltevan.driver.main.personal.StatisticalActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The statistics centre's ride-hailing page: balance and settlement, the balance statement, the rank. */
@RunWith(RobolectricTestRunner::class)
class HailingStatsFragmentTest {
    @get:Rule
    val server = ServerRule()

    @Test
    fun driverAppliesForSettlementAndReadsTheStatement() {
        Drive.loggedIn()
        val stats = Drive.open(StatisticalActivity::class.java)
        // The screen drops trailing zeros (356.5, then 0), while the server stores two decimals,
        // as 0.00 after settlement.
        assertEquals("356.5", stats.findViewById<TextView>(R.id.tv_balance).text.toString())
        Drive.click(stats, R.id.tv_driver_balance_apply)
        assertEquals("0.00", Drive.driver("D001").get("balance").asString)
        assertEquals("0", stats.findViewById<TextView>(R.id.tv_balance).text.toString())

        Drive.click(stats, R.id.tv_balance_icon)
        val balance = Drive.next() as CheckBalanceActivity
        val rows = balance.findViewById<RecyclerView>(R.id.balance_list)
        // Only row 0 is read, so at least one statement entry is needed; its amount is checked
        // only for holding a digit, not for a value.
        assertTrue(rows.adapter!!.itemCount >= 1)
        val row = rows.layoutManager!!.findViewByPosition(0)!!
        assertEquals("订单收入", row.findViewById<TextView>(R.id.Balance_item_name).text.toString())
        val amount = row.findViewById<TextView>(R.id.Balance_item_number).text.toString()
        assertTrue(amount, amount.contains(Regex("\\d")))
    }

    @Test
    fun rankListsTheDrivers() {
        Drive.loggedIn()
        val stats = Drive.open(StatisticalActivity::class.java)
        val rows = stats.findViewById<RecyclerView>(R.id.rv_list)
        assertTrue(rows.adapter!!.itemCount >= 2) // both seeded drivers
        assertTrue(stats.findViewById<TextView>(R.id.tv_driver_rank).text.isNotEmpty())
    }
}

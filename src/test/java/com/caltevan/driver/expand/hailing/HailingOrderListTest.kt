/*
 * Logs a driver in, opens the hailing order list and taps its first row. The detail screen it
 * opens must show, as a number, the fare the server holds for order H0005, so that order has to
 * come first in the list.
 */
package com.caltevan.driver.expand.hailing

import androidx.recyclerview.widget.RecyclerView
import com.caltevan.driver.R
import com.caltevan.driver.host.Drive
import com.caltevan.driver.host.ServerRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The ride-hailing order list (main screen's menu on the hailing tab) and an order's detail. */
@RunWith(RobolectricTestRunner::class)
class HailingOrderListTest {
    @get:Rule
    val server = ServerRule()

    @Test
    fun finishedOrderOpensItsDetailWithTheFare() {
        Drive.loggedIn("13800000002", "654321")
        val list = Drive.open(HailingOrderList::class.java)
        Drive.tapRow(list.findViewById<RecyclerView>(R.id.rv_content), 0)
        val detail = Drive.next() as HailingOrderDetail
        // Both sides are compared as doubles within 0.001, so a shown 58.0 and a stored 58.00
        // count as equal.
        assertEquals(Drive.order("H0005").get("amount").asDouble, Drive.text(detail, R.id.online_detail_price).toDouble(), 0.001)
    }
}

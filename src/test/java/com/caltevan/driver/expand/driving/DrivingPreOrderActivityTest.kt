/*
 * Places a designated-driving order for a walk-up customer from the driver's side and checks it in
 * ServerRule's state. The driver goes online and the offered order's screen is closed. The
 * self-order screen then takes the customer's phone and the SMS code the server recorded. The
 * place screen takes a start and an end, each picked through the address search. The new order is
 * found by its contact phone alone.
 */
package com.caltevan.driver.expand.driving

import android.widget.EditText
import com.caltevan.driver.R
import com.caltevan.driver.host.Drive
import com.caltevan.driver.host.ServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** An order taken for a walk-up customer: the customer's SMS login, the two places, the order placed. */
@RunWith(RobolectricTestRunner::class)
class DrivingPreOrderActivityTest {
    @get:Rule
    val server = ServerRule()

    @Test
    fun walkUpOrderReachesServer() {
        val main = online().get()
        nextScreen()?.finish() // the order on offer
        Drive.click(main, R.id.tv_self_order) // 自助报单
        val pre = nextScreen() as DrivingPreOrderActivity
        pre.findViewById<EditText>(R.id.et_phone).setText(CUSTOMER)
        Drive.click(pre, R.id.tv_send)
        // The code is read from the server rule by phone and by the DYNAMIC_LOGIN kind, so it
        // exists only after tv_send has asked for it.
        pre.findViewById<EditText>(R.id.et_code).setText(ServerRule.sms(CUSTOMER, "DYNAMIC_LOGIN"))
        Drive.click(pre, R.id.tv_next)
        val place = nextScreen() as DrivingPlaceOrderActivity

        pick(place, R.id.tv_start_address, "火车站")
        pick(place, R.id.tv_stop_address, "机场")
        Drive.click(place, R.id.tv_confirm)

        // single fails if no order, or more than one, carries CUSTOMER as contact phone.
        val order = ServerRule.state().getAsJsonArray("orders").map { it.asJsonObject }
            .single { it.get("contactPhone").asString == CUSTOMER }
        // The order is expected to be a normal designated order, assigned at once to the driver
        // who took it and already dispatched.
        assertEquals("DESIGNATE_NORMAL", order.get("bizNo").asString)
        assertEquals("D001", order.get("driverNo").asString)
        assertEquals("dispatched", order.get("state").asString)
        assertTrue(order.get("fromAddress").asString.contains("火车站"))
        assertTrue(order.get("toAddress").asString.contains("机场"))
        assertTrue(nextScreen() is DrivingMapActivity)
    }

    /** Opens the place search from [field], types [keyword] and takes the first suggestion. */
    private fun pick(place: DrivingPlaceOrderActivity, field: Int, keyword: String) {
        Drive.click(place, field)
        val search = nextScreen() as DrivingAddressSearch
        search.findViewById<EditText>(R.id.et_content).setText(keyword)
        // Lets the search return its suggestions before row 0 is tapped.
        Drive.idle()
        Drive.tapRow(search.findViewById(R.id.rv_content), 0)
        // This passes the chosen address back to the place screen as the search screen's result.
        Drive.result(search, place)
    }

    companion object {
        /**
         * The customer's phone, used both to log the customer in and to find the placed order.
         */
        const val CUSTOMER = "13900000009"
    }
}

/*
 * Drives the designated-driving trip screen that grabbed() reaches by going online and grabbing
 * offered order G0001. After each step, the test reads the order back from the server state. One
 * test keeps the heartbeat running for twelve simulated seconds and looks for the cancel notice.
 * One test slides through the three service states to payment, and one cancels with the second
 * listed reason. One test opens a missing order and counts toasts.
 */
package com.caltevan.driver.expand.driving

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.WindowManagerGlobal
import com.caltevan.driver.R
import com.caltevan.driver.host.Drive
import com.caltevan.driver.host.ServerRule
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** An offered order grabbed and driven: arrive, depart, end; cancelled with a reason. */
@RunWith(RobolectricTestRunner::class)
class DrivingMapActivityTest {
    @get:Rule
    val server = ServerRule()

    @Test
    fun grabbedOrderStaysOpenThroughHeartbeats() {
        val map = grabbed()
        val o = Drive.order("G0001")
        assertEquals("D001", o.get("driverNo").asString)
        assertEquals("dispatched", o.get("state").asString)
        Drive.startHeartbeat()
        // Twelve rounds of 1 s plus Drive.idle(5) give about 12 s, enough for two heartbeats at 5
        // s apart.
        repeat(12) { // a heartbeat every 5 s: each reports the order under way
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            Drive.idle(5)
        }
        assertFalse(map.isFinishing)
        // This scans the text of every attached root view, dialogs included, so a cancel notice in
        // any window fails the test.
        assertFalse(WindowManagerGlobal.getInstance().windowViews.flatMap { Drive.texts(it) }.any { it.contains("您的订单已取消") })
    }

    @Test
    fun arriveDepartEndOpensPayment() {
        val map = grabbed()
        val slider = map.findViewById<View>(R.id.v_slide_driving)
        // Each slide moves serviceState one step: driver_arrived, then departed, then arrived,
        // after which the payment screen opens.
        Drive.slide(slider)
        assertEquals("driver_arrived", Drive.order("G0001").get("serviceState").asString)
        Drive.slide(slider)
        assertEquals("departed", Drive.order("G0001").get("serviceState").asString)
        Drive.slide(slider)
        assertEquals("arrived", Drive.order("G0001").get("serviceState").asString)
        assertTrue(nextScreen() is DrivingOrderPayActivity)
    }

    @Test
    fun cancelWithReason() {
        val map = grabbed()
        Drive.click(map, R.id.widget_title_menu_text) // 取消订单
        val cancel = nextScreen() as DrivingOrderCancelActivity
        // Row 1 is the second reason; the check below reads designate_reasons[1], so the list
        // keeps the dictionary's order.
        Drive.tapRow(cancel.findViewById(R.id.rv_content), 1)
        Drive.click(cancel, R.id.tv_confirm)
        val o = Drive.order("G0001")
        assertEquals("revoked", o.get("state").asString)
        assertEquals(ServerRule.state().getAsJsonObject("dictionaries").getAsJsonArray("designate_reasons")[1]
            .asJsonObject.get("dicContentName").asString, o.get("refundReason").asString)
        // This hands the cancel screen's result back to the trip screen, which then finishes.
        Drive.result(cancel, map)
        assertTrue(map.isFinishing)
    }

    @Test
    fun failedDetailIsAskedForOnce() {
        Drive.loggedIn()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE)
        // The baseline count: the check at the end expects exactly one more toast, so a repeated
        // toast for the failed detail fails the test.
        val toasts = ShadowToast.shownToastCount()
        Drive.open(DrivingMapActivity::class.java, Intent(app, DrivingMapActivity::class.java).putExtra("orderNo", "G9999"))
        Drive.idle()
        assertEquals(toasts + 1, ShadowToast.shownToastCount()) // 订单不存在, once
    }
}

/** Online, the offered order's screen opened by the tab's notice, grabbed with the slider: the trip screen. */
internal fun grabbed(): DrivingMapActivity {
    // online() leaves the offered order's screen as the next started activity.
    online()
    val offer = nextScreen() as DrivingNewOrderActivity
    // Sliding v_grab_order grabs the offer, after which the trip screen is the next one started.
    Drive.slide(offer.findViewById(R.id.v_grab_order))
    return nextScreen() as DrivingMapActivity
}

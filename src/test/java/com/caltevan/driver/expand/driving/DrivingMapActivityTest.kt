package com.caltevan.driver.expand.driving

import android.view.View
import com.caltevan.driver.R
import com.caltevan.driver.host.Drive
import com.caltevan.driver.host.ServerRule
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** An offered order grabbed and driven: arrive, depart, end; cancelled with a reason. */
@RunWith(RobolectricTestRunner::class)
class DrivingMapActivityTest {
    @get:Rule
    val server = ServerRule()

    @Test
    fun grabsOfferedOrder() {
        grabbed()
        val o = order("G0001")
        assertEquals("D001", o.get("driverNo").asString)
        assertEquals("dispatched", o.get("state").asString)
    }

    @Test
    fun arriveDepartEndOpensPayment() {
        val map = grabbed()
        val slider = map.findViewById<View>(R.id.v_slide_driving)
        Drive.slide(slider)
        assertEquals("driver_arrived", order("G0001").get("serviceState").asString)
        Drive.slide(slider)
        assertEquals("departed", order("G0001").get("serviceState").asString)
        Drive.slide(slider)
        assertEquals("arrived", order("G0001").get("serviceState").asString)
        assertTrue(nextScreen() is DrivingOrderPayActivity)
    }

    @Test
    fun cancelWithReason() {
        val map = grabbed()
        map.findViewById<View>(R.id.widget_title_menu_text).performClick()
        Drive.idle()
        val cancel = nextScreen() as DrivingOrderCancelActivity
        Drive.tapRow(cancel.findViewById(R.id.rv_content), 1)
        Drive.click(cancel, R.id.tv_confirm)
        val o = order("G0001")
        assertEquals("revoked", o.get("state").asString)
        assertEquals(ServerRule.state().getAsJsonObject("dictionaries").getAsJsonArray("designate_reasons")[1]
            .asJsonObject.get("dicContentName").asString, o.get("refundReason").asString)
        returnResult(cancel, map)
        assertTrue(map.isFinishing)
    }
}

/** The stored order [no]. */
internal fun order(no: String): JsonObject = ServerRule.state().getAsJsonArray("orders").map { it.asJsonObject }
    .single { it.get("orderNo").asString == no }

/** Online, the offered order's screen opened by the tab's notice, grabbed with the slider: the trip screen. */
internal fun grabbed(): DrivingMapActivity {
    online()
    val offer = nextScreen() as DrivingNewOrderActivity
    Drive.slide(offer.findViewById(R.id.v_grab_order))
    return nextScreen() as DrivingMapActivity
}

/** Lets a frame pass so a list shows the rows its adapter was given. */
internal fun laidOut(rv: androidx.recyclerview.widget.RecyclerView) {
    org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
    Drive.idle()
    if (rv.childCount == 0) {
        rv.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
            android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 1920)
    }
}

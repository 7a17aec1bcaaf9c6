package com.caltevan.driver.main

import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.os.IBinder
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.WindowManagerGlobal
import android.widget.TextView
import com.caltevan.driver.R
import com.caltevan.driver.base.heart.HeartbeatService
import com.caltevan.driver.host.Drive
import com.caltevan.driver.host.ServerRule
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** An order the passenger places while the driver is on duty pops up on the screen on top, and he takes it. */
@RunWith(RobolectricTestRunner::class)
class NotifyActivityTest {
    @get:Rule
    val server = ServerRule()

    @Test
    fun offeredOrderPopsUpAndIsGrabbed() {
        val orderNo = onDutyOffered(JsonObject().apply { addProperty("dispatchWay", "rob") })
        assertEquals("您有一笔新的专车订单待抢", (popupView(R.id.tv_popup_grab_title) as TextView).text.toString())
        popupView(R.id.tv_popup_grab_ensure)!!.performClick()
        Drive.idle()
        assertTakenByMe(orderNo)
    }

    @Test
    fun relayOrderPopsUpAndIsAccepted() {
        val orderNo = onDutyOffered(JsonObject().apply { addProperty("dispatchWay", "predispatch"); addProperty("noticeType", "repeatOrder") })
        assertEquals("您有一笔专车接力单待接单", (popupView(R.id.tv_popup_grab_title) as TextView).text.toString())
        popupView(R.id.tv_popup_grab_ensure)!!.performClick()
        Drive.idle()
        assertTakenByMe(orderNo)
    }

    @Test
    fun carpoolOrderPopsUpAndIsGrabbed() {
        val orderNo = onDutyOffered(JsonObject().apply { addProperty("dispatchWay", "rob"); addProperty("carpooled", "1") }, R.id.tv_ensure)
        assertEquals("您有一笔拼车订单", (popupView(R.id.tv_title) as TextView).text.toString())
        popupView(R.id.tv_ensure)!!.performClick()
        Drive.idle()
        assertTakenByMe(orderNo)
    }

    /** The driver, logged in and on duty, waits for the heartbeat to offer the order a passenger places ([fields]) in a popup with [button]. */
    private fun onDutyOffered(fields: JsonObject, button: Int = R.id.tv_popup_grab_ensure): String {
        ServerRule.cancelOrder("H0001") // the seeded waiting orders go away; the offer is the one placed below
        ServerRule.cancelOrder("H0002")
        val main = Drive.loggedIn()
        Drive.startHeartbeat()
        Drive.slide(main.findViewById(R.id.onLine_car_slide)) // 出车
        val orderNo = ServerRule.placeOrder(fields.apply { addProperty("from", "p01"); addProperty("to", "p03") }).get("orderNo").asString
        for (second in 1..12) {
            if (popupView(button) != null) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            Drive.idle(5)
        }
        return orderNo
    }

    private fun assertTakenByMe(orderNo: String) {
        val order = ServerRule.state().getAsJsonArray("orders").map { it.asJsonObject }.first { it.get("orderNo").asString == orderNo }
        assertEquals("D001", order.get("driverNo").asString)
        assertEquals("dispatched", order.get("state").asString)
    }

    /** The shown view [id] in the windows over the screen (popups), topmost first. */
    private fun popupView(id: Int): View? =
        WindowManagerGlobal.getInstance().windowViews.asReversed().firstNotNullOfOrNull { w -> w.findViewById<View>(id)?.takeIf { it.isShown } }
}

package com.caltevan.driver.main

import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.caltevan.driver.R
import com.caltevan.driver.base.net.factory.GsonFactory
import com.caltevan.driver.base.push.NotifyBarService
import com.caltevan.driver.data.Code
import com.caltevan.driver.data.entity.NetOrderResult
import com.caltevan.driver.expand.hailing.HailingMapActivity
import com.caltevan.driver.host.Drive
import com.caltevan.driver.host.ServerRule
import com.caltevan.driver.main.home.SplashActivity
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** An order the passenger places while the driver is on duty pops up on the screen on top, and he takes it. */
@RunWith(RobolectricTestRunner::class)
class NotifyActivityTest {
    @get:Rule
    val server = ServerRule()

    @Test
    fun offeredOrderPopsUpAndIsGrabbed() {
        onDuty()
        val orderNo = offered(JsonObject().apply { addProperty("dispatchWay", "rob") })
        assertEquals("您有一笔新的专车订单待抢", Drive.shown<TextView>(R.id.tv_popup_grab_title).text.toString())
        Drive.touch(Drive.shown(R.id.tv_popup_grab_ensure))
        assertTakenByMe(orderNo)
        assertEquals(orderNo, tripOpened()?.getStringExtra("orderNo"))
    }

    @Test
    fun reservedOrderPopsUpAndIsGrabbed() {
        onDuty()
        val orderNo = offered(JsonObject().apply { addProperty("dispatchWay", "rob"); addProperty("reserved", "1") })
        assertEquals("您有1笔预约订单", Drive.shown<TextView>(R.id.tv_popup_grab_title).text.toString())
        Drive.touch(Drive.shown(R.id.tv_popup_grab_ensure))
        assertEquals("抢单成功", ShadowToast.getTextOfLatestToast())
        assertTakenByMe(orderNo)
    }

    @Test
    fun relayOrderPopsUpAndIsAccepted() {
        onDuty()
        val orderNo = offered(JsonObject().apply { addProperty("dispatchWay", "predispatch"); addProperty("noticeType", "repeatOrder") })
        assertEquals("您有一笔专车接力单待接单", Drive.shown<TextView>(R.id.tv_popup_grab_title).text.toString())
        Drive.touch(Drive.shown(R.id.tv_popup_grab_ensure))
        assertTakenByMe(orderNo)
    }

    @Test
    fun dispatchedOrderPopsUpAndItsTripOpens() {
        onDuty()
        val orderNo = offered(JsonObject().apply { addProperty("dispatchWay", "auto") }, R.id.tv_ensure)
        assertTrue(Drive.shown<TextView>(R.id.tv_ensure).text.endsWith("秒后开始行程"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000)) // the popup's countdown, before the next heartbeat
        Drive.idle()
        assertEquals(orderNo, Drive.started(HailingMapActivity::class.java)!!.getStringExtra("orderNo"))
    }

    /** A carpool order under way with seats left takes a second carpool passenger. */
    @Test
    fun carpoolOrdersPopUpAndAreGrabbed() {
        onDuty()
        for (from in listOf("p01", "p04")) {
            val orderNo = offered(JsonObject().apply { addProperty("dispatchWay", "rob"); addProperty("carpooled", "1"); addProperty("from", from) }, R.id.tv_ensure)
            assertEquals("您有一笔拼车订单", Drive.shown<TextView>(R.id.tv_title).text.toString())
            Drive.touch(Drive.shown(R.id.tv_ensure))
            assertTakenByMe(orderNo)
            tripOpened() // the next heartbeat dispatches the grab to him before the next offer
        }
    }

    @Test
    fun notificationTappedWhileTheAppIsOpenStartsItNoMore() {
        Drive.loggedIn()
        val app = RuntimeEnvironment.getApplication()
        val order = GsonFactory.getSingletonGson().fromJson(ServerRule.placeOrder(JsonObject().apply { addProperty("from", "p01"); addProperty("to", "p03") }), NetOrderResult::class.java)
        Robolectric.buildService(NotifyBarService::class.java, Intent().putExtra("HeartMsg", order)).create().startCommand(0, 1) // as the heartbeat posts it
        shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.last().contentIntent.send()
        Drive.idle()
        assertTrue(shadowOf(app).broadcastIntents.any { it.action == Code.UPUSH_MESSAGE }) // handed to the screens open
        assertNull(Drive.started(SplashActivity::class.java))
    }

    /** The driver, logged in, with the heartbeat running, goes on duty; the seeded waiting orders go away. */
    private fun onDuty() {
        ServerRule.cancelOrder("H0001")
        ServerRule.cancelOrder("H0002")
        val main = Drive.loggedIn()
        Drive.startHeartbeat()
        Drive.slide(main.findViewById(R.id.onLine_car_slide)) // 出车
    }

    /** A passenger places the order [fields]; the driver waits for the heartbeat to offer it in a popup with [button]. */
    private fun offered(fields: JsonObject, button: Int = R.id.tv_popup_grab_ensure): String {
        if (!fields.has("from")) fields.addProperty("from", "p01")
        fields.addProperty("to", "p03")
        val orderNo = ServerRule.placeOrder(fields).get("orderNo").asString
        for (step in 1..24) {
            if (runCatching { Drive.shown<View>(button) }.isSuccess) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            Drive.idle(5)
        }
        return orderNo
    }

    /** The trip screen the popup of the order dispatched to him opens, once the heartbeat brings it. */
    private fun tripOpened(): Intent? {
        for (step in 1..30) {
            Drive.started(HailingMapActivity::class.java)?.let { return it }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            Drive.idle(5)
        }
        return null
    }

    private fun assertTakenByMe(orderNo: String) {
        assertEquals("D001", Drive.order(orderNo).get("driverNo").asString)
        assertEquals("dispatched", Drive.order(orderNo).get("state").asString)
    }
}

package com.caltevan.driver.expand.hailing

import android.content.Intent
import android.widget.TextView
import com.caltevan.driver.MyApplication
import com.caltevan.driver.R
import com.caltevan.driver.base.net.factory.GsonFactory
import com.caltevan.driver.data.Code
import com.caltevan.driver.data.entity.NetOrderResult
import com.caltevan.driver.host.Drive
import com.caltevan.driver.host.ServerRule
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** An order the server offers reaches the driver through the heartbeat as a popup; the driver grabs it. */
@RunWith(RobolectricTestRunner::class)
class OrderOfferTest {
    @get:Rule
    val server = ServerRule()

    @Test
    fun driverGrabsAReservedOrder() {
        Drive.loggedIn("13800000002", "654321")
        ServerRule.cancelOrder("H0001") // the immediate order ahead of it is gone
        heartbeatOffer()
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        assertEquals("您有1笔预约订单", popup.findViewById<TextView>(R.id.tv_popup_grab_title).text.toString())
        popup.findViewById<TextView>(R.id.tv_popup_grab_ensure).performClick()
        Drive.idle()
        assertEquals("抢单成功", ShadowToast.getTextOfLatestToast())
        val o = order("H0002")
        assertEquals("D002", o.get("driverNo").asString)
        assertEquals("dispatched", o.get("serviceState").asString)
    }

    @Test
    fun driverTakesACarpoolOffer() {
        Drive.loggedIn("13800000002", "654321")
        ServerRule.cancelOrder("H0001")
        ServerRule.cancelOrder("H0002")
        val x = JsonObject()
        x.addProperty("from", "p07")
        x.addProperty("to", "p05")
        x.addProperty("dispatchWay", "rob")
        x.addProperty("carpooled", "1")
        val no = ServerRule.placeOrder(x).get("orderNo").asString
        heartbeatOffer()
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        assertEquals("您有一笔拼车订单", popup.findViewById<TextView>(R.id.tv_title).text.toString())
        popup.findViewById<TextView>(R.id.tv_ensure).performClick()
        Drive.idle()
        assertEquals("D002", order(no).get("driverNo").asString)
    }

    /** The driver is at work; a heartbeat brings the order on offer, which the service broadcasts as it does. */
    private fun heartbeatOffer() {
        call("driver_app/driver", "netCarWork")
        val beat = call("driver_app/driver", "heartbeatV2").getAsJsonObject("body")
        val order = GsonFactory.getSingletonGson().fromJson(beat.get("noticeOrder"), NetOrderResult::class.java)
        val intent = Intent(Code.HEARTBEAT_RECEIVE).putExtra("data", 2).putExtra("type", order)
        RuntimeEnvironment.getApplication().sendBroadcast(intent)
        Drive.idle()
    }

    private fun call(path: String, op: String): JsonObject {
        val body = JsonObject()
        body.addProperty("op", op)
        body.addProperty("token", MyApplication.instance.token)
        val r = Request.Builder().url("https://service-a.example/$path")
            .post(RequestBody.create(MediaType.get("application/json; charset=utf-8"), body.toString())).build()
        OkHttpClient().newCall(r).execute().use { return JsonParser.parseString(it.body()!!.string()).asJsonObject }
    }

    private fun order(no: String): JsonObject =
        ServerRule.state().getAsJsonArray("orders").map { it.asJsonObject }.first { it.get("orderNo").asString == no }
}

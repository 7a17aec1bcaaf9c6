/*
 * Exercises the ride-hailing tab of the main screen and compares what it does with the JSON state
 * ServerRule keeps. Six of the seven tests log in as 13800000002, whose driver record is D002; the
 * figures test uses Drive.loggedIn's default and filters for D001. Tests that need the heartbeat
 * start it themselves. They then advance the main looper six seconds so a beat runs before
 * checking. Settings, feedback and the agreement prompt are driven by touching views, and results
 * are read back from the server state.
 */
package com.caltevan.driver.expand.hailing

import android.os.Looper
import android.view.View
import android.widget.ImageView
import com.caltevan.driver.R
import com.caltevan.driver.base.heart.HeartbeatService
import com.caltevan.driver.host.Drive
import com.caltevan.driver.host.ServerRule
import com.caltevan.driver.view.popup.CarQrcodePopup
import com.tencent.tencentmap.mapsdk.maps.MapView
import com.tencent.tencentmap.mapsdk.maps.model.VectorHeatOverlayOptions
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import shadow.tencentmap.ShadowMapView

/** The ride-hailing tab of the main screen: work state, today's figures, settings, feedback. */
@RunWith(RobolectricTestRunner::class)
class HailingFragmentTest {
    @get:Rule
    val server = ServerRule()

    @Test
    fun driverGoesOnlineAndOffline() {
        val main = Drive.loggedIn("13800000002", "654321")
        // The same slider toggles work: going on sets hailingWorkState to 1 and records V003 as
        // the work vehicle, and going off sets the state back to 0.
        Drive.slide(main.findViewById(R.id.onLine_car_slide))
        assertEquals("1", Drive.driver("D002").get("hailingWorkState").asString)
        assertEquals("V003", Drive.driver("D002").get("workVehicleNo").asString)
        Drive.slide(main.findViewById(R.id.onLine_car_slide))
        assertEquals("0", Drive.driver("D002").get("hailingWorkState").asString)
    }

    @Test
    fun tabShowsTheFiguresTheServerComputed() {
        val main = Drive.loggedIn()
        // Only D001's completed hailing orders whose createTime starts with today's date in
        // LocalDate's yyyy-MM-dd form count.
        val done = ServerRule.state().getAsJsonArray("orders").map { it.asJsonObject }
            .filter { it.get("bizNo").asString == "CAR_HAILING" && it.get("driverNo").asString == "D001" && it.get("state").asString == "completed"
                && it.get("createTime").asString.startsWith(java.time.LocalDate.now().toString()) } // 今日数据: today's
        Drive.onScreen(main.findViewById(R.id.tv_order_count))
        // The order count must equal the number of matching orders, and the amount must equal the
        // sum of their realAmount.
        assertEquals(done.size.toString(), Drive.text(main, R.id.tv_order_count))
        assertEquals(done.sumOf { it.get("realAmount").asDouble }, Drive.text(main, R.id.tv_order_amount).toDouble(), 0.001)
    }

    @Test
    fun carQrCodeOpensOnceTheHeartbeatBringsIt() {
        val main = Drive.loggedIn("13800000002", "654321")
        Drive.startHeartbeat()
        Drive.slide(main.findViewById(R.id.onLine_car_slide)) // at work
        // Six seconds let the next beat run after going to work; Drive.idle(60) then lets its
        // reply arrive before the QR button is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6)) // the next heartbeat
        Drive.idle(60)
        Drive.click(main, R.id.v_car_qrcode)
        // HeartbeatService holds the vehicle code link taken from that beat, which is V003's.
        assertEquals("https://service-a.example/qrcode/V003", HeartbeatService.getHailingVehicleQrcodeUrl())
        // the popup loads the car's code from that link
        val code = (ShadowDialog.getLatestDialog() as CarQrcodePopup).findViewById<ImageView>(R.id.iv_qrcode)
        // This polls up to 20 times, idling 2 each time, while the image is still empty.
        repeat(20) { if (code.drawable == null) Drive.idle(2) }
        assertNotNull(code.drawable)
    }

    @Test
    fun heatMapShowsWhereOrdersWait() {
        val main = Drive.loggedIn("13800000002", "654321")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6)) // the heat map refreshes at most every 5 s
        Drive.locate(25.03, 102.71)
        val map = Shadow.extract<ShadowMapView>(main.findViewById<MapView>(R.id.hailing_map_view)).fakeMap
        // The last heat overlay added is the one from the latest refresh.
        val heat = map.heatOverlays.last() as VectorHeatOverlayOptions
        val waiting = ServerRule.state().getAsJsonArray("orders").map { it.asJsonObject }
            .filter { it.get("bizNo").asString == "CAR_HAILING" && it.get("state").asString == "placed" }
        // The node count is compared with the number of hailing orders still in the placed state.
        assertEquals(waiting.size, heat.nodes.size) // each waiting order in its own cell here
    }

    @Test
    fun pendingOrderOpensItsTripScreen() {
        val main = Drive.loggedIn("13800000002", "654321")
        Drive.startHeartbeat()
        Drive.slide(main.findViewById(R.id.onLine_car_slide)) // at work
        // acceptOrder makes D002 hold H0002 on the server before the next heartbeat reports it.
        Drive.driver("acceptOrder", "H0002")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6)) // the heartbeat reports the order under way
        Drive.idle()
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities() // only what the tap opens counts
        Drive.click(main, R.id.tv_pending_order) // "您有待处理的订单"
        // The tap must start HailingMapActivity with the held order's number as its orderNo extra.
        assertEquals("H0002", Drive.started(HailingMapActivity::class.java)!!.getStringExtra("orderNo"))
    }

    @Test
    fun agreementBarGoesOnceTheDriverAgrees() {
        val main = Drive.loggedIn("13800000002", "654321")
        // The agreement popup shown after login is first dismissed with 退出, which leaves the bar
        // in place to reopen it.
        Drive.touch(Drive.shown(R.id.popup_choice_protocol_cancel)) // 退出
        Drive.click(main, R.id.online_protocolcheck) // 查看并同意网约车服务合作协议后接单
        Drive.touch(Drive.shown(R.id.popup_choice_protocol_ensure)) // 同意协议
        // Once the driver agrees, the bar hides and the work slider must be reachable.
        assertFalse(main.findViewById<View>(R.id.online_protocolcheck).isShown)
        Drive.onScreen(main.findViewById(R.id.onLine_car_slide))
    }

    @Test
    fun orderSettingsAreSaved() {
        val main = Drive.loggedIn("13800000002", "654321")
        Drive.click(main, R.id.onLine_car_set)
        val set = Drive.next() as HailingSet
        // Both kinds are taken (the server's default); the driver turns real-time orders off.
        Drive.touch(set.findViewById<View>(R.id.online_set_switch).findViewById(R.id.widget_switch_track))
        Drive.click(set, R.id.online_set_save)
        val d = Drive.driver("D002")
        assertEquals("0", d.get("receiveNormal").asString)
        assertEquals("1", d.get("receiveReserve").asString)
        assertTrue(set.isFinishing)
    }

    @Test
    fun driverReportsAProblem() {
        val main = Drive.loggedIn("13800000002", "654321")
        Drive.click(main, R.id.fb_view)
        // The feedback menu is the latest PopupWindow, and v_fb_location sends the 定位不准 report.
        Drive.touch(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById(R.id.v_fb_location))
        // The newest feedback entry must be the one just sent, with its title and the sender's
        // driver number.
        val fb = ServerRule.state().getAsJsonArray("feedback").last().asJsonObject
        assertEquals("定位不准", fb.get("title").asString)
        assertEquals("D002", fb.get("driverNo").asString)
    }
}

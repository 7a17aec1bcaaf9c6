package com.caltevan.driver.view.widget.tencentMap

import android.os.Looper
import com.caltevan.driver.R
import com.caltevan.driver.expand.hailing.HailingMapActivity
import com.caltevan.driver.host.Drive
import com.caltevan.driver.host.ServerRule
import com.google.gson.JsonObject
import com.tencent.map.locussynchro.TencentLocusSynchro
import com.tencent.map.locussynchro.model.SynchroRoute
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * While the driver serves an order, the places he passes are uploaded to the track service; on the trip
 * screen the trip sync uploads the route, and its next pull reads that route back.
 */
@RunWith(RobolectricTestRunner::class)
class TTrackMapTest {
    @get:Rule
    val server = ServerRule()

    @Test
    fun servedOrderTrackReachesTrackService() {
        ServerRule.cancelOrder("H0001")
        ServerRule.cancelOrder("H0002")
        val main = Drive.loggedIn()
        Drive.startHeartbeat()
        Drive.locate(25.0406, 102.7123)
        Drive.slide(main.findViewById(R.id.onLine_car_slide)) // 出车
        val no = ServerRule.placeOrder(JsonObject().apply { addProperty("from", "p01"); addProperty("to", "p03") })
            .get("orderNo").asString // dispatched to him
        repeat(12) { // heartbeats: the order offered, then under way (serving starts)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            Drive.idle(5)
        }
        var points = ""
        for (wait in 1..20) { // the upload thread sends every 4 s
            if (points.contains("102.7123,25.0406")) break
            Drive.idle(10)
            points = ServerRule.state().getAsJsonArray("trackPoints")?.toString() ?: ""
        }
        assertTrue(points, points.contains("102.7123,25.0406"))

        HailingMapActivity.show(main, no) // the trip screen, as the app opens it for the order under way
        Drive.next()
        var uploaded = JsonObject()
        var pulled: SynchroRoute? = null
        for (wait in 1..20) { // the trip sync pulls every 5 s
            if (pulled != null && pulled.routeId == uploaded.get("routeid").asString) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            Drive.idle(5)
            uploaded = ServerRule.state().getAsJsonArray("syncRoutes")?.last()?.asJsonObject ?: continue
            val sync = TTrackMap::class.java.getDeclaredField("trackSynchro").apply { isAccessible = true }.get(null)
            pulled = TencentLocusSynchro::class.java.getDeclaredField("route").apply { isAccessible = true }.get(sync) as SynchroRoute?
        }
        assertEquals(uploaded.get("routeid").asString, pulled!!.routeId)
        assertEquals(uploaded.get("polyline").asString.split(",").filter { it.isNotEmpty() }.size / 2, pulled.routePoints.size)
    }
}

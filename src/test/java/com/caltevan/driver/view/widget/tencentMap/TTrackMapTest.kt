package com.caltevan.driver.view.widget.tencentMap

import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.location.Location
import android.location.LocationManager
import android.os.IBinder
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.caltevan.driver.R
import com.caltevan.driver.base.heart.HeartbeatService
import com.caltevan.driver.host.Drive
import com.caltevan.driver.host.ServerRule
import com.google.gson.JsonObject
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** While the driver serves an order, the places he passes are uploaded to the track service. */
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
        val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = 25.0406; longitude = 102.7123; time = System.currentTimeMillis() }
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)).simulateLocation(fix)
        Drive.slide(main.findViewById(R.id.onLine_car_slide)) // 出车
        ServerRule.placeOrder(JsonObject().apply { addProperty("from", "p01"); addProperty("to", "p03") }) // dispatched to him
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
    }
}

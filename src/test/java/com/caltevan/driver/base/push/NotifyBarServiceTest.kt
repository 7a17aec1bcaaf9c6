/*
 * Tests a dispatch arriving while the app is in the background. The test logs in, goes on duty,
 * and backgrounds both screens. After the fake server places an order, it waits for
 * NotifyBarService to be requested and runs that service from the captured intent. It then checks
 * the posted notification and the main-screen launch, and that tapping the notice brings
 * MainActivity up again.
 */
package com.caltevan.driver.base.push

import android.app.Notification
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.os.IBinder
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.caltevan.driver.R
import com.caltevan.driver.base.heart.HeartbeatService
import com.caltevan.driver.host.Drive
import com.caltevan.driver.host.ServerRule
import com.caltevan.driver.main.home.MainActivity
import androidx.test.platform.app.InstrumentationRegistry
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** An order dispatched while the app is in the background shows in the notification bar and brings the main screen up. */
@RunWith(RobolectricTestRunner::class)
class NotifyBarServiceTest {
    @get:Rule
    val server = ServerRule()

    @Test
    fun orderInBackgroundIsNotified() {
        ServerRule.cancelOrder("H0001")
        ServerRule.cancelOrder("H0002")
        val login = Drive.login()
        val main = Drive.next()!!
        Drive.startHeartbeat()
        Drive.slide(main.findViewById(R.id.onLine_car_slide)) // 出车
        // Main is paused and stopped before login, the reverse of the order in which they opened.
        for (screen in listOf(main, login)) { // the driver leaves the app
            InstrumentationRegistry.getInstrumentation().callActivityOnPause(screen)
            InstrumentationRegistry.getInstrumentation().callActivityOnStop(screen)
        }
        ServerRule.placeOrder(JsonObject().apply { addProperty("from", "p01"); addProperty("to", "p03") }) // dispatched to him
        val app = RuntimeEnvironment.getApplication()
        var bar: android.content.Intent? = null
        // Polls up to 12 seconds of looper time, one second at a time. Each pass drains the
        // started-service queue, and the loop ends once NotifyBarService's start is found. If it
        // never appears, bar stays null for buildService.
        for (second in 1..12) {
            if (bar != null) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            Drive.idle(5)
            bar = generateSequence { shadowOf(app).nextStartedService }.firstOrNull { it.component?.className == NotifyBarService::class.java.name }
        }
        // Robolectric does not run started services itself, so the captured intent is replayed
        // here.
        Robolectric.buildService(NotifyBarService::class.java, bar).create().startCommand(0, 1)
        // getNotification returns null when nothing was posted under id 1234, and the next line
        // then fails.
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(1234)
        assertEquals("您有一笔新的专车订单", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        val up = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, up.component!!.className)
        // The default of 0 is used when the extra is missing, so this also proves the extra is
        // present.
        assertEquals(2, up.getIntExtra("data", 0))

        shown.contentIntent.send() // the driver taps the notice: the app comes up on the main screen
        Drive.idle()
        Drive.next()
        // Each safe call makes this step optional: without a showing dialog, nothing is touched.
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(R.id.tv_ensure)?.let { Drive.touch(it) } // "同意" on a first run
        // Gives main-thread work delayed by up to 300 ms time to run before the next started
        // screen is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        Drive.idle()
        assertEquals(MainActivity::class.java, Drive.next()?.javaClass)
    }
}

/*
 * Logs the driver in through Drive, slides the on-duty control, switches the GPS provider off on
 * the shadowed LocationManager, and reads the popup text once the app has run its pending work.
 * JUnit builds a new ServerRule for each test, and the login talks to that server.
 */
package com.caltevan.driver.main

import android.location.LocationManager
import android.widget.TextView
import com.caltevan.driver.R
import com.caltevan.driver.host.Drive
import com.caltevan.driver.host.ServerRule
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The main screen watches the GPS: switched off while on duty, the driver is told to switch it on. */
@RunWith(RobolectricTestRunner::class)
class BaseActivityTest {
    @get:Rule
    val server = ServerRule()

    @Test
    fun gpsSwitchedOffOnDutyShowsTip() {
        val main = Drive.loggedIn()
        Drive.slide(main.findViewById(R.id.onLine_car_slide)) // 出车
        val gps = RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)
        // The order matters. The slide comes first, so the GPS goes off while the driver is
        // already on duty, which is the case being tested.
        shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        Drive.idle()
        val tip = Drive.shown<TextView>(R.id.popup_text).text.toString()
        assertTrue(tip, tip.startsWith("当前设备GPS未开启"))
    }
}

/*
 * Checks that logging in leads the app to request GrayService. It then runs that service from the
 * captured intent and checks that it posts its foreground notification with the expected text and
 * has not left the foreground.
 */
package com.caltevan.driver.base.live

import android.Manifest
import android.app.Notification
import com.caltevan.driver.host.Drive
import com.caltevan.driver.host.ServerRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The main screen starts the keep-alive service, which runs in the foreground with its notice. */
@RunWith(RobolectricTestRunner::class)
class GrayServiceTest {
    @get:Rule
    val server = ServerRule()

    @Test
    fun mainScreenStartsForegroundKeepAlive() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.FOREGROUND_SERVICE) // the driver allowed it
        Drive.loggedIn()
        // Takes queued start requests until GrayService's own. first() throws if the queue runs
        // out without one.
        val start = generateSequence { shadowOf(app).nextStartedService }.first { it.component?.className == GrayService::class.java.name }
        // Robolectric records startService without running the service, so the captured intent is
        // replayed through the create and start-command lifecycle.
        val gray = Robolectric.buildService(GrayService::class.java, start).create().startCommand(0, 1).get()
        val notice = shadowOf(gray).lastForegroundNotification
        assertEquals("正在运行", notice.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals(false, shadowOf(gray).isForegroundStopped)
    }
}

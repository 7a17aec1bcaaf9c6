package com.caltevan.driver.main.home

import android.os.Looper
import android.view.View
import com.caltevan.driver.MyApplication
import com.caltevan.driver.R
import com.caltevan.driver.host.Drive
import com.caltevan.driver.host.ServerRule
import com.caltevan.driver.main.home.widget.MainTabWidget
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The login the app saved (DbLoginDao) is read back on the next launch: the splash goes straight to the main screen. */
@RunWith(RobolectricTestRunner::class)
class SavedLoginTest {
    @get:Rule
    val server = ServerRule()

    @Test
    fun nextLaunchOpensMainScreenWithSavedBusinesses() {
        Drive.loggedIn()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).clearNextStartedActivities()
        MyApplication.instancex.sToken = null // a new process keeps nothing in memory
        Drive.open(SplashActivity::class.java)
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(R.id.tv_ensure)?.let { Drive.touch(it) } // "同意" on a first run
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        Drive.idle()
        val main = Drive.next()
        assertTrue(main is MainActivity)
        assertEquals(6, main!!.findViewById<MainTabWidget>(R.id.main_title_tab).getCount()) // the six businesses saved at login
    }
}

package com.caltevan.driver.main.account

import android.app.ActivityManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.caltevan.driver.R
import com.caltevan.driver.base.heart.HeartbeatService
import com.caltevan.driver.data.entity.manager.DbLoginDao
import com.caltevan.driver.host.Drive
import com.caltevan.driver.host.ServerRule
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAppTask
import java.time.Duration

/** The driver's account logs in on another phone: the next heartbeat is refused and the app asks him to log in again. */
@RunWith(RobolectricTestRunner::class)
class ReLoginTest {
    @get:Rule
    val server = ServerRule()

    @Test
    fun loginElsewhereForcesReLogin() {
        val app = RuntimeEnvironment.getApplication()
        val main = Drive.loggedIn()
        // The main screen is the top of the app's task, as Android reports it.
        val task = ShadowAppTask.newInstance()
        shadowOf(task).setTaskInfo(ActivityManager.RecentTaskInfo().apply { topActivity = main.componentName })
        shadowOf(app.getSystemService(ActivityManager::class.java)).setAppTasks(listOf(task))
        // The same driver logs in on another phone.
        val body = """{"head":{"method":"driverLogin","token":""},"body":{"userPhone":"${Drive.PHONE}","password":"${Drive.PASSWORD}","appId":"other-phone"}}"""
        OkHttpClient().newCall(Request.Builder().url("https://service-a.example/driver_app/driver")
            .post(RequestBody.create(MediaType.get("application/json; charset=utf-8"), body)).build()).execute().close()
        // The heartbeat service the main screen started beats once.
        val start = generateSequence { shadowOf(app).nextStartedService }
            .first { it.component?.className == HeartbeatService::class.java.name && !it.getBooleanExtra("stop", false) }
        Robolectric.buildService(HeartbeatService::class.java, start).create().startCommand(0, 1)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        Drive.idle()
        val popup = shadowOf(app).latestPopupWindow.contentView
        assertEquals(main.getString(R.string.login_out), popup.findViewById<TextView>(R.id.popup_text).text.toString())
        assertFalse(DbLoginDao.getInstance().isLogin())
        popup.findViewById<View>(R.id.popup_text_right).performClick() // "我知道了"
        assertTrue(Drive.next() is LoginActivity)
    }
}

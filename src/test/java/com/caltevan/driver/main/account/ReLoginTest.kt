package com.caltevan.driver.main.account

import android.app.Activity
import android.app.ActivityManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.caltevan.driver.MyApplication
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

/** The server ends the driver's session: the next heartbeat is refused and the app asks him to log in again. */
@RunWith(RobolectricTestRunner::class)
class ReLoginTest {
    @get:Rule
    val server = ServerRule()

    private val app get() = RuntimeEnvironment.getApplication()

    /** Logged in, the main screen the top of the app's task, as Android reports it. */
    private fun mainOnTop(): Activity {
        val main = Drive.loggedIn()
        val task = ShadowAppTask.newInstance()
        shadowOf(task).setTaskInfo(ActivityManager.RecentTaskInfo().apply { topActivity = main.componentName })
        shadowOf(app.getSystemService(ActivityManager::class.java)).setAppTasks(listOf(task))
        return main
    }

    /** A call to the server from elsewhere (another phone, the server's own end of a session). */
    private fun call(method: String, token: String, body: String) {
        val json = """{"head":{"method":"$method","token":"$token"},"body":$body}"""
        OkHttpClient().newCall(Request.Builder().url("https://service-a.example/driver_app/driver")
            .post(RequestBody.create(MediaType.get("application/json; charset=utf-8"), json)).build()).execute().close()
    }

    /** The heartbeat service the main screen started beats; the popup it leads to. */
    private fun heartbeat(): View {
        val start = generateSequence { shadowOf(app).nextStartedService }
            .first { it.component?.className == HeartbeatService::class.java.name && !it.getBooleanExtra("stop", false) }
        Robolectric.buildService(HeartbeatService::class.java, start).create().startCommand(0, 1)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        Drive.idle()
        return shadowOf(app).latestPopupWindow.contentView
    }

    @Test
    fun loginElsewhereForcesReLogin() {
        val main = mainOnTop()
        call("driverLogin", "", """{"userPhone":"${Drive.PHONE}","password":"${Drive.PASSWORD}","appId":"other-phone"}""")
        val popup = heartbeat()
        assertEquals(main.getString(R.string.login_out), popup.findViewById<TextView>(R.id.popup_text).text.toString())
        assertFalse(DbLoginDao.getInstance().isLogin())
        Drive.touch(popup.findViewById(R.id.popup_text_right)) // "我知道了"
        assertTrue(Drive.next() is LoginActivity)
    }

    @Test
    fun expiredTokenForcesReLogin() {
        mainOnTop()
        call("driverLoginOut", MyApplication.getInstance().token, "{}") // the token is no longer valid
        val popup = heartbeat()
        assertEquals("您的Token不正确或者失效，请重新登录", popup.findViewById<TextView>(R.id.popup_text).text.toString())
        Drive.touch(popup.findViewById(R.id.popup_text_right))
        assertTrue(Drive.next() is LoginActivity)
    }
}

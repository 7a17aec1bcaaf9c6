package com.caltevan.driver.base.push

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import androidx.test.platform.app.InstrumentationRegistry
import com.caltevan.driver.MyApplication
import com.caltevan.driver.R
import com.caltevan.driver.host.Drive
import com.caltevan.driver.host.ServerRule
import com.caltevan.driver.main.home.MainActivity
import com.caltevan.driver.main.home.widget.MainTabWidget
import com.caltevan.driver.util.ConfigUtils
import com.umeng.message.PushAgent
import com.umeng.message.entity.UMessage
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A dispatch pushed to the phone is shown as a notification; tapped (the app in the background or on screen, or through a vendor's channel), it opens the app on that business. */
@RunWith(RobolectricTestRunner::class)
class MyMessageHandlerTest {
    @get:Rule
    val server = ServerRule()

    @Test
    fun pushedOrderIsNotifiedAndTapOpensItsBusiness() {
        val login = Drive.login()
        val main = Drive.next()!!
        val app = RuntimeEnvironment.getApplication()
        val shown = notified()
        assertEquals("你收到了1笔代驾订单", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())

        shadowOf(app).clearNextStartedActivities()
        for (screen in listOf(login, main)) { // the driver went to the phone's home screen
            InstrumentationRegistry.getInstrumentation().callActivityOnPause(screen)
            InstrumentationRegistry.getInstrumentation().callActivityOnStop(screen)
        }
        shown.contentIntent.send() // the driver taps it
        Drive.idle()
        Drive.next() // the app's launcher, handed the push
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        Drive.idle()
        val opened = Drive.next()
        assertTrue(opened is MainActivity)
        assertEquals("DESIGNATE_NORMAL", opened!!.findViewById<MainTabWidget>(R.id.main_title_tab).getChoiceBizNo())
    }

    @Test
    fun pushTappedWhileTheAppRunsBringsTheMainScreenToItsBusiness() {
        Drive.login()
        val main = Drive.next()!!
        val shown = notified()
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        shown.contentIntent.send() // the driver taps it over the main screen
        Drive.idle()
        val up = Drive.started(MainActivity::class.java)!!
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, up) // singleTask: the one main screen
        Drive.idle()
        assertEquals("DESIGNATE_NORMAL", main.findViewById<MainTabWidget>(R.id.main_title_tab).getChoiceBizNo())
    }

    @Test
    fun vendorChannelTapOpensItsBusiness() {
        Drive.login()
        Drive.next()
        val app = RuntimeEnvironment.getApplication()
        ConfigUtils.confAppPermissionStatus(app, true) // the driver's consent on an earlier start
        Drive.open(MfrMessageActivity::class.java, Intent(app, MfrMessageActivity::class.java).putExtra("body", push().toString())) // the vendor's push service
        Drive.next() // the app's launcher, handed the push
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        Drive.idle()
        val opened = Drive.next() as MainActivity
        assertEquals("DESIGNATE_NORMAL", opened.findViewById<MainTabWidget>(R.id.main_title_tab).getChoiceBizNo())
    }

    /** A dispatch of a designated order pushed to the phone, as the push service hands it over. */
    private fun push() = JSONObject().put("msg_id", "m1").put("display_type", "notification").put("body", JSONObject().put("ticker", "新派单")
        .put("title", "新派单").put("text", """{"biz":"DESIGNATE_NORMAL","orderDisNo":"G0001"}""").put("after_open", "go_custom"))

    /** The notification [push] posts, with push registered as the splash does on the driver's consent. */
    private fun notified(): Notification {
        val app = RuntimeEnvironment.getApplication()
        ConfigUtils.confAppPermissionStatus(app, true)
        MyApplication.instancex.registerUPush()
        Drive.idle()
        PushAgent.getInstance(app).messageHandler.handleMessage(app, UMessage(push()))
        return shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
            .single { it.extras.getCharSequence(Notification.EXTRA_TEXT)?.isNotEmpty() == true }
    }
}

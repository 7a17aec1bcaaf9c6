package com.caltevan.driver.host

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.os.SystemClock
import android.view.MotionEvent
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.caltevan.driver.R
import com.caltevan.driver.base.heart.HeartbeatService
import com.caltevan.driver.main.account.LoginActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Drives the app as a driver does: logs in on the login screen and follows the screens it opens. */
object Drive {
    const val PHONE = "13800000001" // seeded, all six businesses
    const val PASSWORD = "123456"

    /** Runs what is due on the main thread; the server's replies are posted there from other threads. */
    fun idle(rounds: Int = 30) {
        repeat(rounds) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    /** Location allowed and GPS on, as on a driver's phone; the heartbeat service there to bind to. */
    fun phone() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // Android creates a bound service and hands its binder to the connection; Robolectric asks the host.
        val heart = Robolectric.buildService(HeartbeatService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, HeartbeatService::class.java), heart.onBind(Intent()))
    }

    /** Types the phone and password on the login screen, taps login and agrees to the privacy terms. */
    fun login(phone: String = PHONE, password: String = PASSWORD): LoginActivity {
        phone()
        val activity = open(LoginActivity::class.java)
        activity.findViewById<EditText>(R.id.account_input_name).setText(phone)
        activity.findViewById<EditText>(R.id.account_input_password).setText(password)
        idle()
        click(activity, R.id.account_click_login)
        ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tv_ensure)?.performClick() // "同意并登录"
        idle()
        return activity
    }

    /** Logged in: the screen the login opens (the main screen). */
    fun loggedIn(phone: String = PHONE, password: String = PASSWORD): Activity {
        login(phone, password)
        return requireNotNull(next()) { "login opened no screen" }
    }

    /** Starts, as Android would, the activity last asked for; null when none was. */
    fun next(): Activity? {
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: return null
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return open(cls, intent)
    }

    /** Starts [cls] (created, started, resumed, laid out) and lets its first calls return. */
    fun <T : Activity> open(cls: Class<T>, intent: Intent? = null): T {
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        idle()
        return activity
    }

    /** Taps the view [id] of [activity] and lets what it starts run. */
    fun click(activity: Activity, id: Int) {
        activity.findViewById<View>(id).performClick()
        idle()
    }

    /** The driver's finger slides the slider across. */
    fun slide(v: View) {
        val t = SystemClock.uptimeMillis()
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 1f, MotionEvent.ACTION_MOVE to 100f,
            MotionEvent.ACTION_MOVE to 3000f, MotionEvent.ACTION_UP to 3000f)) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, 5f, 0))
        }
        idle()
    }

    /** Delivers the starts the screens asked for to the heartbeat service they are bound to, as Android does. */
    fun startHeartbeat(): HeartbeatService {
        val app = RuntimeEnvironment.getApplication()
        val starts = generateSequence { shadowOf(app).nextStartedService }
            .filter { it.component?.className == HeartbeatService::class.java.name }.toList() // the login screen's stop, the main screen's start
        var heart: HeartbeatService? = null
        app.bindService(starts.last(), object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName, binder: IBinder) {
                heart = (binder as HeartbeatService.ServicesBinder).getServiceBinder()
            }

            override fun onServiceDisconnected(name: ComponentName) {}
        }, Context.BIND_AUTO_CREATE)
        shadowOf(Looper.getMainLooper()).idle()
        starts.forEachIndexed { i, start -> heart!!.onStartCommand(start, 0, i + 1) }
        return heart!!
    }

    /** A finger's tap on [v], a row of a list or a view in it: the list turns the touches into a click. */
    fun touch(v: View) {
        var list = v
        while (list !is RecyclerView) list = list.parent as View
        val at = IntArray(2).also { v.getLocationOnScreen(it) }
        val origin = IntArray(2).also { list.getLocationOnScreen(it) }
        val t = SystemClock.uptimeMillis()
        for ((action, time) in listOf(MotionEvent.ACTION_DOWN to t, MotionEvent.ACTION_UP to t + 50)) {
            val e = MotionEvent.obtain(t, time, action, at[0] + v.width / 2f, at[1] + v.height / 2f, 0)
            e.offsetLocation(-origin[0].toFloat(), -origin[1].toFloat())
            list.dispatchTouchEvent(e)
        }
        idle()
    }

    /** Taps row [position] of [list] with a finger: its rows answer touches, not clicks. */
    fun tapRow(list: RecyclerView, position: Int) {
        list.scrollToPosition(position)
        list.measure(View.MeasureSpec.makeMeasureSpec(list.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(list.height, View.MeasureSpec.EXACTLY))
        list.layout(list.left, list.top, list.right, list.bottom)
        val row = list.findViewHolderForAdapterPosition(position)!!.itemView
        val x = row.left + row.width / 2f
        val y = row.top + row.height / 2f
        val t = SystemClock.uptimeMillis()
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        idle()
    }
}

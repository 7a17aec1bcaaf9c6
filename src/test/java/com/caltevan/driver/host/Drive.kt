package com.caltevan.driver.host

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.IBinder
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.caltevan.driver.MyApplication
import com.caltevan.driver.R
import com.caltevan.driver.base.heart.HeartbeatService
import com.caltevan.driver.expand.driving.DrivingFaceCamera
import com.caltevan.driver.main.account.LoginActivity
import com.caltevan.driver.util.ImageUtil
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.time.Duration
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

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
        ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tv_ensure)?.let { touch(it) } // "同意并登录"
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

    /** Taps, with a finger, the view [id] of [activity] and lets what it starts run. */
    fun click(activity: Activity, id: Int) = touch(activity.findViewById(id))

    /** The driver's finger slides across the slider [v], from its left edge to past its right, through its window. */
    fun slide(v: View) {
        frame()
        val shown = onScreen(v)
        val t = SystemClock.uptimeMillis()
        for ((action, dx) in listOf(MotionEvent.ACTION_DOWN to 1f, MotionEvent.ACTION_MOVE to 100f,
            MotionEvent.ACTION_MOVE to 3000f, MotionEvent.ACTION_UP to 3000f)) {
            v.rootView.dispatchTouchEvent(MotionEvent.obtain(t, t, action, shown.left + dx, shown.exactCenterY(), 0))
        }
        idle()
    }

    /**
     * The driver's finger drags [v] (a list, a scrolling screen, a picker wheel) by [dx], [dy] dp from the middle
     * of what shows of it, slowly, so it stops where the finger leaves it; through its window.
     */
    fun swipe(v: View, dx: Float, dy: Float) {
        frame()
        val shown = onScreen(v)
        val px = v.resources.displayMetrics.density
        val t = SystemClock.uptimeMillis()
        val x = shown.exactCenterX()
        val y = shown.exactCenterY()
        v.rootView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        for (i in 1..10) { // the phone's clock passes with the finger (a wheel tells a drag from a tap by it)
            SystemClock.sleep(20)
            v.rootView.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x + dx * px * i / 10, y + dy * px * i / 10, 0))
        }
        SystemClock.sleep(100) // held still before it lifts: no fling
        v.rootView.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x + dx * px, y + dy * px, 0))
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

    /** Lets frames pass, each laid out and drawn as a phone draws it (a pager turns its page in its draw passes); a next tap is no double tap. */
    fun frame() = repeat(8) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        draw()
    }

    /** Draws the windows that changed (Robolectric lays them out but draws no frame by itself), each on a canvas of its size. */
    fun draw() {
        for (w in WindowManagerGlobal.getInstance().windowViews) {
            if (w.isDirty && w.width > 0 && w.height > 0) w.draw(Canvas(Bitmap.createBitmap(w.width, w.height, Bitmap.Config.ARGB_8888)))
        }
    }

    /** A finger's tap on [v]: down and up at the middle of what shows of it, through its window (what covers it takes the tap). */
    fun touch(v: View) {
        frame()
        val shown = onScreen(v)
        val t = SystemClock.uptimeMillis()
        for ((action, time) in listOf(MotionEvent.ACTION_DOWN to t, MotionEvent.ACTION_UP to t + 50)) {
            v.rootView.dispatchTouchEvent(MotionEvent.obtain(t, time, action, shown.exactCenterX(), shown.exactCenterY(), 0))
        }
        idle()
    }

    /** What shows of [v] in its window; a view hidden, without a size or out of the window's bounds fails. */
    fun onScreen(v: View): Rect {
        val shown = Rect()
        check(v.isShown && v.getGlobalVisibleRect(shown) && !shown.isEmpty) { "${name(v)} is not on screen" }
        return shown
    }

    /** Taps row [position] of [list] with a finger, once the list has scrolled it into view. */
    fun tapRow(list: RecyclerView, position: Int) {
        list.scrollToPosition(position)
        frame()
        touch(list.findViewHolderForAdapterPosition(position)!!.itemView)
    }

    /** The id's name of [v], or its class. */
    fun name(v: View): String = if (v.id == View.NO_ID) v.javaClass.simpleName
        else runCatching { "#" + v.resources.getResourceEntryName(v.id) }.getOrDefault("#0x" + Integer.toHexString(v.id))

    /** The view [id] in the topmost window (popup, dialog, screen) that shows it. */
    fun <T : View> shown(id: Int): T = WindowManagerGlobal.getInstance().windowViews.asReversed()
        .firstNotNullOf { w -> w.findViewById<T>(id)?.takeIf { it.isShown } }

    /** The text of the view [id] of [a]. */
    fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    /** Every text [v] shows, itself and the views in it. */
    fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** The text of the app's last toast (its own view, custom_toast). */
    fun toast(): String? = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.custom_toast_text)?.text?.toString()

    /** The next activity the app started for [cls], past others; with null, any but a permission request. */
    fun started(cls: Class<*>?): Intent? {
        while (true) {
            val i = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: return null
            if (cls == null && i.action != "android.content.pm.action.REQUEST_PERMISSIONS") return i
            if (cls != null && i.component?.className == cls.name) return i
        }
    }

    /** The order [no] as the server stores it. */
    fun order(no: String): JsonObject =
        ServerRule.state().getAsJsonArray("orders").map { it.asJsonObject }.first { it.get("orderNo").asString == no }

    /** The driver [no] as the server stores him. */
    fun driver(no: String): JsonObject =
        ServerRule.state().getAsJsonArray("drivers").map { it.asJsonObject }.first { it.get("driverNo").asString == no }

    /** A call [op] on the order [no] to the ride-hailing order service, with the logged-in driver's token. */
    fun driver(op: String, no: String): JsonObject {
        val body = JsonObject()
        body.addProperty("op", op)
        body.addProperty("token", MyApplication.instance.token)
        body.addProperty("orderNo", no)
        val r = Request.Builder().url("https://service-a.example/driver_app/order/hailing")
            .post(RequestBody.create(MediaType.get("application/json; charset=utf-8"), body.toString())).build()
        OkHttpClient().newCall(r).execute().use { return JsonParser.parseString(it.body()!!.string()).asJsonObject }
    }

    /**
     * The phone's GPS fix at [lat], [lng] through Android's location service: stamped with its own time and
     * given a second after the last one (the app asks for a fix once a second), so no fix is dropped.
     */
    fun locate(lat: Double, lng: Double) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        val l = Location(LocationManager.GPS_PROVIDER)
        l.latitude = lat
        l.longitude = lng
        l.accuracy = 5f
        l.time = System.currentTimeMillis()
        l.elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)).simulateLocation(l)
        idle()
    }

    /** Android hands the result [from] set on finishing to [to], which started it for one. */
    fun result(from: Activity, to: Activity) {
        shadowOf(to).receiveResult(from.intent, shadowOf(from).resultCode, shadowOf(from).resultIntent)
        idle()
    }

    /** The camera app: writes a plain picture where the [capture] request asks and hands [screen] its answer. */
    fun camera(screen: Activity, capture: Intent) {
        val out = requireNotNull(capture.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)) { "no output in $capture" }
        RuntimeEnvironment.getApplication().contentResolver.openOutputStream(out)!!.use {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        shadowOf(screen).receiveResult(capture, Activity.RESULT_OK, null)
        idle()
    }

    /** The phone's media store: a new image is a file of its own (its streams open that file), its path in the _data column. */
    class Media : ContentProvider() {
        private fun file(uri: Uri) = File(context!!.getExternalFilesDir("DCIM"), "${ContentUris.parseId(uri)}.jpg")
        override fun onCreate() = true
        override fun insert(uri: Uri, values: ContentValues?): Uri = ContentUris.withAppendedId(uri, System.nanoTime()).also {
            file(it).createNewFile()
            val resolver = shadowOf(context!!.contentResolver) // Robolectric opens a provider's files through ParcelFileDescriptor, closed to it here
            resolver.registerInputStreamSupplier(it) { FileInputStream(file(it)) }
            resolver.registerOutputStreamSupplier(it) { FileOutputStream(file(it)) }
        }
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) =
            MatrixCursor(arrayOf(MediaStore.Images.Media.DATA)).apply { addRow(arrayOf(file(uri).path)) }
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = if (file(uri).delete()) 1 else 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
        override fun getType(uri: Uri) = "image/jpeg"
    }

    /** The face camera's preview hands [camera] a frame: the rotated, round-cropped face its callback keeps. */
    fun faceFrame(camera: DrivingFaceCamera) {
        camera.bnpCircle = ImageUtil.adjustPhotoCircle(Bitmap.createBitmap(240, 320, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.LTGRAY) })
    }
}

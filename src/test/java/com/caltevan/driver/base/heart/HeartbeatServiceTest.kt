/*
 * Robolectric tests that run the logged-in app's heartbeat against the fake server that ServerRule
 * provides. Each test starts the heartbeat and then advances time in two ways: the shadow main
 * looper's clock and Drive.idle. It then checks the state the server recorded, or the local
 * database. The tests cover the reported location, the upload of a queued trip photo, a photo
 * whose file is missing, and logout forced by a login from another phone.
 */
package com.caltevan.driver.base.heart

import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import com.caltevan.driver.data.Code
import com.caltevan.driver.data.entity.dao.DbDrivingUploadBean
import com.caltevan.driver.data.entity.manager.DbDrivingUploadDao
import com.caltevan.driver.data.entity.manager.DbLoginDao
import com.caltevan.driver.host.Drive
import com.caltevan.driver.host.ServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import java.io.File
import java.time.Duration

/** While the driver is logged in, the heartbeat service reports where he is, sends the queued trip photos, and logs him out when told. */
@RunWith(RobolectricTestRunner::class)
class HeartbeatServiceTest {
    /**
     * The rule runs around every test. Assertions read what the server saw through
     * ServerRule.state().
     */
    @get:Rule
    val server = ServerRule()

    @Test
    fun heartbeatReportsThisMachinesLocation() {
        Drive.loggedIn()
        Drive.startHeartbeat()
        val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = 25.0406; longitude = 102.7123; time = System.currentTimeMillis() }
        // The shadow LocationManager hands this fix to its registered listeners, where the
        // heartbeat can pick it up.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)).simulateLocation(fix)
        // Seven seconds of looper time span more than one five-second period. So at least one
        // heartbeat goes out after the fix.
        repeat(7) { // the heartbeat goes out every 5 s (front config default)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            Drive.idle(5)
        }
        // Picks this driver's entry by driver number. first() throws when the server has no such
        // entry, which fails the test.
        val me = ServerRule.state().getAsJsonArray("drivers").map { it.asJsonObject }.first { it.get("driverNo").asString == "D001" }
        // The 1e-6 degree tolerance allows for rounding on the way to the server and back.
        assertEquals(25.0406, me.get("lat").asDouble, 1e-6)
        assertEquals(102.7123, me.get("lng").asDouble, 1e-6)
    }

    @Test
    fun queuedTripPhotoReachesServer() {
        Drive.loggedIn()
        Drive.startHeartbeat()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10)) // the heartbeat's ten-minute pass finds nothing to resend
        Drive.idle()
        val app = RuntimeEnvironment.getApplication()
        // A file of exactly 512 bytes, so the size check below shows the whole file arrived.
        val photo = File(app.cacheDir, "inspect-1.jpg").apply { writeBytes(ByteArray(512) { it.toByte() }) }
        // as DrivingInspectActivity.uploadData: the photo rows go into the database, the order goes out by broadcast
        DbDrivingUploadDao.getInstance().saveDrivingUpload(DbDrivingUploadBean().apply {
            setDriverNo("D001"); setOrderNo("G0001"); setFilePath(photo.path); setTakeTime("2026-12-17 08:00:00"); setReMarks("车身右侧有划痕")
        })
        // The broadcast carries only the driver and order numbers. The path and remark that reach
        // the server must therefore come from the row saved above.
        val data = DbDrivingUploadBean().apply { setDriverNo("D001"); setOrderNo("G0001") }
        app.sendBroadcast(Intent(Code.DRIVING_UPLOAD_RECEIVE).putExtra("upLoadData", data))
        Drive.idle(60)
        val images = ServerRule.state().getAsJsonArray("tripImages").map { it.asJsonObject }.filter { it.get("orderNo").asString == "G0001" }
        assertEquals(1, images.size)
        assertEquals(512, images[0].get("size").asInt)
        assertEquals("车身右侧有划痕", images[0].get("remark").asString)
        // Both the file and its database row are checked, so leftover rows cannot be sent a second
        // time.
        assertFalse(photo.exists()) // sent: the local copy and its row are gone
        assertEquals(0, DbDrivingUploadDao.getInstance().queryDrivingUpload()!!.size)
    }

    @Test
    fun orderWhosePhotoIsGoneDoesNotHoldUpTheNext() {
        Drive.loggedIn()
        Drive.startHeartbeat()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10))
        Drive.idle()
        val app = RuntimeEnvironment.getApplication()
        // the first order's photo was removed from the phone before it could be sent
        DbDrivingUploadDao.getInstance().saveDrivingUpload(DbDrivingUploadBean().apply {
            // The path points into the cache directory, but no file is ever written there.
            setDriverNo("D001"); setOrderNo("G0002"); setFilePath(File(app.cacheDir, "gone.jpg").path); setTakeTime("2026-12-17 07:00:00"); setReMarks("")
        })
        app.sendBroadcast(Intent(Code.DRIVING_UPLOAD_RECEIVE).putExtra("upLoadData", DbDrivingUploadBean().apply { setDriverNo("D001"); setOrderNo("G0002") }))
        // The missing-photo order is broadcast and given time to fail before the second order is
        // queued behind it.
        Drive.idle(10)
        val photo = File(app.cacheDir, "inspect-1.jpg").apply { writeBytes(ByteArray(512) { it.toByte() }) }
        DbDrivingUploadDao.getInstance().saveDrivingUpload(DbDrivingUploadBean().apply {
            setDriverNo("D001"); setOrderNo("G0001"); setFilePath(photo.path); setTakeTime("2026-12-17 08:00:00"); setReMarks("车身右侧有划痕")
        })
        app.sendBroadcast(Intent(Code.DRIVING_UPLOAD_RECEIVE).putExtra("upLoadData", DbDrivingUploadBean().apply { setDriverNo("D001"); setOrderNo("G0001") }))
        Drive.idle(60)
        // Only the second order is counted: it must arrive exactly once, despite the unreadable
        // order before it.
        assertEquals(1, ServerRule.state().getAsJsonArray("tripImages").count { it.asJsonObject.get("orderNo").asString == "G0001" })
    }

    @Test
    fun loginOnAnotherPhoneLogsThisOneOut() {
        Drive.loggedIn()
        Drive.startHeartbeat()
        // The same phone number logs in from a different appId, sent straight to the fake server
        // outside the app. execute() is synchronous, and close() releases the response.
        val other = """{"head":{"method":"driverLogin"},"body":{"userPhone":"13800000001","password":"123456","appId":"another-phone"}}"""
        OkHttpClient().newCall(Request.Builder().url("https://service-a.example/driver_app/driver")
            .post(RequestBody.create(MediaType.get("application/json; charset=utf-8"), other)).build()).execute().close()
        repeat(7) { // the next heartbeat is answered LOGIN_OUT
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            Drive.idle(5)
        }
        assertFalse(DbLoginDao.getInstance().isLogin())
        val app = RuntimeEnvironment.getApplication()
        // Drains every started-service intent until the queue is empty, and looks for one carrying
        // stop=true.
        assertTrue(generateSequence { shadowOf(app).nextStartedService }.any { it.getBooleanExtra("stop", false) }) // the screens stop the heartbeat
    }
}

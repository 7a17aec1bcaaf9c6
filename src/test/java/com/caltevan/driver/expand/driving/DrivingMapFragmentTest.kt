package com.caltevan.driver.expand.driving

import android.Manifest
import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import androidx.test.platform.app.InstrumentationRegistry
import com.caltevan.driver.MyApplication
import com.caltevan.driver.R
import com.caltevan.driver.host.Drive
import com.caltevan.driver.host.ServerRule
import com.caltevan.driver.main.home.MainActivity
import com.google.android.material.tabs.TabLayout
import com.tencent.map.geolocation.TencentLocationManager
import com.tencent.map.location.core.FusionGeoLocationAdapter
import java.time.Duration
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadow.api.Shadow
import shadow.tencentmap.ShadowMapView

/** The designated-driving tab: going on and off work past the face check; the map with the driver and the customers' heat. */
@RunWith(RobolectricTestRunner::class)
class DrivingMapFragmentTest {
    @get:Rule
    val server = ServerRule()

    @Test
    fun goesOnlinePastFaceCheckAndOffline() {
        val main = online().get()
        assertEquals("1", Drive.driver("D001").get("designateWorkState").asString)
        assertTrue(MyApplication.getInstancex().isDrivingWorking)

        nextScreen()?.finish() // the order the stand-in offers at once
        Drive.slide(main.findViewById(R.id.v_slide_work_off))
        assertEquals("0", Drive.driver("D001").get("designateWorkState").asString)
    }

    @Test
    fun mapShowsDriverAndCustomersHeat() {
        val main = online().get()
        nextScreen()?.finish() // the order on offer
        val map = Shadow.extract<ShadowMapView>(main.findViewById<View>(R.id.map_view)).fakeMap
        Drive.locate(25.0389, 102.7126) // where the driver is: the map centres there
        assertEquals(25.0389, map.cameraPosition.target.latitude, 1e-6)
        assertEquals(102.7126, map.cameraPosition.target.longitude, 1e-6)

        Drive.click(main, R.id.v_map_type) // the waiting customers' heat map
        assertEquals("司机分布", main.findViewById<TextView>(R.id.tv_map_type).text.toString())
        assertEquals(1, map.tileOverlays.size)
        Drive.click(main, R.id.v_map_type) // back to the nearby drivers
        assertEquals("乘客热力图", main.findViewById<TextView>(R.id.tv_map_type).text.toString())
        assertEquals(0, map.tileOverlays.size)
    }

    @Test
    fun faceCameraStaysOpenUnderAPermissionDialog() {
        Drive.loggedIn()
        val camera = Drive.open(DrivingFaceCamera::class.java)
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(camera) // the system's permission dialog covers it
        assertFalse(camera.isFinishing)
    }
}

/** Logged in, the designated-driving tab tapped by its word; the pager slides to its page. */
internal fun drivingTab(main: FragmentActivity = Drive.loggedIn() as FragmentActivity): FragmentActivity {
    val tabs = main.findViewById<TabLayout>(R.id.tab_widget_layout)
    Drive.touch((0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.single { it.text?.toString() == "代驾" }.view)
    Drive.frame() // the pager slides to the tab's page
    assertEquals("代驾", tabs.getTabAt(tabs.selectedTabPosition)?.text?.toString())
    assertTrue(main.supportFragmentManager.fragments.any { it is DrivingMapFragment && it.isResumed })
    return main
}

/**
 * Logged in on the designated-driving tab, the driver slides to go to work: the face check opens, the
 * camera screen takes the face and the token comes back to the tab, which goes to work with it. The main
 * screen is paused meanwhile and resumes after, as on a phone.
 */
internal fun online(): ActivityController<MainActivity> {
    // Robolectric gives each test its own data folder; FileProvider keeps the first one's roots in a static cache
    (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    // and the location stand-ins keep the first test's LocationManager: this test's phone is a new one
    for (c in listOf(FusionGeoLocationAdapter::class.java, TencentLocationManager::class.java)) {
        c.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }
    Drive.login()
    val ctl = Robolectric.buildActivity(MainActivity::class.java,
        shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup()
    Drive.idle()
    val main = drivingTab(ctl.get())
    Drive.slide(main.findViewById(R.id.v_slide_work_on))
    ctl.pause()
    val face = nextScreen() as DrivingFaceActivity
    // the driver allows the camera (and the storage the picture is saved to)
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    Drive.click(face, R.id.v_driving_face_button)
    val camera = nextScreen() as DrivingFaceCamera
    Drive.faceFrame(camera)
    for (second in 1..5) { // the screen looks for a frame and uploads it, once a second until it passes
        if (camera.isFinishing) break
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        Drive.idle()
    }
    Drive.result(camera, face)
    Drive.result(face, main)
    ctl.resume()
    Drive.idle()
    return ctl
}

/** The next screen the app asked for, past the system's permission requests (answered by the granted permissions). */
internal fun nextScreen(): Activity? {
    val app = shadowOf(RuntimeEnvironment.getApplication())
    while (app.peekNextStartedActivity()?.component == null && app.peekNextStartedActivity() != null) app.nextStartedActivity
    return Drive.next()
}

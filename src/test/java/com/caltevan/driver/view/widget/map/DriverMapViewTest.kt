package com.caltevan.driver.view.widget.map

import android.Manifest
import android.app.Activity
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import com.amap.api.location.AMapLocation
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.LatLonPoint
import com.caltevan.driver.host.ServerRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The AMap driver map. The screens that host it (intercity pick-up points, sale search, charter
 * location) are of the older generation and stay out of the build, so it is hosted here as they host it:
 * created with the screen, located, told of the fixes of the phone's location service.
 */
@RunWith(RobolectricTestRunner::class)
class DriverMapViewTest {
    @get:Rule
    val server = ServerRule()

    @Test
    fun showsDriverLocationFromLocationService() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val lm = app.getSystemService(LocationManager::class.java)
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val map = hosted()
        var heard: AMapLocation? = null
        map.initMap(object : DriverMapView.OnAMapLocationListener {
            override fun onLocation(mapLocation: AMapLocation) {
                heard = mapLocation
            }
        })
        map.onResume()
        map.startLocation()

        shadowOf(lm).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 25.0177; longitude = 102.7226; time = System.currentTimeMillis()
        })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

        assertEquals(25.0177, heard!!.latitude, 1e-6)
        assertEquals(102.7226, heard!!.longitude, 1e-6)
        // the map centred on the driver
        val camera = field(field(map, "aMap"), "camera") as CameraPosition
        assertEquals(25.0177, camera.target.latitude, 1e-6)
    }

    @Test
    fun drawsTheDrivingRouteBetweenTwoPoints() {
        val map = hosted()
        map.initMap()
        map.initRoute(arrayListOf(LatLonPoint(25.0177, 102.7226), LatLonPoint(25.0389, 102.7183)))
        // AMap search asks the map web service (the stand-in) for the route; each step of its path is a red line
        var lines = emptyList<Any>()
        repeat(40) {
            if (lines.isEmpty()) {
                Thread.sleep(100)
                shadowOf(Looper.getMainLooper()).idle()
                lines = field(field(map, "aMap"), "polylines") as List<Any>
            }
        }
        @Suppress("UNCHECKED_CAST")
        val points = lines.flatMap { field(it, "points") as List<LatLng> }
        assertEquals(LatLng(25.0177, 102.7226), points.first())
        assertEquals(LatLng(25.0389, 102.7183), points.last())
    }

    private fun hosted(): DriverMapView {
        val screen = Robolectric.buildActivity(Activity::class.java).setup().get()
        val map = DriverMapView(screen, Robolectric.buildAttributeSet().build())
        screen.setContentView(map)
        map.onCreate(null)
        return map
    }

    private fun field(of: Any, name: String): Any =
        of.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(of)
}

package com.caltevan.driver.view.widget.map

import android.app.Activity
import android.os.Looper
import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.poisearch.PoiSearch
import com.caltevan.driver.host.ServerRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The AMap driver map's route. The track screen shows the map where the driver is (TrackMapTest); the screens
 * that draw a route on it (intercity pick-up points, sale search, charter location) are of the older
 * generation and stay out of the build, so it is hosted here as they host it.
 */
@RunWith(RobolectricTestRunner::class)
class DriverMapViewTest {
    @get:Rule
    val server = ServerRule()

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

    /** A search with no keyword before any location fix is sent without a bound around the driver. */
    @Test
    fun searchesWithAnEmptyKeywordBeforeAnyFix() {
        val map = hosted()
        map.initMap()
        map.doSearchQuery("", "")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, (field(map, "poiSearch") as PoiSearch).bound)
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

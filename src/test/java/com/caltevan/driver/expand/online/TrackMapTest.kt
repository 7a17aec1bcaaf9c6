/*
 * Opens the track screen on a phone and sets the location through Drive.locate. It then reads the
 * map's camera target by reflection from its private camera field and expects the same latitude
 * and longitude within 1e-6.
 */
package com.caltevan.driver.expand.online

import android.view.ViewGroup
import com.amap.api.maps.MapView
import com.amap.api.maps.model.CameraPosition
import com.caltevan.driver.R
import com.caltevan.driver.host.Drive
import com.caltevan.driver.host.ServerRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The track screen (nothing in the app starts it) shows the map at the phone's location. */
@RunWith(RobolectricTestRunner::class)
class TrackMapTest {
    @get:Rule
    val server = ServerRule()

    @Test
    fun showsTheMapAtThePhonesLocation() {
        Drive.phone()
        val screen = Drive.open(TrackMap::class.java)
        Drive.locate(25.0406, 102.7123)
        val map = (screen.findViewById<ViewGroup>(R.id.online_map).getChildAt(0) as MapView).map
        // getDeclaredField looks only in the map object's own class, so the camera field has to be
        // declared there and not in a superclass.
        val camera = map.javaClass.getDeclaredField("camera").apply { isAccessible = true }.get(map) as CameraPosition
        assertEquals(25.0406, camera.target.latitude, 1e-6)
        assertEquals(102.7123, camera.target.longitude, 1e-6)
    }
}

package com.caltevan.driver.expand.driving

import android.provider.MediaStore
import com.caltevan.driver.R
import com.caltevan.driver.host.Drive
import com.caltevan.driver.host.ServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** An order that asks for an inspection before the trip: the photo the driver takes on the inspection screen reaches the server. */
@RunWith(RobolectricTestRunner::class)
class DrivingInspectTest {
    @get:Rule
    val server = ServerRule()

    @Test
    fun inspectionPhotoIsUploaded() {
        ServerRule.cancelOrder("G0001") // the order offered is then G0003, which asks for an inspection before the trip
        val map = grabbed()
        Drive.slide(map.findViewById(R.id.v_slide_driving)) // arrived at the customer
        Robolectric.setupContentProvider(Drive.Media::class.java, MediaStore.AUTHORITY)
        Drive.click(map, R.id.tv_driving_pre_ensure) // 行前检查
        val screen = nextScreen() as DrivingInspectActivity
        // the screen opens the camera at once
        Drive.camera(screen, Drive.started(null)!!.also { assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, it.action) })
        Drive.click(screen, R.id.widget_title_menu_text) // 提交
        assertTrue(screen.isFinishing)
        val images = ServerRule.state().getAsJsonArray("tripImages").map { it.asJsonObject }.filter { it.get("orderNo").asString == "G0003" }
        assertEquals(1, images.size)
        assertTrue(images[0].get("size").asInt > 0)
        assertEquals("1", Drive.order("G0003").get("tripDriverCheckImgNum").asString)
    }
}

package com.caltevan.driver.expand.driving

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import com.caltevan.driver.R
import com.caltevan.driver.host.Drive
import com.caltevan.driver.host.ServerRule
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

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
        Robolectric.setupContentProvider(Media::class.java, MediaStore.AUTHORITY)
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
}

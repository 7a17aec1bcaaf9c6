/*
 * Checks the pre-trip inspection history screen for order G0002 against the data the server rule
 * serves. The driver is logged in first, and the screen is started with the order number as its
 * orderNo extra. The photo count, the remark and the grid size are read as soon as the screen
 * opens. The first photo's image arrives later, so the test polls until it replaces the
 * placeholder.
 */
package com.caltevan.driver.expand.driving

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.caltevan.driver.R
import com.caltevan.driver.host.Drive
import com.caltevan.driver.host.ServerRule
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The inspection photos taken before a trip, as the order list's "行前检查" link shows them: loaded from the server. */
@RunWith(RobolectricTestRunner::class)
class DrivingInspectHistoryTest {
    /**
     * JUnit builds a new instance of the class for each test method, so each test gets its own
     * ServerRule.
     */
    @get:Rule
    val server = ServerRule()

    @Test
    fun showsTripPhotosAndRemark() {
        Drive.loggedIn()
        val history = Drive.open(DrivingInspectHistory::class.java,
            Intent(RuntimeEnvironment.getApplication(), DrivingInspectHistory::class.java).putExtra("orderNo", "G0002"))
        // "行前照2张" expects two photos, which agrees with the grid's item count checked below.
        assertEquals("行前照2张", history.findViewById<TextView>(R.id.v_driving_history_count).text.toString())
        assertTrue(history.findViewById<TextView>(R.id.v_driving_history_dec).text.toString().startsWith("行程备注：车身无刮痕"))
        val grid = history.findViewById<RecyclerView>(R.id.v_driving_history_recycler)
        assertEquals(2, grid.adapter!!.itemCount)
        // Lays out the grid so that findViewHolderForAdapterPosition can return the first row's
        // holder and not null.
        Drive.frame()
        val photo = grid.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<ImageView>(R.id.item_driving_img)
        // There are at most 10 rounds of 500 ms of main-looper time plus Drive.idle(5) each, about
        // 5 s in all. The loop stops early once the drawable is a BitmapDrawable.
        for (second in 1..10) { // fetched from the server's /file/<id> in the background
            if (photo.drawable is BitmapDrawable) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            Drive.idle(5)
        }
        // The message names the drawable left in place, so a failure shows what the view still
        // holds.
        assertTrue("the photo is still the placeholder: ${photo.drawable}", photo.drawable is BitmapDrawable)
    }
}

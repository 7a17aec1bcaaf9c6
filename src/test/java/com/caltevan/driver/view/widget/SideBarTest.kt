package com.caltevan.driver.view.widget

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.caltevan.driver.R
import com.caltevan.driver.expand.hailing.HailingAddressSearchActivity
import com.caltevan.driver.host.Drive
import com.caltevan.driver.host.ServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The city list of the address search: the letter bar holds the cities' initials; a touched letter brings its city up. */
@RunWith(RobolectricTestRunner::class)
class SideBarTest {
    @get:Rule
    val server = ServerRule()

    @Test
    fun touchedLetterBringsItsCity() {
        val main = Drive.loggedIn()
        HailingAddressSearchActivity.show(main, HailingAddressSearchActivity.TYPE_OFF, null, 1)
        val screen = Drive.next()!!
        Drive.click(screen, R.id.tv_city)
        val bar = screen.findViewById<View>(R.id.sb_search)
        val list = screen.findViewById<RecyclerView>(R.id.rv_city)
        val canvas = Canvas(Bitmap.createBitmap(bar.width, bar.height, Bitmap.Config.ARGB_8888))
        bar.draw(canvas)
        val letters = (0 until shadowOf(canvas).textHistoryCount).map { shadowOf(canvas).getDrawnTextEvent(it) }
        assertEquals(listOf("K", "Q", "Y"), letters.map { it.text })
        val manager = list.layoutManager as LinearLayoutManager
        assertEquals(0, manager.findFirstVisibleItemPosition()) // the location header on top

        // The bar centres its letters in 30 slots: K, Q, Y take slots 13 to 15. Y puts 玉溪 (row 3)
        // 80dp down, or the list as far down as it goes
        touch(bar, 15.5f * bar.height / 30)
        val row = manager.findViewByPosition(3)!!
        assertTrue(row.top == (80 * row.resources.displayMetrics.density).toInt() || !list.canScrollVertically(1))
    }

    private fun touch(bar: View, y: Float) {
        val t = SystemClock.uptimeMillis()
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5f, y, 0))
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 5f, y, 0))
        Drive.idle(3)
    }
}

/*
 * Opens the balance screen, drags its month wheel up by two rows with raw touch events, confirms,
 * and checks that the screen shows the month two before the current one and that the popup closed.
 */
package com.caltevan.driver.view.popup

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.caltevan.driver.R
import com.caltevan.driver.expand.hailing.CheckBalanceActivity
import com.caltevan.driver.host.Drive
import com.caltevan.driver.host.ServerRule
import com.caltevan.driver.view.widget.loopview.LoopView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

/** The balance statement's month: the driver turns the wheel (newest month first) and confirms. */
@RunWith(RobolectricTestRunner::class)
class WheelPopupTest {
    @get:Rule
    val server = ServerRule()

    @Test
    fun turnedRowReachesTheScreen() {
        Drive.loggedIn()
        val screen = Drive.open(CheckBalanceActivity::class.java)
        val month = screen.findViewById<TextView>(R.id.balance_data)

        Drive.click(screen, R.id.balance_data)
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        val wheel = popup.contentView.findViewById<LoopView>(R.id.popup_wheel_list)
        // One row's height is the wheel's line spacing multiplier times its tallest text height.
        val row = wheel.lineSpacingMultiplier * wheel.maxTextHeight
        val centre = wheel.height / 2f
        val t = SystemClock.uptimeMillis()
        // The drag starts two rows below the centre and ends on it, bringing the entry two places
        // down the newest-first list to the centre.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, centre + 2 * row, 0))
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_MOVE, 10f, centre, 0))
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 10f, centre, 0))
        // Idling lets the wheel settle on the row before the confirm reads it.
        Drive.idle(3)
        Drive.touch(popup.contentView.findViewById(R.id.popup_wheel_ensure))

        val two = Calendar.getInstance().apply { add(Calendar.MONTH, -2) }
        // Calendar months start at 0, hence the +1. Run in March, the expected text is January of
        // the same year; run in January, Calendar.add rolls back to November of the year before.
        assertEquals(String.format("%04d-%02d", two.get(Calendar.YEAR), two.get(Calendar.MONTH) + 1), month.text.toString())
        assertFalse(popup.isShowing)
    }
}

package com.caltevan.driver.view.widget.picker

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.caltevan.driver.R
import com.caltevan.driver.expand.hailing.HailingSet
import com.caltevan.driver.host.Drive
import com.caltevan.driver.host.ServerRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The reserved-order period: the driver turns the hour and minute wheels and confirms. */
@RunWith(RobolectricTestRunner::class)
class PickerViewTest {
    @get:Rule
    val server = ServerRule()

    @Test
    fun wheelsGiveTheTimeAndReopenOnIt() {
        Drive.loggedIn()
        val set = Drive.open(HailingSet::class.java)
        val start = set.findViewById<TextView>(R.id.online_set_start_time)

        Drive.click(set, R.id.online_set_start_time)
        val dialog = ShadowDialog.getLatestDialog()
        val wheels = dialog.findViewById<PickerValueView>(R.id.picker_value_view).getChildAt(0) as ViewGroup
        drag(wheels.getChildAt(0), 8) // 00点 → 08点
        drag(wheels.getChildAt(1), 3) // 00分 → 30分
        Drive.touch(dialog.findViewById(R.id.picker_ensure))
        assertEquals("08:30", start.text.toString())

        // Opened again it stands on 08:30; confirming keeps that time
        Drive.click(set, R.id.online_set_start_time)
        Drive.touch(ShadowDialog.getLatestDialog().findViewById(R.id.picker_ensure))
        assertEquals("08:30", start.text.toString())
    }

    /** Drags a wheel (five rows high) up by [rows] rows, slowly, so it stops where the finger leaves it. */
    private fun drag(wheel: View, rows: Int) {
        val row = wheel.height / 5f
        val t = SystemClock.uptimeMillis()
        val y = wheel.height - 1f
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, y, 0))
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, 10f, y - rows * row, 0))
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, 10f, y - rows * row, 0))
        Drive.idle(2)
    }
}

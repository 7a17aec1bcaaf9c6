package com.caltevan.driver.expand.quick

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.caltevan.driver.R
import com.caltevan.driver.host.Drive
import com.caltevan.driver.host.ServerRule
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The driver takes over an open shift (接班, from the intercity menu) and sees it in his history. */
@RunWith(RobolectricTestRunner::class)
class QuickShiftActivityTest {
    @get:Rule
    val server = ServerRule()

    /** Confirms the wheel popup on top (its first row). */
    private fun pickFirst() = Drive.touch(Drive.shown(R.id.popup_wheel_ensure))

    @Test
    fun driverAcceptsAShift() {
        Drive.loggedIn()
        val screen = Drive.open(QuickShiftActivity::class.java)
        Drive.click(screen, R.id.quick_shift_line)
        pickFirst() // 昆明-曲靖
        Drive.click(screen, R.id.quick_shift_time)
        pickFirst() // today's 15:00 shift, no driver yet
        Drive.click(screen, R.id.quick_shift)

        val shift = ServerRule.state().getAsJsonArray("shifts").map { it.asJsonObject }.first { it.get("dispatchBillNo").asString == "S0002" }
        assertEquals("D001", shift.get("driverNo").asString)
        Drive.frame()
        val record = screen.findViewById<RecyclerView>(R.id.quick_shift_records).getChildAt(0)
        assertEquals(LocalDate.now().toString().substring(5) + " 15:00", record.findViewById<TextView>(R.id.widget_choice_content).text.toString())
    }
}

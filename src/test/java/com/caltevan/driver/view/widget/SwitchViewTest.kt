package com.caltevan.driver.view.widget

import android.view.View
import com.caltevan.driver.R
import com.caltevan.driver.expand.hailing.HailingSet
import com.caltevan.driver.host.Drive
import com.caltevan.driver.host.ServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The order settings' switches hold what the server sent; a tap turns one, saving sends the states. */
@RunWith(RobolectricTestRunner::class)
class SwitchViewTest {
    @get:Rule
    val server = ServerRule()

    @Test
    fun switchesKeepServerStateUntilTapped() {
        Drive.loggedIn()
        val set = Drive.open(HailingSet::class.java) // as the hailing tab's settings button starts it
        val normal = set.findViewById<SwitchView>(R.id.online_set_switch)
        val reserve = set.findViewById<SwitchView>(R.id.online_set_pre_switch)
        assertTrue(normal.isSelected && reserve.isSelected) // the seed: both kinds of order taken

        Drive.touch(normal.findViewById(com.caltevan.lib.R.id.widget_switch_track))
        assertFalse(normal.isSelected)
        Drive.click(set, R.id.online_set_save)

        val me = ServerRule.state().getAsJsonArray("drivers").map { it.asJsonObject }
            .first { it["telephone"].asString == Drive.PHONE }
        assertEquals("0", me["receiveNormal"].asString)
        assertEquals("1", me["receiveReserve"].asString)
    }
}

/*
 * Opens the statistics centre, taps its title to list the driver's businesses, and picks one other
 * than the one shown. It checks that the title follows the choice and the popup closes, then that
 * the title's back view finishes the screen. The test never hard-codes the default business.
 */
package com.caltevan.driver.view.widget

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.caltevan.driver.R
import com.caltevan.driver.host.Drive
import com.caltevan.driver.host.ServerRule
import com.caltevan.driver.main.personal.StatisticalActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The statistics centre's title: a tap lists the driver's businesses, the chosen one becomes the title; back leaves. */
@RunWith(RobolectricTestRunner::class)
class TitleTest {
    @get:Rule
    val server = ServerRule()

    @Test
    fun titleChoosesBusinessAndBackLeaves() {
        Drive.loggedIn()
        val screen = Drive.open(StatisticalActivity::class.java)
        val title = screen.findViewById<Title>(R.id.statistical_title)
        // Recorded before the tap, so a different business can be picked below.
        val shown = title.titleView.text.toString()

        Drive.click(screen, R.id.statistical_title)
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        val list = popup.contentView.findViewById<RecyclerView>(R.id.popup_bubble_list)
        // Reads only laid-out rows; all four must be on screen for the size check.
        val names = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.item_bubble_name).text.toString() }
        assertEquals(4, names.size) // six businesses less designated driving and the bus
        assertTrue(shown in names)
        // The first name unlike the shown one; with four names and the shown one among them, one
        // always exists.
        val other = names.indexOfFirst { it != shown }
        Drive.tapRow(list, other)
        assertEquals(names[other], title.titleView.text.toString())
        assertFalse(popup.isShowing)

        // The back view belongs to the Title widget, and a click on it ends the activity.
        Drive.click(screen, R.id.widget_title_back)
        assertTrue(screen.isFinishing)
    }
}

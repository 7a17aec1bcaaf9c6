/*
 * Builds the splash activity through its whole start-up under Robolectric, drains the main looper,
 * then checks that the latest dialog is showing.
 */
package com.caltevan.driver.main.home

import android.os.Looper
import com.caltevan.driver.host.ServerRule
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The launcher starts: on a first run the splash asks for the privacy consent. */
@RunWith(RobolectricTestRunner::class)
class SplashTest {
    @get:Rule
    val server = ServerRule()

    @Test
    fun firstRunAsksForConsent() {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        // Runs work the splash posted during start-up, so a dialog it shows later is up before the
        // check.
        shadowOf(Looper.getMainLooper()).idle()
        // A null dialog gives null here, so the test fails instead of throwing.
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing == true)
    }
}

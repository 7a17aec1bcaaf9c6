/*
 * Two password-login cases through Drive: the stored password reaches MainActivity, and a wrong
 * one opens no next screen.
 */
package com.caltevan.driver.main.account

import com.caltevan.driver.host.Drive
import com.caltevan.driver.host.ServerRule
import com.caltevan.driver.main.home.MainActivity
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The driver logs in with phone and password, as from the splash screen. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @get:Rule
    val server = ServerRule()

    @Test
    fun passwordLoginOpensMainScreen() {
        assertTrue(Drive.loggedIn() is MainActivity)
    }

    @Test
    fun wrongPasswordStaysOnLogin() {
        // Uses Drive.PHONE with a password the server does not accept for it.
        Drive.login(Drive.PHONE, "654321")
        assertNull(Drive.next())
    }
}

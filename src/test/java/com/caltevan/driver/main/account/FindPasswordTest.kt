/*
 * Walks the reset flow screen by screen: from login to FindPassword with phone and SMS code, then
 * to SetPassword with the new password typed twice, and back to login. The result is checked
 * twice: in the server state that storedPassword reads, and by a real login with the new password.
 */
package com.caltevan.driver.main.account

import android.widget.EditText
import com.caltevan.driver.R
import com.caltevan.driver.host.Drive
import com.caltevan.driver.host.ServerRule
import com.caltevan.driver.main.home.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The driver resets a forgotten password from the login screen; the new one logs in. */
@RunWith(RobolectricTestRunner::class)
class FindPasswordTest {
    @get:Rule
    val server = ServerRule()

    /**
     * Finds the driver in the server state's drivers array whose telephone is Drive.PHONE and
     * returns his password. first throws if no driver has that phone.
     */
    private fun storedPassword() = ServerRule.state().getAsJsonArray("drivers").map { it.asJsonObject }
        .first { it.get("telephone").asString == Drive.PHONE }.get("password").asString

    @Test
    fun forgottenPasswordIsResetAndLogsIn() {
        Drive.phone()
        val login = Drive.open(LoginActivity::class.java)
        Drive.click(login, R.id.account_find_password)
        val find = Drive.next() as FindPassword
        find.findViewById<EditText>(R.id.find_input_phone).setText(Drive.PHONE)
        Drive.idle()
        Drive.click(find, R.id.find_click_get)
        // The code is fetched for the "reset_password" purpose, after find_click_get has asked for
        // one.
        find.findViewById<EditText>(R.id.find_input_code).setText(ServerRule.sms(Drive.PHONE, "reset_password"))
        Drive.idle()
        Drive.click(find, R.id.find_password_click)
        val set = Drive.next() as SetPassword
        set.findViewById<EditText>(R.id.new_password_input).setText("abc789")
        set.findViewById<EditText>(R.id.new_password_again).setText("abc789")
        Drive.click(set, R.id.new_password_click)
        // Comparing class names lets a null next screen fail the assertion instead of throwing.
        assertEquals(LoginActivity::class.java.name, Drive.next()?.javaClass?.name)
        assertEquals("abc789", storedPassword())
        assertTrue(Drive.loggedIn(Drive.PHONE, "abc789") is MainActivity)
    }
}

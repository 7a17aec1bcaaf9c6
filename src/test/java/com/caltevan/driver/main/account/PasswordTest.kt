package com.caltevan.driver.main.account

import android.content.Intent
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

/** The driver resets a forgotten password, or changes it while logged in; the new one logs in. */
@RunWith(RobolectricTestRunner::class)
class PasswordTest {
    @get:Rule
    val server = ServerRule()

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
        find.findViewById<EditText>(R.id.find_input_code).setText(ServerRule.sms(Drive.PHONE, "reset_password"))
        Drive.idle()
        Drive.click(find, R.id.find_password_click)
        val set = Drive.next() as SetPassword
        set.findViewById<EditText>(R.id.new_password_input).setText("abc789")
        set.findViewById<EditText>(R.id.new_password_again).setText("abc789")
        Drive.click(set, R.id.new_password_click)
        assertEquals(LoginActivity::class.java.name, Drive.next()?.javaClass?.name)
        assertEquals("abc789", storedPassword())
        assertTrue(Drive.loggedIn(Drive.PHONE, "abc789") is MainActivity)
    }

    @Test
    fun changedPasswordLogsIn() {
        val main = Drive.loggedIn()
        val change = Drive.open(ChangePassword::class.java, Intent(main, ChangePassword::class.java))
        change.findViewById<EditText>(R.id.change_password_old).setText(Drive.PASSWORD)
        change.findViewById<EditText>(R.id.change_password_input).setText("xyz456")
        change.findViewById<EditText>(R.id.change_password_again).setText("xyz456")
        Drive.click(change, R.id.change_password_click)
        assertEquals("xyz456", storedPassword())
        assertTrue(Drive.next() is LoginActivity)
        assertTrue(Drive.loggedIn(Drive.PHONE, "xyz456") is MainActivity)
    }
}

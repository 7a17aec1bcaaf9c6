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

/** The driver binds a new phone number (personal menu "我的手机") and logs in with it. */
@RunWith(RobolectricTestRunner::class)
class ChangePhoneTest {
    @get:Rule
    val server = ServerRule()

    @Test
    fun newPhoneIsStoredAndLogsIn() {
        val main = Drive.loggedIn()
        val change = Drive.open(ChangePhone::class.java, Intent(main, ChangePhone::class.java))
        change.findViewById<EditText>(R.id.change_phone_input).setText("13900000009")
        Drive.click(change, R.id.change_phone_get)
        change.findViewById<EditText>(R.id.change_code_input).setText(ServerRule.sms("13900000009", "change_binding_phone"))
        Drive.click(change, R.id.change_phone_click)
        val driver = ServerRule.state().getAsJsonArray("drivers").map { it.asJsonObject }.first { it.get("driverNo").asString == "D001" }
        assertEquals("13900000009", driver.get("telephone").asString)
        assertTrue(Drive.next() is LoginActivity)
        assertTrue(Drive.loggedIn("13900000009", Drive.PASSWORD) is MainActivity)
    }
}

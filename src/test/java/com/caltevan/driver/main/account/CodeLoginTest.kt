/*
 * Tests the SMS-code login. codeSent prepares the login screen: it picks the code tab, types the
 * phone and asks for a code. loginWith types a code, submits it and accepts the consent dialog if
 * one is showing. Each test then checks which screen comes next. The right code is read from
 * ServerRule.sms for Drive.PHONE and the purpose "dynamic_login".
 */
package com.caltevan.driver.main.account

import android.view.View
import android.widget.EditText
import com.caltevan.driver.R
import com.caltevan.driver.host.Drive
import com.caltevan.driver.host.ServerRule
import com.caltevan.driver.main.home.MainActivity
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The driver logs in with an SMS code on the login screen's second tab. */
@RunWith(RobolectricTestRunner::class)
class CodeLoginTest {
    @get:Rule
    val server = ServerRule()

    /** The login screen on its code tab, the phone typed and a code asked for. */
    private fun codeSent(): LoginActivity {
        Drive.phone()
        val login = Drive.open(LoginActivity::class.java)
        // Tab index 1 is the code tab. getTabAt returns null past the tab count, so the !! fails
        // at once if the layout loses that tab.
        Drive.touch(login.findViewById<TabLayout>(R.id.login_tab_layout).getTabAt(1)!!.view)
        Drive.frame() // the pager turns to the code page
        login.findViewById<EditText>(R.id.code_input_phone).setText(Drive.PHONE)
        Drive.idle()
        Drive.click(login, R.id.code_click_get)
        return login
    }

    private fun loginWith(login: LoginActivity, code: String) {
        login.findViewById<EditText>(R.id.code_input_code).setText(code)
        Drive.idle()
        Drive.click(login, R.id.code_click_login)
        // The dialog is touched only when one is showing, so a run where no consent is asked still
        // passes.
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(R.id.tv_ensure)?.let { Drive.touch(it) } // "同意并登录"
    }

    @Test
    fun smsCodeLoginOpensMainScreen() {
        val login = codeSent()
        loginWith(login, ServerRule.sms(Drive.PHONE, "dynamic_login"))
        assertTrue(Drive.next() is MainActivity)
    }

    @Test
    fun wrongCodeShowsMessageAndTheRightOneStillLogsIn() {
        val login = codeSent()
        val shown = ShadowToast.shownToastCount()
        val right = ServerRule.sms(Drive.PHONE, "dynamic_login")
        // Adding one modulo a million keeps six digits and always differs from the right code. For
        // example, 123456 gives 123457, and 999999 wraps to 000000.
        loginWith(login, String.format("%06d", (right.toInt() + 1) % 1_000_000)) // the server refuses it
        assertEquals(shown + 1, ShadowToast.shownToastCount())
        assertEquals("验证码错误", Drive.toast())
        // Drive.next gives nothing after the refused code, so the driver stays on this login
        // screen, and the same screen then takes the right code.
        assertNull(Drive.next())
        loginWith(login, right)
        assertTrue(Drive.next() is MainActivity)
    }
}

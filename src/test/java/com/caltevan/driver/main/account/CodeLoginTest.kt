package com.caltevan.driver.main.account

import android.view.View
import android.widget.EditText
import android.widget.TextView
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
        login.findViewById<TabLayout>(R.id.login_tab_layout).getTabAt(1)!!.select()
        login.findViewById<EditText>(R.id.code_input_phone).setText(Drive.PHONE)
        Drive.idle()
        Drive.click(login, R.id.code_click_get)
        return login
    }

    private fun loginWith(login: LoginActivity, code: String) {
        login.findViewById<EditText>(R.id.code_input_code).setText(code)
        Drive.idle()
        Drive.click(login, R.id.code_click_login)
        ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tv_ensure)?.performClick() // "同意并登录"
        Drive.idle()
    }

    private fun toast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.custom_toast_text)?.text?.toString()

    @Test
    fun smsCodeLoginOpensMainScreen() {
        val login = codeSent()
        loginWith(login, ServerRule.sms(Drive.PHONE, "dynamic_login"))
        assertTrue(Drive.next() is MainActivity)
    }

    @Test
    fun emptyOrWrongCodeShowsMessage() {
        val login = codeSent()
        loginWith(login, "")
        assertEquals(login.getString(R.string.code_login_error), toast())
        val shown = ShadowToast.shownToastCount()
        loginWith(login, "000000") // the server refuses it
        assertEquals(shown + 1, ShadowToast.shownToastCount())
        assertEquals("验证码错误", toast())
        assertNull(Drive.next())
    }
}

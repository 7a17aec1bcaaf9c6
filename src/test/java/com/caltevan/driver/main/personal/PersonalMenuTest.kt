/*
 * Tests the account actions on the personal card. personalCard logs in, clicks the title back icon
 * and takes the latest popup window as the card. tapRow finds a row by its title in a
 * BaseQuickAdapter list and taps it by position. settings builds on both to reach SetActivity.
 * Results are checked in D001's server record through Drive.driver, and by logging in again with
 * the new phone or password. codeFor sends its own request with a given token to compare the
 * session before and after logout.
 */
package com.caltevan.driver.main.personal

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.caltevan.driver.MyApplication
import com.caltevan.driver.R
import com.caltevan.driver.data.Code
import com.caltevan.driver.data.entity.manager.DbLoginDao
import com.caltevan.driver.host.Drive
import com.caltevan.driver.host.ServerRule
import com.caltevan.driver.main.account.ChangePassword
import com.caltevan.driver.main.account.ChangePhone
import com.caltevan.driver.main.account.LoginActivity
import com.caltevan.driver.main.account.ProfileActivity
import com.caltevan.driver.main.account.TieCardActivity
import com.caltevan.driver.main.account.presenter.SetPresenter
import com.caltevan.driver.main.home.MainActivity
import com.caltevan.driver.main.home.presenter.MainPresenter
import com.chad.library.adapter.base.BaseQuickAdapter
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The account jobs of the personal card (main screen, title back icon): profile, phone, and the settings
 * rows (change password, bank card, log out), each reached as the driver reaches it.
 */
@RunWith(RobolectricTestRunner::class)
class PersonalMenuTest {
    @get:Rule
    val server = ServerRule()

    /**
     * Each call re-reads the most recent popup window, so call it after the action that opens the
     * popup.
     */
    private fun popup(): View = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView

    /** Taps, with a finger, the row of [list] titled [title]. */
    private fun tapRow(list: RecyclerView, title: String) = Drive.tapRow(list, (list.adapter as BaseQuickAdapter<*, *>).data.indexOfFirst {
        title == (it as? MainPresenter.PersonalInfo)?.title || title == (it as? SetPresenter.SetInfo)?.title
    })

    /** Logged in, the personal card open over the main screen. */
    private fun personalCard(): View {
        val main = Drive.loggedIn()
        Drive.click(main, R.id.main_title_back)
        return popup()
    }

    /** The settings screen (personal card → "设置"), and its row [title] tapped. */
    private fun settings(title: String? = null): SetActivity {
        // The settings row sits in the personal card's list, so the card is opened first.
        tapRow(personalCard().findViewById(R.id.personal_list), "设置")
        val set = Drive.next() as SetActivity
        // With no title the test stays on the settings screen itself, which logoutEndsTheSession
        // needs.
        if (title != null) tapRow(set.findViewById(R.id.set_list), title)
        return set
    }

    @Test
    fun profileShowsDriverData() {
        Drive.touch(personalCard().findViewById(R.id.personal_info))
        val profile = Drive.next() as ProfileActivity
        val rows = Drive.texts(profile.findViewById(R.id.driver_list))
        // containsAll ignores order and extra rows. The phone is expected masked, and the rows are
        // printed if the check fails.
        assertTrue(rows.toString(), rows.containsAll(listOf("张师傅", "138****0001", "云A12345", "示例运力公司")))
        assertEquals("400-000-0000", profile.findViewById<TextView>(R.id.driver_call).text.toString())
    }

    @Test
    fun newPhoneIsStoredAndLogsIn() {
        // The phone row's title is taken from the app's string resource, so it matches the row the
        // card shows.
        tapRow(personalCard().findViewById(R.id.personal_list), MyApplication.getInstance().getString(R.string.my_phone))
        val change = Drive.next() as ChangePhone
        change.findViewById<EditText>(R.id.change_phone_input).setText("13900000009")
        Drive.click(change, R.id.change_phone_get)
        // The SMS code is fetched for the new number with the "change_binding_phone" purpose.
        change.findViewById<EditText>(R.id.change_code_input).setText(ServerRule.sms("13900000009", "change_binding_phone"))
        Drive.click(change, R.id.change_phone_click)
        // The server now holds the new number for D001. The app goes back to login, and the new
        // number with the unchanged password logs in.
        assertEquals("13900000009", Drive.driver("D001").get("telephone").asString)
        assertTrue(Drive.next() is LoginActivity)
        assertTrue(Drive.loggedIn("13900000009", Drive.PASSWORD) is MainActivity)
    }

    @Test
    fun changedPasswordLogsIn() {
        settings("修改密码")
        val change = Drive.next() as ChangePassword
        change.findViewById<EditText>(R.id.change_password_old).setText(Drive.PASSWORD)
        change.findViewById<EditText>(R.id.change_password_input).setText("xyz456")
        change.findViewById<EditText>(R.id.change_password_again).setText("xyz456")
        Drive.click(change, R.id.change_password_click)
        assertEquals("xyz456", Drive.driver("D001").get("password").asString)
        assertTrue(Drive.next() is LoginActivity)
        assertTrue(Drive.loggedIn(Drive.PHONE, "xyz456") is MainActivity)
    }

    @Test
    fun boundCardIsStoredAndShown() {
        settings("绑定银行卡")
        val tie = Drive.next() as TieCardActivity
        Drive.click(tie, R.id.bank_choice)
        Drive.touch(popup().findViewById(R.id.popup_wheel_ensure)) // the first bank on the wheel
        tie.findViewById<EditText>(R.id.tie_card_name).setText("张师傅")
        tie.findViewById<EditText>(R.id.tie_card_number).setText("6222020200112233445")
        Drive.click(tie, R.id.tie_card_click)
        // Submitting brings up a confirmation popup, and its ensure button is touched before the
        // server record is read.
        Drive.touch(popup().findViewById(R.id.popup_tie_card_ensure))
        val bank = Drive.driver("D001").getAsJsonObject("bank")
        assertEquals("中国工商银行", bank.get("bankName").asString)
        assertEquals("6222020200112233445", bank.get("bankAccountNo").asString)
        // A new TieCardActivity built from the same intent still shows the bound number.
        val again = Drive.open(TieCardActivity::class.java, tie.intent)
        assertEquals("6222020200112233445", again.findViewById<TextView>(R.id.tie_card_number).text.toString())
    }

    /** The result code the server gives a call made with [token]. */
    private fun codeFor(token: String): String {
        // changeWorkState for vehicle V001 is used as a call the server answers according to the
        // token; only the head's code is read.
        val body = """{"head":{"method":"changeWorkState","token":"$token"},"body":{"vehicleNo":"V001"}}"""
        val request = Request.Builder().url("https://service-a.example/driver_app/driver")
            .post(RequestBody.create(MediaType.get("application/json; charset=utf-8"), body)).build()
        OkHttpClient().newCall(request).execute().use {
            // use closes the response after the body is read. The code is returned as a string and
            // compared with Code constants.
            return JSONObject(it.body()!!.string()).getJSONObject("head").getString("code")
        }
    }

    @Test
    fun logoutEndsTheSession() {
        val set = settings()
        val token = MyApplication.getInstance().token
        // Before logout the token still works. After the confirmation the same token draws
        // TOKEN_OUT, so the logout reached the server as well as the local login state that
        // DbLoginDao reports.
        assertEquals(Code.SUCCESS, codeFor(token))
        Drive.click(set, R.id.set_exit_login)
        Drive.touch(popup().findViewById(R.id.popup_text_right)) // confirm
        assertEquals(Code.TOKEN_OUT, codeFor(token))
        assertFalse(DbLoginDao.getInstance().isLogin())
        assertTrue(Drive.next() is LoginActivity)
        assertTrue(Drive.loggedIn("13800000002", "654321") is MainActivity) // another driver logs in on the phone
    }
}

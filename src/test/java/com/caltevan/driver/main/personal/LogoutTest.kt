package com.caltevan.driver.main.personal

import android.content.Intent
import android.view.View
import com.caltevan.driver.MyApplication
import com.caltevan.driver.R
import com.caltevan.driver.data.Code
import com.caltevan.driver.data.entity.manager.DbLoginDao
import com.caltevan.driver.host.Drive
import com.caltevan.driver.host.ServerRule
import com.caltevan.driver.main.account.LoginActivity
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

/** The driver logs out in the settings ("退出登录"): the server forgets his token, the app shows the login. */
@RunWith(RobolectricTestRunner::class)
class LogoutTest {
    @get:Rule
    val server = ServerRule()

    /** The result code the server gives a call made with [token]. */
    private fun codeFor(token: String): String {
        val body = """{"head":{"method":"changeWorkState","token":"$token"},"body":{"vehicleNo":"V001"}}"""
        val request = Request.Builder().url("https://service-a.example/driver_app/driver")
            .post(RequestBody.create(MediaType.get("application/json; charset=utf-8"), body)).build()
        OkHttpClient().newCall(request).execute().use {
            return JSONObject(it.body()!!.string()).getJSONObject("head").getString("code")
        }
    }

    @Test
    fun logoutEndsTheSession() {
        val main = Drive.loggedIn()
        val token = MyApplication.getInstance().token
        assertEquals(Code.SUCCESS, codeFor(token))
        val set = Drive.open(SetActivity::class.java, Intent(main, SetActivity::class.java))
        Drive.click(set, R.id.set_exit_login)
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
            .findViewById<View>(R.id.popup_text_right).performClick() // confirm
        Drive.idle()
        assertEquals(Code.TOKEN_OUT, codeFor(token))
        assertFalse(DbLoginDao.getInstance().isLogin())
        assertTrue(Drive.next() is LoginActivity)
    }
}

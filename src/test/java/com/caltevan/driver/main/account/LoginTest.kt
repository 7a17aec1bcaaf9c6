package com.caltevan.driver.main.account

import android.Manifest
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.caltevan.driver.R
import com.caltevan.driver.host.ServerRule
import com.caltevan.driver.main.home.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The driver logs in with phone and password, as from the splash screen. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @get:Rule
    val server = ServerRule()

    private fun login(phone: String, password: String): LoginActivity {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.account_input_name).setText(phone)
        activity.findViewById<EditText>(R.id.account_input_password).setText(password)
        idle()
        activity.findViewById<View>(R.id.account_click_login).performClick()
        idle()
        // first login: the privacy consent dialog, "同意并登录"
        ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tv_ensure)?.performClick()
        idle()
        return activity
    }

    private fun idle() {
        repeat(30) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    @Test
    fun passwordLoginOpensMainScreen() {
        val activity = login("13800000001", "123456")
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }

    @Test
    fun wrongPasswordStaysOnLogin() {
        val activity = login("13800000001", "654321")
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}

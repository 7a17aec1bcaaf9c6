package com.caltevan.driver.main.account

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.caltevan.driver.R
import com.caltevan.driver.host.Drive
import com.caltevan.driver.host.ServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The driver opens the profile (personal card header, or settings "个人资料"): the server's data for him. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    @get:Rule
    val server = ServerRule()

    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else listOfNotNull((v as? TextView)?.text?.toString())

    @Test
    @Config(qualifiers = "h900dp") // all four rows on screen
    fun profileShowsDriverData() {
        val main = Drive.loggedIn()
        val profile = Drive.open(ProfileActivity::class.java, Intent(main, ProfileActivity::class.java))
        val rows = texts(profile.findViewById(R.id.driver_list))
        assertTrue(rows.toString(), rows.containsAll(listOf("张师傅", "138****0001", "云A12345", "示例运力公司")))
        assertEquals("400-000-0000", profile.findViewById<TextView>(R.id.driver_call).text.toString())
    }
}

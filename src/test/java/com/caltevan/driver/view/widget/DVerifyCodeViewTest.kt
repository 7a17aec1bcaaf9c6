package com.caltevan.driver.view.widget

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.caltevan.driver.R
import com.caltevan.driver.expand.hailing.HailingCheckVerify
import com.caltevan.driver.host.Drive
import com.caltevan.driver.host.ServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The driver checks the passenger before boarding: the last four digits of the passenger's phone. */
@RunWith(RobolectricTestRunner::class)
class DVerifyCodeViewTest {
    @get:Rule
    val server = ServerRule()

    @Test
    fun completedCodeMustMatchPassengerTail() {
        // As HailingCheckVerify.show builds it from the trip screen
        val intent = Intent(RuntimeEnvironment.getApplication(), HailingCheckVerify::class.java)
            .putExtra(HailingCheckVerify.ARGUMENT_CONTACT_PHONE, "13812345678")
        Drive.phone()
        val screen = Drive.open(HailingCheckVerify::class.java, intent)
        val code = screen.findViewById<DVerifyCodeView>(R.id.v_hailing_check_edit)
        val error = screen.findViewById<View>(R.id.tv_hailing_check_error)
        val boxes = code.getChildAt(0) as ViewGroup
        fun shown() = (0 until boxes.childCount).joinToString("") { (boxes.getChildAt(it) as TextView).text }

        assertEquals("56", shown()) // the two digits of the hint are filled in
        assertEquals(View.GONE, error.visibility)

        code.editView.append("79") // a wrong tail: the error line, the screen stays
        assertEquals("5679", shown())
        assertEquals(View.VISIBLE, error.visibility)
        assertFalse(screen.isFinishing)

        code.editView.text.delete(3, 4) // editing hides it again
        assertEquals(View.GONE, error.visibility)
        code.editView.append("8")
        assertTrue(screen.isFinishing)
        assertEquals(3, shadowOf(screen).resultCode)
    }
}

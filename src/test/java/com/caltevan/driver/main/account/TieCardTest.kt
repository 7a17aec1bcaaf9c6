package com.caltevan.driver.main.account

import android.content.Intent
import android.widget.TextView
import com.caltevan.driver.R
import com.caltevan.driver.host.Drive
import com.caltevan.driver.host.ServerRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The driver binds a bank card (settings "绑定银行卡"); the screen shows it when opened again. */
@RunWith(RobolectricTestRunner::class)
class TieCardTest {
    @get:Rule
    val server = ServerRule()

    private fun popupClick(id: Int) {
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<TextView>(id).performClick()
        Drive.idle()
    }

    @Test
    fun boundCardIsStoredAndShown() {
        val main = Drive.loggedIn()
        val tie = Drive.open(TieCardActivity::class.java, Intent(main, TieCardActivity::class.java))
        Drive.click(tie, R.id.bank_choice)
        popupClick(R.id.popup_wheel_ensure) // the first bank on the wheel
        tie.findViewById<TextView>(R.id.tie_card_name).text = "张师傅"
        tie.findViewById<TextView>(R.id.tie_card_number).text = "6222020200112233445"
        Drive.click(tie, R.id.tie_card_click)
        popupClick(R.id.popup_tie_card_ensure)
        val bank = ServerRule.state().getAsJsonArray("drivers").map { it.asJsonObject }
            .first { it.get("driverNo").asString == "D001" }.getAsJsonObject("bank")
        assertEquals("中国工商银行", bank.get("bankName").asString)
        assertEquals("6222020200112233445", bank.get("bankAccountNo").asString)
        val again = Drive.open(TieCardActivity::class.java, Intent(main, TieCardActivity::class.java))
        assertEquals("6222020200112233445", again.findViewById<TextView>(R.id.tie_card_number).text.toString())
    }
}

package com.caltevan.driver.expand.quick

import android.Manifest
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.caltevan.driver.R
import com.caltevan.driver.expand.hire.businessList
import com.caltevan.driver.host.Drive
import com.caltevan.driver.host.ServerRule
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The intercity tab of the main screen: today's shifts of the driver and what he does with each. */
@RunWith(RobolectricTestRunner::class)
class QuickFragmentTest {
    @get:Rule
    val server = ServerRule()

    /** Logs in and picks the intercity tab; the shift list of today is on screen. */
    private fun quickTab(): RecyclerView = businessList(QuickFragment::class.java, "城际快车", R.id.quick_list)

    /** A view of the first shift's row. */
    private fun row(list: RecyclerView, id: Int): TextView {
        Drive.frame() // the list lays out its rows
        return requireNotNull(list.getChildAt(0)) { "no row on screen" }.findViewById(id)
    }

    private fun shift(no: String) = ServerRule.state().getAsJsonArray("shifts").map { it.asJsonObject }
        .first { it.get("dispatchBillNo").asString == no }

    @Test
    fun shiftGoesThroughItsStates() {
        val quick = quickTab()
        assertEquals("待发车", row(quick, R.id.quick_list_state).text.toString())
        for (state in listOf("taking", "driving", "finish")) {
            Drive.touch(row(quick, R.id.quick_start_click))
            assertEquals(state, shift("S0001").get("state").asString)
        }
        assertEquals("已完成", row(quick, R.id.quick_list_state).text.toString())
    }

    @Test
    fun driverLocksSeats() {
        val quick = quickTab()
        Drive.touch(row(quick, R.id.tv_lock_seat))
        repeat(2) { Drive.touch(Drive.shown(R.id.iv_add)) }
        Drive.touch(Drive.shown(R.id.tv_confirm))
        assertEquals(2, shift("S0001").get("locked").asInt)
        assertEquals("已售 3/7　|　锁票 2", row(quick, R.id.tv_shift_info).text.toString())
    }

    @Test
    fun passengersOfShift() {
        val quick = quickTab()
        Drive.touch(row(quick, R.id.quick_list_time))
        val orders = Drive.next() as QuickOrderActivity
        Drive.frame()
        val first = orders.findViewById<RecyclerView>(R.id.quick_order_list).getChildAt(0)
        assertEquals("13900000011 (2人)", first.findViewById<TextView>(R.id.item_quick_order_phone).text.toString())
    }

    @Test
    fun stopMapShowsPickUpThenDropOffPoints() {
        val quick = quickTab()
        Drive.touch(row(quick, R.id.quick_passenger_text))
        val map = Drive.next() as QuickLocationActivity
        assertEquals("昆明火车站", map.findViewById<TextView>(R.id.tv_address).text.toString())
        Drive.click(map, R.id.tv_down)
        assertEquals("曲靖汽车客运站", map.findViewById<TextView>(R.id.tv_address).text.toString())
    }

    @Test
    fun ticketExtensionShowsItsQrCodeAndCloses() {
        val quick = quickTab()
        Drive.touch(row(quick, R.id.tv_ticket_extension))
        val code = Drive.shown<ImageView>(R.id.qr_pay_image_extension)
        repeat(20) { // loaded from the link the server gave; the loader hands its results on after a delay
            if (code.drawable == null) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
                Drive.idle(2)
            }
        }
        assertNotNull(code.drawable)
        Drive.touch(code.rootView.findViewById<View>(R.id.tv_ticket_close))
        assertFalse(code.isShown)
    }

    /** The ID-card reader (OCR) answers with a failure here; the driver then checks the card number by hand. */
    @Test
    fun verifyTicketByHand() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val list = quickTab()
        fun readCard(idNum: String) { // the ID-card reader's dialog, as a finger fills it in
            Drive.touch(row(list, R.id.tv_verify_ticket))
            Drive.shown<EditText>(android.R.id.edit).setText(idNum)
            Drive.touch(Drive.shown(android.R.id.button1))
        }
        readCard("")
        assertEquals("身份证识别失败", Drive.toast())
        readCard("530102199001011111")
        val verify = Drive.next() as QuickOrderVerify
        assertEquals("该乘客已通过验证！", verify.findViewById<TextView>(R.id.tv_result).text.toString())
        assertEquals("赵一", verify.findViewById<TextView>(R.id.tv_passenger_name).text.toString())
        readCard("530102198704044444") // not on this shift
        assertEquals("该乘客未通过验证！", (Drive.next() as QuickOrderVerify).findViewById<TextView>(R.id.tv_result).text.toString())
    }
}

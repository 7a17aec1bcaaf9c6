package com.caltevan.driver.expand.quick

import android.Manifest
import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import android.view.View
import android.view.WindowManagerGlobal
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.caltevan.driver.R
import com.caltevan.driver.expand.quick.presenter.QuickPresenter
import com.caltevan.driver.host.Drive
import com.caltevan.driver.main.BaseFragment
import com.caltevan.driver.host.ServerRule
import com.caltevan.driver.main.home.MainActivity
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import org.robolectric.annotation.Config

/** The intercity tab of the main screen: today's shifts of the driver and what he does with each. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp") // a phone's screen: the list below the date and filters has room for a row
class QuickFragmentTest {
    @get:Rule
    val server = ServerRule()

    /** Logs in and picks the intercity tab; the shift list of today is on screen. */
    private fun quickTab(): QuickFragment {
        val main = Drive.loggedIn() as MainActivity
        val tabs = main.findViewById<TabLayout>(R.id.tab_widget_layout)
        val tab = (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }
            .first { it.customView?.findViewById<TextView>(R.id.tab_driver_more_title)?.text == "城际快车" }
        tab.select()
        Drive.idle()
        return main.supportFragmentManager.fragments.filterIsInstance<QuickFragment>().single()
    }

    /** A view of the first shift's row. */
    private fun row(fragment: QuickFragment, id: Int): TextView {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) // a frame: the list lays out its rows
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.quick_list)
        return requireNotNull(list.getChildAt(0)) { "no row on screen" }.findViewById(id)
    }

    /** A finger taps [v] in a row of the list (the list reads taps from its touch events, as on a phone). */
    private fun tap(v: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // a pause since the last tap: no double tap
        Drive.touch(v)
    }

    private fun shift(no: String) = ServerRule.state().getAsJsonArray("shifts").map { it.asJsonObject }
        .first { it.get("dispatchBillNo").asString == no }

    /** The topmost window (a popup over the screen). */
    private fun top(): View = WindowManagerGlobal.getInstance().windowViews.last()

    @Test
    fun shiftGoesThroughItsStates() {
        val quick = quickTab()
        assertEquals("待发车", row(quick, R.id.quick_list_state).text.toString())
        for (state in listOf("taking", "driving", "finish")) {
            tap(row(quick, R.id.quick_start_click))
            assertEquals(state, shift("S0001").get("state").asString)
        }
        assertEquals("已完成", row(quick, R.id.quick_list_state).text.toString())
    }

    @Test
    fun driverLocksSeats() {
        val quick = quickTab()
        tap(row(quick, R.id.tv_lock_seat))
        val popup = top()
        popup.findViewById<View>(R.id.iv_add).performClick()
        popup.findViewById<View>(R.id.iv_add).performClick()
        popup.findViewById<View>(R.id.tv_confirm).performClick()
        Drive.idle()
        assertEquals(2, shift("S0001").get("locked").asInt)
        assertEquals("已售 3/7　|　锁票 2", row(quick, R.id.tv_shift_info).text.toString())
    }

    @Test
    fun passengersOfShift() {
        val quick = quickTab()
        tap(row(quick, R.id.quick_list_time))
        val orders = Drive.next() as QuickOrderActivity
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val first = orders.findViewById<RecyclerView>(R.id.quick_order_list).getChildAt(0)
        assertEquals("13900000011 (2人)", first.findViewById<TextView>(R.id.item_quick_order_phone).text.toString())
    }

    @Test
    fun stopMapShowsPickUpThenDropOffPoints() {
        val quick = quickTab()
        tap(row(quick, R.id.quick_passenger_text))
        val map = Drive.next() as QuickLocationActivity
        assertEquals("昆明火车站", map.findViewById<TextView>(R.id.tv_address).text.toString())
        Drive.click(map, R.id.tv_down)
        assertEquals("曲靖汽车客运站", map.findViewById<TextView>(R.id.tv_address).text.toString())
    }

    @Test
    fun ticketExtensionShowsItsQrCode() {
        val quick = quickTab()
        tap(row(quick, R.id.tv_ticket_extension))
        val code = top().findViewById<ImageView>(R.id.qr_pay_image_extension)
        repeat(20) { // loaded from the link the server gave; the loader hands its results on after a delay
            if (code.drawable == null) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
                Drive.idle(2)
            }
        }
        assertNotNull(code.drawable)
    }

    /** The ID-card reader (OCR) answers with a failure here; the driver then checks the card number by hand. */
    @Test
    fun verifyTicketByHand() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val quick = quickTab()
        tap(row(quick, R.id.tv_verify_ticket))
        assertEquals("身份证识别失败", ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.custom_toast_text).text.toString())
        val presenter = BaseFragment::class.java.getDeclaredField("mPresenter").apply { isAccessible = true }.get(quick) as QuickPresenter
        presenter.reqVerify(quick.getDispatchBillNo(), "530102199001011111") // what the reader would have sent
        Drive.idle()
        val verify = Drive.next() as QuickOrderVerify
        assertEquals("该乘客已通过验证！", verify.findViewById<TextView>(R.id.tv_result).text.toString())
        assertEquals("赵一", verify.findViewById<TextView>(R.id.tv_passenger_name).text.toString())
        presenter.reqVerify(quick.getDispatchBillNo(), "530102198704044444") // not on this shift
        Drive.idle()
        assertEquals("该乘客未通过验证！", (Drive.next() as QuickOrderVerify).findViewById<TextView>(R.id.tv_result).text.toString())
    }
}

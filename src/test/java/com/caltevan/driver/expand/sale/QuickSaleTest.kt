package com.caltevan.driver.expand.sale

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.caltevan.driver.R
import com.caltevan.driver.host.Drive
import com.caltevan.driver.host.ServerRule
import com.caltevan.driver.host.WebEngine
import com.caltevan.driver.main.home.WebActivity
import com.caltevan.driver.view.widget.loopview.LoopView
import java.math.BigDecimal
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The driver sells a ticket on board: line, shift, points, passengers, phone, then the passenger pays by QR code. */
@RunWith(RobolectricTestRunner::class)
class QuickSaleTest {
    @get:Rule
    val server = ServerRule()

    /** The driver turns the wheel popup on top to row [position] and confirms it. */
    private fun wheel(position: Int = 0) {
        Drive.shown<LoopView>(R.id.popup_wheel_list).apply {
            // Robolectric's plain graphics measure no text height (the wheel's rows would be 0 high); a phone's font does
            LoopView::class.java.getDeclaredField("maxTextHeight").apply { isAccessible = true }.setInt(this, 40)
            setInitPosition(position)
        }
        Drive.touch(Drive.shown(R.id.popup_wheel_ensure))
    }

    /** The driver scrolls the sale form until [id] shows and taps it. */
    private fun tap(sale: QuickSale, id: Int) {
        val v = sale.findViewById<View>(id)
        v.requestRectangleOnScreen(Rect(0, 0, v.width, v.height), true)
        Drive.touch(v)
    }

    /** The screen [sale] asked for with a result: opened, [act] done there, its result handed back. */
    private fun <T : Activity> forResult(sale: Activity, cls: Class<T>, act: (T) -> Unit) {
        val screen = cls.cast(Drive.next())!!
        act(screen)
        Drive.result(screen, sale)
    }

    /** Taps the first point the point screen lists. */
    private fun firstPoint(screen: SaleLocationActivity) = Drive.tapRow(screen.findViewById(R.id.rv_content), 0)

    /** Adds a passenger of ticket type [type] (wheel row: 0 adult, 1 child) on the passenger screen. */
    private fun passenger(sale: QuickSale, add: Int, type: Int, name: String, card: String) {
        tap(sale, add)
        forResult(sale, AddTicketInfo::class.java) {
            Drive.click(it, R.id.cv_ticket_type)
            wheel(type)
            it.findViewById<EditText>(R.id.et_name).setText(name)
            it.findViewById<EditText>(R.id.et_card_no).setText(card)
            Drive.click(it, R.id.tv_confirm)
        }
    }

    /** Line, today's shift, first pick-up and drop-off points, one adult, the contact phone. */
    private fun fillSale(): QuickSale {
        Drive.loggedIn()
        val sale = Drive.open(QuickSale::class.java)
        tap(sale, R.id.quick_sale_line)
        wheel() // 昆明-曲靖; today's shift is chosen by itself
        tap(sale, R.id.quick_sale_on_point)
        forResult(sale, SaleLocationActivity::class.java) {
            Drive.frame()
            assertEquals(listOf("昆明火车站", "南屏街"), Drive.texts(it.findViewById(R.id.rv_content)).filterIndexed { i, _ -> i % 2 == 0 }) // the line's own points
            firstPoint(it)
        }
        tap(sale, R.id.quick_sale_off_point)
        forResult(sale, SaleLocationActivity::class.java, ::firstPoint)
        passenger(sale, R.id.tv_add_menu, 0, "李五", "11010519491231002X")
        sale.findViewById<EditText>(R.id.quick_sale_phone).setText("13900000099")
        return sale
    }

    private fun soldTicket() = ServerRule.state().getAsJsonArray("tickets").map { it.asJsonObject }.last()

    /** An adult and a child with 5 yuan off each ticket: the server charges what the screen showed. */
    @Test
    fun sellTicketPaidByQrCode() {
        val sale = fillSale()
        passenger(sale, R.id.tv_add_passenger, 1, "李小五", "530102201501010024")
        assertEquals(2, sale.findViewById<RecyclerView>(R.id.rv_content).adapter!!.itemCount)
        sale.findViewById<EditText>(R.id.et_discount).setText("5")
        Drive.idle()
        assertEquals("￥60", Drive.text(sale, R.id.quick_sale_price)) // 45 - 5, and half of that for the child
        tap(sale, R.id.quick_sale_submit)

        val pay = Drive.next() as SalePayQr
        assertEquals("￥60.00", pay.findViewById<TextView>(R.id.qr_pay_money).text.toString())
        assertEquals(0, BigDecimal("60").compareTo(BigDecimal(soldTicket().get("price").asString)))
        URL(pay.mSubmit!!.qrLink).readText() // the passenger scans the code and pays
        ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.SECONDS) // the next poll of the result
        Drive.idle()
        val result = Drive.next() as SalePayResult
        assertEquals("支付成功", result.findViewById<TextView>(R.id.pay_state_text).text.toString())

        val ticket = soldTicket()
        assertEquals("S0001", ticket.get("dispatchBillNo").asString)
        assertEquals("1", ticket.get("paid").asString)
        assertEquals("李五", ticket.getAsJsonArray("passengers")[0].asJsonObject.get("passengerName").asString)
    }

    @Test
    fun sellTicketPaidThroughH5Cashier() {
        val sale = fillSale()
        tap(sale, R.id.quick_sale_way)
        wheel(1) // 代客支付
        assertEquals("代客支付", sale.findViewById<View>(R.id.quick_sale_way).findViewById<TextView>(R.id.widget_choice_content).text.toString())
        tap(sale, R.id.quick_sale_submit)

        val web = Drive.next() as WebActivity
        val page = shadowOf(web.webView).lastLoadedUrl
        assertTrue(page, page.startsWith("https://sale-service.example/cashier?businessNo=" + soldTicket().get("orderNo").asString))
        Drive.idle() // the cashier page loads
        val cashier = shadowOf(web.webView) as WebEngine
        cashier.follow(cashier.describe().single { it.startsWith("link 确认支付") }.substringAfter("-> ")) // its pay link takes the payment and returns
        Drive.idle()
        assertEquals("1", soldTicket().get("paid").asString)
        assertEquals("支付成功", (Drive.next() as SalePayResult).findViewById<TextView>(R.id.pay_state_text).text.toString())
    }
}

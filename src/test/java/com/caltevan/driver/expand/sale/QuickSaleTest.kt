package com.caltevan.driver.expand.sale

import android.app.Activity
import android.view.View
import android.view.WindowManagerGlobal
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.caltevan.driver.R
import com.caltevan.driver.host.Drive
import com.caltevan.driver.host.ServerRule
import com.caltevan.driver.main.home.WebActivity
import com.caltevan.driver.view.widget.loopview.LoopView
import java.net.URL
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The driver sells a ticket on board: line, shift, points, passenger, phone, then the passenger pays by QR code. */
@RunWith(RobolectricTestRunner::class)
class QuickSaleTest {
    @get:Rule
    val server = ServerRule()

    /** Confirms the wheel popup on top (its first row). */
    private fun pickFirst() {
        WindowManagerGlobal.getInstance().windowViews.last().findViewById<View>(R.id.popup_wheel_ensure).performClick()
        Drive.idle()
    }

    /** Opens the screen [sale] asked for with a result, lets [act] finish it, and hands the result back. */
    private fun <T : Activity> forResult(sale: Activity, cls: Class<T>, act: (T) -> Unit) {
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(cls.name, intent.component!!.className)
        val screen = Drive.open(cls, intent)
        act(screen)
        shadowOf(sale).receiveResult(intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        Drive.idle()
    }

    /** Taps the first sale point the pick-up point screen lists. */
    private fun firstPoint(screen: SaleLocationActivity) {
        val list = screen.findViewById<RecyclerView>(R.id.rv_content)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 2000)
        list.getChildAt(0).performClick()
    }

    /** Line, today's shift, first pick-up and drop-off points, one passenger, the contact phone. */
    private fun fillSale(): QuickSale {
        Drive.loggedIn()
        val sale = Drive.open(QuickSale::class.java)
        Drive.click(sale, R.id.quick_sale_line)
        pickFirst() // 昆明-曲靖; today's shift is chosen by itself
        Drive.click(sale, R.id.quick_sale_on_point)
        forResult(sale, SaleLocationActivity::class.java, ::firstPoint)
        Drive.click(sale, R.id.quick_sale_off_point)
        forResult(sale, SaleLocationActivity::class.java, ::firstPoint)
        Drive.click(sale, R.id.tv_add_menu)
        forResult(sale, AddTicketInfo::class.java) {
            it.findViewById<EditText>(R.id.et_name).setText("李五")
            it.findViewById<EditText>(R.id.et_card_no).setText("11010519491231002X")
            Drive.click(it, R.id.tv_confirm)
        }
        sale.findViewById<EditText>(R.id.quick_sale_phone).setText("13900000099")
        return sale
    }

    private fun soldTicket() = ServerRule.state().getAsJsonArray("tickets").map { it.asJsonObject }.last()

    @Test
    fun sellTicketPaidByQrCode() {
        val sale = fillSale()
        Drive.click(sale, R.id.quick_sale_submit)

        val pay = Drive.next() as SalePayQr
        assertEquals("￥45.00", pay.findViewById<TextView>(R.id.qr_pay_money).text.toString())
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
        Drive.click(sale, R.id.quick_sale_way)
        val wheel = WindowManagerGlobal.getInstance().windowViews.last()
        wheel.findViewById<LoopView>(R.id.popup_wheel_list).apply {
            // Robolectric's plain graphics measure no text height (the wheel's rows would be 0 high); a phone's font does
            LoopView::class.java.getDeclaredField("maxTextHeight").apply { isAccessible = true }.setInt(this, 40)
            setInitPosition(1) // the driver turns the wheel to 代客支付
        }
        wheel.findViewById<View>(R.id.popup_wheel_ensure).performClick()
        Drive.idle()
        assertEquals("代客支付", sale.findViewById<View>(R.id.quick_sale_way).findViewById<TextView>(R.id.widget_choice_content).text.toString())
        Drive.click(sale, R.id.quick_sale_submit)

        val web = Drive.next() as WebActivity
        val page = shadowOf(web.webView).lastLoadedUrl
        assertTrue(page, page.startsWith("https://sale-service.example/cashier?businessNo=" + soldTicket().get("orderNo").asString))
        URL(page).readText() // the cashier takes the payment
        assertEquals("1", soldTicket().get("paid").asString)
        shadowOf(web.webView).webViewClient.shouldOverrideUrlLoading(web.webView, "https://sale-service.example/payBack") // and returns
        Drive.idle()
        assertEquals("支付成功", (Drive.next() as SalePayResult).findViewById<TextView>(R.id.pay_state_text).text.toString())
    }
}

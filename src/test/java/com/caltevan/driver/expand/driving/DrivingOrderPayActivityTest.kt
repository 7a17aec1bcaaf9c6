package com.caltevan.driver.expand.driving

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.caltevan.driver.R
import com.caltevan.driver.expand.driving.adapter.DrivingOrderAdapter
import com.caltevan.driver.host.Drive
import com.caltevan.driver.host.ServerRule
import com.caltevan.lib.util.TextUtil
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Taking payment at the end of a trip (online, on the spot by QR code) and the order list with its detail. */
@RunWith(RobolectricTestRunner::class)
class DrivingOrderPayActivityTest {
    @get:Rule
    val server = ServerRule()

    @Test
    fun onlinePaymentCompletesService() {
        val pay = arrived()
        Drive.slide(pay.findViewById(R.id.v_slide_content))
        val o = Drive.order("G0001")
        assertEquals("service_completed", o.get("state").asString)
        val detail = nextScreen() as DrivingOrderDetailActivity
        assertEquals(shown(o.get("amount").asString), detail.findViewById<TextView>(R.id.tv_price).text.toString())
    }

    @Test
    fun offlinePaymentByQrCode() {
        val pay = arrived()
        Drive.click(pay, R.id.tv_pay_offline)
        val qr = nextScreen() as DrivingOfflinePayActivity
        val amount = Drive.order("G0001").get("realAmount").asString
        assertEquals("订单金额：¥$amount", qr.findViewById<TextView>(R.id.tv_pay_amount).text.toString())
        // the customer scans the code and pays on the page it names
        OkHttpClient().newCall(Request.Builder().url("https://service-c.example/pay?orderId=G0001").build()).execute().close()
        Drive.idle(80) // the screen checks the order every few seconds
        assertEquals("completed", Drive.order("G0001").get("state").asString)
        assertTrue(nextScreen() is DrivingPaySuccessActivity)
    }

    @Test
    fun orderListAndDetail() {
        val main = drivingTab()
        Drive.touch(main.findViewById<View>(R.id.main_title_tab).findViewById(R.id.main_title_menu)) // the tab bar's menu
        val list = nextScreen() as DrivingOrdersActivity
        val rows = list.findViewById<RecyclerView>(R.id.online_list)
        Drive.frame()
        Drive.tapRow(rows, (rows.adapter as DrivingOrderAdapter).data.indexOfFirst { it.orderNo == "G0002" })
        val detail = nextScreen() as DrivingOrderDetailActivity
        assertEquals(shown(Drive.order("G0002").get("amount").asString), detail.findViewById<TextView>(R.id.tv_price).text.toString())
    }

    /** An amount as the app shows it (no trailing zeros). */
    private fun shown(amount: String) = TextUtil.subZeroAndDot(amount.toDouble())
}

/** A grabbed order driven to its end, the phone at the destination: the payment screen. */
internal fun arrived(): DrivingOrderPayActivity {
    val map = grabbed()
    val slider = map.findViewById<View>(R.id.v_slide_driving)
    Drive.slide(slider) // arrived at the customer
    Drive.slide(slider) // departed
    val to = Drive.order("G0001")
    Drive.locate(to.get("toLat").asDouble, to.get("toLng").asDouble)
    Drive.slide(slider) // at the destination
    return nextScreen() as DrivingOrderPayActivity
}

package com.caltevan.driver.expand.driving

import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.caltevan.driver.R
import com.caltevan.driver.host.Drive
import com.caltevan.driver.view.widget.IconText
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Taking payment at the end of a trip (online, on the spot by QR code) and the order list with its detail. */
@RunWith(RobolectricTestRunner::class)
class DrivingOrderPayActivityTest {
    @get:Rule
    val server = ServerRule()

    @Test
    fun onlinePaymentCompletesService() {
        val pay = arrived()
        Drive.slide(pay.findViewById(R.id.v_slide_content))
        val o = order("G0001")
        assertEquals("service_completed", o.get("state").asString)
        val detail = nextScreen() as DrivingOrderDetailActivity
        assertEquals(shown(o.get("amount").asString), detail.findViewById<TextView>(R.id.tv_price).text.toString())
    }

    @Test
    fun offlinePaymentByQrCode() {
        val pay = arrived()
        Drive.click(pay, R.id.tv_pay_offline)
        val qr = nextScreen() as DrivingOfflinePayActivity
        val amount = order("G0001").get("realAmount").asString
        assertEquals("订单金额：¥$amount", qr.findViewById<TextView>(R.id.tv_pay_amount).text.toString())
        // the customer scans the code and pays on the page it names
        OkHttpClient().newCall(Request.Builder().url("https://service-c.example/pay?orderId=G0001").build()).execute().close()
        Drive.idle(80) // the screen checks the order every few seconds
        assertEquals("completed", order("G0001").get("state").asString)
        assertTrue(nextScreen() is DrivingPaySuccessActivity)
    }

    @Test
    fun orderListAndDetail() {
        val main = drivingTab()
        main.findViewById<View>(R.id.main_title_tab).findViewById<View>(R.id.main_title_menu).performClick() // the tab bar's menu
        Drive.idle()
        val list = nextScreen() as DrivingOrdersActivity
        val rows = list.findViewById<RecyclerView>(R.id.online_list)
        laidOut(rows)
        val done = order("G0002")
        val at = (0 until rows.childCount).first {
            rows.getChildAt(it).findViewById<IconText>(R.id.online_order_start)?.text?.toString() == done.get("fromAddress").asString
        }
        Drive.tapRow(rows, at)
        val detail = nextScreen() as DrivingOrderDetailActivity
        assertEquals(shown(done.get("amount").asString), detail.findViewById<TextView>(R.id.tv_price).text.toString())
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
    val to = order("G0001")
    val here = Location(LocationManager.GPS_PROVIDER).apply {
        latitude = to.get("toLat").asDouble; longitude = to.get("toLng").asDouble; time = System.currentTimeMillis()
    }
    shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)).simulateLocation(here)
    shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2)) // read once a second
    Drive.idle()
    Drive.slide(slider) // at the destination
    return nextScreen() as DrivingOrderPayActivity
}

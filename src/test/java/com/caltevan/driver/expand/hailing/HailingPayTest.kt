/*
 * Runs the fare-collection flows of ride-hailing from start to end. Each test logs in and builds
 * an order on the ServerRule's server with accepted or arrived, which replay the driver's own
 * calls. It then works the screens through Drive and reads the outcome back from the server's
 * order and driver records. A pay screen is reached either from the list through fromList or by
 * opening a screen with the order number as its orderNo extra. Popups are found as the
 * application's latest popup window, so each lookup has to come right after the tap that opened
 * it.
 */
package com.caltevan.driver.expand.hailing

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.caltevan.driver.R
import com.caltevan.driver.expand.hailing.adapter.HailingAdapter
import com.caltevan.driver.host.Drive
import com.caltevan.driver.host.ServerRule
import com.caltevan.driver.view.widget.TextEditView
import com.google.gson.JsonObject
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import java.util.Locale

/** Collecting the fare once the passenger is at the destination: pay code, reminder, fixed and carpool prices. */
@RunWith(RobolectricTestRunner::class)
class HailingPayTest {
    @get:Rule
    val server = ServerRule()

    @Test
    fun passengerPaysByTheQrCodeAndIsReminded() {
        Drive.loggedIn("13800000002", "654321")
        val no = arrived("orderType", "online_helpold", "chargeWay", "online")
        // The receipt is made on the server before the detail screen opens, so the screen loads
        // the order already in that state.
        Drive.driver("makeReceipt", no)
        val detail = Drive.open(HailingOrderDetail::class.java, Intent(RuntimeEnvironment.getApplication(), HailingOrderDetail::class.java).putExtra("orderNo", no))
        Drive.click(detail, R.id.tv_notice_pay)
        // One tap on the reminder sets the server's debtsNotifyNum to 1 for this new order and
        // relabels the button with the noticed title.
        assertEquals("1", Drive.order(no).get("debtsNotifyNum").asString)
        assertEquals(detail.getString(R.string.title_notice_pay_noticed), Drive.text(detail, R.id.tv_notice_pay))

        Drive.click(detail, R.id.tv_qrcode_pay)
        // The pay code is shown in a popup window, so it is found through Robolectric's record of
        // the latest popup and not among the activity's views.
        val code = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<ImageView>(R.id.iv_pay_code)
        // The bitmap is read back as a QR code, and the link it holds has to contain the order
        // number.
        val url = decode((code.drawable as BitmapDrawable).bitmap)
        assertTrue(url, url.contains(no))
        // The request goes to the server directly, so the order is completed there while the
        // screen still shows its old state until it polls.
        OkHttpClient().newCall(Request.Builder().url(url).build()).execute().close() // the passenger's phone opens it
        assertEquals("completed", Drive.order(no).get("state").asString)
        Drive.idle(80) // the screen polls the order every few seconds
        assertEquals("订单完成", Drive.text(detail, R.id.widget_title_name))
        assertEquals(1, detail.findViewById<ViewGroup>(R.id.online_detail_result).childCount) // one price block
    }

    @Test
    fun fixedPriceIsCollected() {
        Drive.loggedIn("13800000002", "654321")
        val no = arrived("calcWay", "offline", "chargeWay", "online")
        // With calcWay offline, the row opens HailingFixedPay, where the driver types the fare
        // himself.
        val pay = fromList(no) as HailingFixedPay
        pay.findViewById<TextEditView>(R.id.et_fix_pay_content).editText.setText("58")
        // Sliding opens the price confirmation popup and touching its confirm sends the fare. The
        // typed 58 is stored with two decimals as 58.00, and the order moves to service_completed.
        Drive.slide(pay.findViewById(R.id.v_fix_pay_slide_content))
        Drive.touch(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById(R.id.ensure_price_right))
        assertEquals("58.00", Drive.order(no).get("realAmount").asString)
        assertEquals("service_completed", Drive.order(no).get("state").asString)
    }

    @Test
    fun carpoolPriceIsCollectedThenTheNextPassengerIsChosen() {
        Drive.loggedIn("13800000002", "654321")
        // The same fields are used for all three orders (carpooled, priced offline, charged
        // online), spread into each call's varargs.
        val fixed = arrayOf("carpooled", "1", "calcWay", "offline", "chargeWay", "online")
        val first = arrived(*fixed)
        // The other two orders take different pick-up and drop-off points, so their rows on the
        // change screen differ in the addresses they show.
        val second = accepted("p03", "p06", *fixed)
        accepted("p07", "p05", *fixed) // a third passenger
        val pay = fromList(first) as CarpoolFixedPay
        pay.findViewById<TextEditView>(R.id.v_carpool_pay_content).editText.setText("30")
        Drive.slide(pay.findViewById(R.id.v_carpool_pay_slide))
        Drive.touch(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById(R.id.ensure_price_right))
        assertEquals("30.00", Drive.order(first).get("realAmount").asString)
        // Once the first fare is collected, the next screen is the carpool passenger choice,
        // listing the two orders that are still only accepted.
        val change = Drive.next() as ChangeCarpoolOrderActivity
        val rows = change.findViewById<RecyclerView>(R.id.rv_content)
        assertEquals(2, rows.adapter!!.itemCount)
        // The row order is not relied on: the row whose texts include that address is picked from
        // index 0 or 1, and first throws if neither has it.
        val pick = (0..1).first { Drive.texts(rows.layoutManager!!.findViewByPosition(it)!!).contains("滇池海埂公园") }
        Drive.tapRow(rows, pick)
        Drive.click(change, R.id.tv_start)
        // Starting makes the chosen order the driver's doingOrderNo on the server and opens the
        // trip map for that same order number.
        assertEquals(second, Drive.driver("D002").get("doingOrderNo").asString)
        val map = Drive.next() as HailingMapActivity
        assertEquals(second, map.intent.getStringExtra("orderNo"))
    }

    @Test
    fun carpoolPriceIsCollectedOnAPhoneWithADecimalComma() {
        // The default locale is saved here and restored in finally, so the tests that follow run
        // in the usual one.
        val locale = Locale.getDefault()
        Locale.setDefault(Locale.GERMANY) // the phone's language writes 30,00
        try {
            Drive.loggedIn("13800000002", "654321")
            val no = arrived("carpooled", "1", "calcWay", "offline", "chargeWay", "online")
            val pay = fromList(no) as CarpoolFixedPay
            pay.findViewById<TextEditView>(R.id.v_carpool_pay_content).editText.setText("30")
            Drive.slide(pay.findViewById(R.id.v_carpool_pay_slide))
            Drive.touch(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById(R.id.ensure_price_right))
            // Kotlin's format uses the default locale, so under GERMANY the expected text is
            // 30,00, not 30.00.
            assertEquals("%.2f".format(30.0), Drive.order(no).get("realAmount").asString) // the stand-in writes 30,00 too
        } finally {
            Locale.setDefault(locale)
        }
    }

    @Test
    fun carpoolTripEndedOnTheTripScreenOpensTheCarpoolPayScreen() {
        Drive.loggedIn("13800000002", "654321")
        val no = accepted("p04", "p02", "carpooled", "1", "calcWay", "offline", "chargeWay", "online")
        // The order is brought to boarding and started through driver calls but not to the
        // destination; that step is left to the slide on the map screen.
        for (op in listOf("arriveBoardingPoint", "startOff")) Drive.driver(op, no)
        val map = Drive.open(HailingMapActivity::class.java, Intent(RuntimeEnvironment.getApplication(), HailingMapActivity::class.java).putExtra("orderNo", no))
        Drive.slide(map.findViewById(R.id.v_slide_content)) // 滑动到达目的地
        // The slide alone reports the arrival, so the server's serviceState reads arrived, and the
        // next screen for a carpooled, offline-priced order is CarpoolFixedPay.
        assertEquals("arrived", Drive.order(no).get("serviceState").asString)
        assertEquals(CarpoolFixedPay::class.java, Drive.next()?.javaClass)
    }

    /** An order the driver took and drove to its destination (his app's calls, as the trip screen makes them). */
    private fun arrived(vararg fields: String): String {
        // Each step is a separate driver call, made in trip order: at the boarding point, started
        // off, at the destination.
        val no = accepted("p04", "p02", *fields)
        for (op in listOf("arriveBoardingPoint", "startOff", "arriveDestination")) Drive.driver(op, no)
        return no
    }

    /**
     * Places a rob-dispatched order from one point to another, adds the extra fields, has it
     * accepted through Drive.driver and returns the server's order number.
     */
    private fun accepted(from: String, to: String, vararg fields: String): String {
        val o = JsonObject()
        o.addProperty("from", from)
        o.addProperty("to", to)
        o.addProperty("dispatchWay", "rob")
        // fields is read as name and value pairs, so it needs an even length; ("calcWay",
        // "offline", "chargeWay", "online") adds calcWay=offline and chargeWay=online.
        for (i in fields.indices step 2) o.addProperty(fields[i], fields[i + 1])
        val no = ServerRule.placeOrder(o).get("orderNo").asString
        Drive.driver("acceptOrder", no)
        return no
    }

    /** The order list (main screen's menu on the hailing tab): the driver taps the order to collect. */
    private fun fromList(no: String): Activity {
        val list = Drive.open(HailingOrderList::class.java)
        val rows = list.findViewById<RecyclerView>(R.id.rv_content)
        // The row is looked up by order number in the adapter's data because other seeded orders
        // share the list; if none matches, indexOfFirst gives -1.
        Drive.tapRow(rows, (rows.adapter as HailingAdapter).data.indexOfFirst { it.orderNo == no })
        // Drive.next() gives the screen the tap started, which callers cast to the pay screen they
        // expect.
        return Drive.next()!!
    }

    /**
     * Reads the QR code's text with ZXing: the pixels are copied out as ARGB ints, then the
     * luminance image is binarised and decoded.
     */
    private fun decode(b: Bitmap): String {
        val px = IntArray(b.width * b.height)
        b.getPixels(px, 0, b.width, 0, 0, b.width, b.height)
        for (i in px.indices) if (px[i] ushr 24 == 0) px[i] = -1 // the code is drawn on a transparent ground: read it on white
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(b.width, b.height, px)))).text
    }
}

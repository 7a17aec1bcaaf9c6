package com.caltevan.driver.expand.hailing

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.caltevan.driver.MyApplication
import com.caltevan.driver.R
import com.caltevan.driver.host.Drive
import com.caltevan.driver.host.ServerRule
import com.caltevan.driver.view.widget.TextEditView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment

/** Collecting the fare once the passenger is at the destination: pay code, reminder, fixed and carpool prices. */
@RunWith(RobolectricTestRunner::class)
class HailingPayTest {
    @get:Rule
    val server = ServerRule()

    @Test
    fun passengerPaysByTheQrCodeAndIsReminded() {
        Drive.loggedIn("13800000002", "654321")
        val no = arrived("orderType", "online_helpold", "chargeWay", "online")
        driver("makeReceipt", no)
        val detail = Drive.open(HailingOrderDetail::class.java, Intent(RuntimeEnvironment.getApplication(), HailingOrderDetail::class.java).putExtra("orderNo", no))
        Drive.click(detail, R.id.tv_notice_pay)
        assertEquals("1", order(no).get("debtsNotifyNum").asString)
        assertEquals(detail.getString(R.string.title_notice_pay_noticed), text(detail, R.id.tv_notice_pay))

        Drive.click(detail, R.id.tv_qrcode_pay)
        val code = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<ImageView>(R.id.iv_pay_code)
        val url = decode((code.drawable as BitmapDrawable).bitmap)
        assertTrue(url, url.contains(no))
        OkHttpClient().newCall(Request.Builder().url(url).build()).execute().close() // the passenger's phone opens it
        assertEquals("completed", order(no).get("state").asString)
        Drive.idle(80) // the screen polls the order every few seconds
        assertEquals("订单完成", text(detail, R.id.widget_title_name))
    }

    @Test
    fun fixedPriceIsCollected() {
        Drive.loggedIn("13800000002", "654321")
        val no = arrived("calcWay", "offline", "chargeWay", "online")
        val pay = fromList(no) as HailingFixedPay
        pay.findViewById<TextEditView>(R.id.et_fix_pay_content).editText.setText("58")
        Drive.slide(pay.findViewById(R.id.v_fix_pay_slide_content))
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(R.id.ensure_price_right).performClick()
        Drive.idle()
        assertEquals("58.00", order(no).get("realAmount").asString)
        assertEquals("service_completed", order(no).get("state").asString)
    }

    @Test
    fun carpoolPriceIsCollectedThenTheNextPassengerIsChosen() {
        Drive.loggedIn("13800000002", "654321")
        val fixed = arrayOf("carpooled", "1", "calcWay", "offline", "chargeWay", "online")
        val first = arrived(*fixed)
        val second = accepted("p03", "p06", *fixed)
        accepted("p07", "p05", *fixed) // a third passenger
        val pay = fromList(first) as CarpoolFixedPay
        pay.findViewById<TextEditView>(R.id.v_carpool_pay_content).editText.setText("30")
        Drive.slide(pay.findViewById(R.id.v_carpool_pay_slide))
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(R.id.ensure_price_right).performClick()
        Drive.idle()
        assertEquals("30.00", order(first).get("realAmount").asString)
        val change = Drive.next() as ChangeCarpoolOrderActivity
        val rows = change.findViewById<RecyclerView>(R.id.rv_content)
        assertEquals(2, rows.adapter!!.itemCount)
        val pick = (0..1).first { texts(rows.layoutManager!!.findViewByPosition(it)!!).contains("滇池海埂公园") }
        Drive.tapRow(rows, pick)
        Drive.click(change, R.id.tv_start)
        assertEquals(second, driver("D002").get("doingOrderNo").asString)
        val map = Drive.next() as HailingMapActivity
        assertEquals(second, map.intent.getStringExtra("orderNo"))
    }

    // ---- helpers ----

    /** An order the driver took and drove to its destination (his app's calls, as the trip screen makes them). */
    private fun arrived(vararg fields: String): String {
        val no = accepted("p04", "p02", *fields)
        for (op in listOf("arriveBoardingPoint", "startOff", "arriveDestination")) driver(op, no)
        return no
    }

    private fun accepted(from: String, to: String, vararg fields: String): String {
        val o = JsonObject()
        o.addProperty("from", from)
        o.addProperty("to", to)
        o.addProperty("dispatchWay", "rob")
        for (i in fields.indices step 2) o.addProperty(fields[i], fields[i + 1])
        val no = ServerRule.placeOrder(o).get("orderNo").asString
        driver("acceptOrder", no)
        return no
    }

    /** The order list (main screen's menu on the hailing tab): the driver taps the order to collect. */
    private fun fromList(no: String): Activity {
        val list = Drive.open(HailingOrderList::class.java)
        Drive.idle()
        val rows = list.findViewById<RecyclerView>(R.id.rv_content)
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        rows.layout(0, 0, 1080, 4000) // all rows on screen, as on a phone's taller one
        val i = (0 until rows.adapter!!.itemCount).first { texts(rows.layoutManager!!.findViewByPosition(it)!!).any { t -> t.contains("昆明长水国际机场") } }
        Drive.tapRow(rows, i)
        return Drive.next()!!
    }

    private fun driver(op: String, no: String): JsonObject {
        val body = JsonObject()
        body.addProperty("op", op)
        body.addProperty("token", MyApplication.instance.token)
        body.addProperty("orderNo", no)
        val r = Request.Builder().url("https://service-a.example/driver_app/order/hailing")
            .post(RequestBody.create(MediaType.get("application/json; charset=utf-8"), body.toString())).build()
        OkHttpClient().newCall(r).execute().use { return JsonParser.parseString(it.body()!!.string()).asJsonObject }
    }

    private fun order(no: String): JsonObject =
        ServerRule.state().getAsJsonArray("orders").map { it.asJsonObject }.first { it.get("orderNo").asString == no }

    private fun driver(no: String): JsonObject =
        ServerRule.state().getAsJsonArray("drivers").map { it.asJsonObject }.first { it.get("driverNo").asString == no }

    private fun decode(b: Bitmap): String {
        val px = IntArray(b.width * b.height)
        b.getPixels(px, 0, b.width, 0, 0, b.width, b.height)
        for (i in px.indices) if (px[i] ushr 24 == 0) px[i] = -1 // the code is drawn on a transparent ground: read it on white
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(b.width, b.height, px)))).text
    }

    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}

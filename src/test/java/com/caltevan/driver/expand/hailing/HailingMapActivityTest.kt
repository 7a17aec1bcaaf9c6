package com.caltevan.driver.expand.hailing

import android.app.Activity
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.caltevan.driver.MyApplication
import com.caltevan.driver.R
import com.caltevan.driver.base.heart.HeartbeatService
import com.caltevan.driver.host.Drive
import com.caltevan.driver.host.ServerRule
import com.caltevan.driver.view.widget.tencentMap.TNaviMap
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import shadow.tencentmap.ShadowMapView
import com.tencent.map.navi.car.CarNaviView
import com.tencent.tencentmap.mapsdk.maps.MapView
import org.robolectric.shadow.api.Shadow

/** The ride-hailing trip screen: an order the driver holds, from pickup to payment. */
@RunWith(RobolectricTestRunner::class)
class HailingMapActivityTest {
    @get:Rule
    val server = ServerRule()

    @Test
    fun takenOrderGoesThroughEveryStateToPaymentAndIntoTheList() {
        Drive.loggedIn("13800000002", "654321")
        locate(25.0300, 102.7100)
        val no = offer("reserved", "1")
        accept(no)
        val map = openMap(no)
        assertEquals("尾号0000", text(map, R.id.online_navi_passenger))
        for ((state, at) in listOf("pick_uped" to null, "driver_arrived" to null,
            "departed" to doubleArrayOf(25.0389, 102.7126), "arrived" to doubleArrayOf(25.1019, 102.9292))) {
            at?.let { locate(it[0], it[1]) } // at the boarding point, then at the airport
            Drive.slide(map.findViewById(R.id.v_slide_content))
            assertEquals(state, order(no).get("serviceState").asString)
        }
        val pay = Drive.next() as HailingPay
        val fare = order(no).get("amount").asString
        assertTrue(fare.toDouble() > 40) // 10 + 2.2 a km over ≈ 29 km of road
        assertEquals(fare.toDouble(), text(pay, R.id.v_hailing_pay_price).toDouble(), 0.001)
        Drive.slide(pay.findViewById(R.id.v_hailing_pay_slide_content))
        assertEquals("service_completed", order(no).get("state").asString)
        val detail = Drive.next() as HailingOrderDetail
        assertEquals(fare.toDouble(), text(detail, R.id.online_detail_price).toDouble(), 0.001)

        val list = Drive.open(HailingOrderList::class.java)
        Drive.idle()
        val rows = list.findViewById<RecyclerView>(R.id.rv_content)
        assertTrue(texts(rows.layoutManager!!.findViewByPosition(0)!!).contains("待付款")) // the newest order, to be paid
    }

    /** Issue 5: the trip screen plans the route to the pickup point on TNaviMap and draws it. */
    @Test
    fun tripScreenPlansAndDrawsTheRouteToPickup() {
        Drive.loggedIn("13800000002", "654321")
        locate(25.0300, 102.7100)
        val no = offer()
        accept(no)
        val map = openMap(no)
        val navi = map.tNaviMap
        assertEquals(25.03, HeartbeatService.driverLatitude, 1e-6)
        assertNotNull("no route search", navi.currentNaviPoi)
        val route = navi.currentRouteData!!
        val o = order(no)
        assertEquals(o.get("fromLat").asDouble, navi.currentNaviPoi.latitude, 1e-6)
        val straight = FloatArray(1)
        Location.distanceBetween(25.0300, 102.7100, o.get("fromLat").asDouble, o.get("fromLng").asDouble, straight)
        assertEquals(straight[0].toDouble(), route.distance.toDouble(), 20.0) // 南屏街 from the driver, ≈1 km
        val fake = Shadow.extract<ShadowMapView>(mapView(navi.findViewById<CarNaviView>(R.id.car_navi_view))).fakeMap
        assertTrue(fake.markers.size >= 1)
        assertTrue(fake.polylines.isNotEmpty())
        locate(25.0310, 102.7105) // the driver moves on: the guidance reports what is left
        assertTrue(text(map, R.id.navi_surplus_distance).startsWith("剩余"))
    }

    @Test
    fun driverCancelsWithAReason() {
        Drive.loggedIn("13800000002", "654321")
        val no = offer()
        accept(no)
        val map = openMap(no)
        assertEquals("取消订单", text(map, R.id.widget_title_menu_text))
        Drive.click(map, R.id.widget_title_menu_text)
        val cancel = Drive.next() as HailingCancelActivity
        Drive.click(cancel, R.id.online_cancel_button)
        assertEquals(map.getString(R.string.please_choice_reason), toast())
        Drive.tapRow(cancel.findViewById(R.id.online_cancel_list), 1)
        Drive.click(cancel, R.id.online_cancel_button)
        val o = order(no)
        assertEquals("revoked", o.get("serviceState").asString)
        assertEquals("联系不上乘客", o.get("refundReason").asString)
        deliverResult(cancel, map)
        assertTrue(map.isFinishing)
    }

    @Test
    fun driverChoosesThePendingDestinationOfAHelpOldOrder() {
        Drive.loggedIn("13800000002", "654321")
        locate(25.0300, 102.7100)
        val no = offer("orderType", "online_helpold", "toAddressConfirmState", "wait_choice")
        accept(no)
        val map = openMap(no)
        map.findViewById<View>(R.id.online_navi_end).performClick()
        Drive.idle()
        val search = Drive.next() as HailingAddressSearchActivity
        search.findViewById<EditText>(R.id.et_content).setText("翠湖公园")
        Drive.idle(60)
        val rows = search.findViewById<RecyclerView>(R.id.rv_content)
        assertTrue(rows.adapter!!.itemCount > 0)
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rows.layout(0, 0, 1080, 1920) // the phone's screen is taller than the test's
        rows.layoutManager!!.findViewByPosition(0)!!.performClick()
        Drive.idle()
        deliverResult(search, map)
        Drive.idle()
        val o = order(no)
        assertEquals("翠湖公园", o.get("toAddress").asString)
        assertTrue(texts(map.findViewById(R.id.online_navi_end)).contains("翠湖公园"))
    }

    @Test
    fun passengerIsVerifiedByPhoneTailBeforeDeparture() {
        Drive.loggedIn("13800000002", "654321")
        val no = offer("contactPhone", "13912345678", "contactPhoneChecked", "1")
        accept(no)
        driver("arriveBoardingPoint", no)
        val map = openMap(no)
        Drive.slide(map.findViewById(R.id.v_slide_content))
        val verify = Drive.next() as HailingCheckVerify
        val code = verify.findViewById<com.caltevan.driver.view.widget.DVerifyCodeView>(R.id.v_hailing_check_edit)
        code.setText("5699")
        Drive.idle()
        assertEquals("driver_arrived", order(no).get("serviceState").asString)
        code.setText("5678")
        Drive.idle()
        deliverResult(verify, map)
        Drive.idle()
        assertEquals("departed", order(no).get("serviceState").asString)
    }

    // ---- helpers ----

    private fun offer(vararg fields: String): String {
        val o = JsonObject()
        o.addProperty("from", "p04")
        o.addProperty("to", "p02")
        o.addProperty("dispatchWay", "rob")
        var i = 0
        while (i < fields.size) {
            o.addProperty(fields[i], fields[i + 1]); i += 2
        }
        return ServerRule.placeOrder(o).get("orderNo").asString
    }

    /** The driver takes the order as the grab popup does (its call, acceptOrder). */
    private fun accept(no: String) = driver("acceptOrder", no)

    /** A call of the driver's app to the ride-hailing order service, with its token. */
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

    /** The screen the app opens for an order under way (HailingMapActivity.show). */
    private fun openMap(no: String): HailingMapActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), HailingMapActivity::class.java).putExtra("orderNo", no)
        return Drive.open(HailingMapActivity::class.java, intent).also { Drive.idle() }
    }

    /** The phone reports where the driver is (a second after the last fix: location updates come once a second). */
    private fun locate(lat: Double, lng: Double) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100))
        val l = Location(LocationManager.GPS_PROVIDER)
        l.latitude = lat
        l.longitude = lng
        l.accuracy = 5f
        l.time = System.currentTimeMillis()
        l.elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)).simulateLocation(l)
        Drive.idle()
        assertEquals(lat, HeartbeatService.driverLatitude, 1e-9)
    }

    /** Android hands the finished screen's result to the screen that started it for one. */
    private fun deliverResult(from: Activity, to: Activity) {
        val started = shadowOf(to).nextStartedActivityForResult
        val s = shadowOf(from)
        shadowOf(to).receiveResult(started?.intent ?: from.intent, s.resultCode, s.resultIntent)
        Drive.idle()
    }

    private fun mapView(v: View): MapView? = if (v is MapView) v else (v as? android.view.ViewGroup)?.let { g ->
        (0 until g.childCount).firstNotNullOfOrNull { mapView(g.getChildAt(it)) } }

    /** The text of the app's last toast (its own view, custom_toast). */
    private fun toast(): String? = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.custom_toast_text)?.text?.toString()

    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}

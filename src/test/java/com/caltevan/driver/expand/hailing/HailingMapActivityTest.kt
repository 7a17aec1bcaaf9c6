/*
 * Drives the ride-hailing trip screen for orders placed during the test through
 * ServerRule.placeOrder. Every test calls offer, accept and openMap in that order, so D002 holds
 * the order on the server before HailingMapActivity opens on its orderNo. The tests then slide
 * through service states to payment, plan the pickup route, or cancel with a reason. Others choose
 * a pending destination, react to a passenger's new destination, or check the passenger's phone
 * tail. Each step is checked in the order's serviceState or fields on the server.
 */
package com.caltevan.driver.expand.hailing

import android.content.Intent
import android.location.Location
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.caltevan.driver.R
import com.caltevan.driver.base.heart.HeartbeatService
import com.caltevan.driver.host.Drive
import com.caltevan.driver.host.ServerRule
import com.google.gson.JsonObject
import java.time.Duration
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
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
        Drive.locate(25.0300, 102.7100)
        // The extra pair sets the order's reserved field to "1" on top of offer's defaults.
        val no = offer("reserved", "1")
        accept(no)
        val map = openMap(no)
        // The passenger is shown as "尾号0000", the tail of the order's default contact phone.
        assertEquals("尾号0000", Drive.text(map, R.id.online_navi_passenger))
        // Each pair is the serviceState expected after one slide and an optional position to move
        // the driver to before it.
        for ((state, at) in listOf("pick_uped" to null, "driver_arrived" to null,
            "departed" to doubleArrayOf(25.0389, 102.7126), "arrived" to doubleArrayOf(25.1019, 102.9292))) {
            at?.let { Drive.locate(it[0], it[1]) } // at the boarding point, then at the airport
            Drive.slide(map.findViewById(R.id.v_slide_content))
            assertEquals(state, Drive.order(no).get("serviceState").asString)
        }
        // After the fourth slide, the payment screen opens.
        val pay = Drive.next() as HailingPay
        val fare = Drive.order(no).get("amount").asString
        assertTrue(fare.toDouble() > 40) // 10 + 2.2 a km over ≈ 29 km of road
        // The fare shown on the payment screen must match the server's amount to 0.001.
        assertEquals(fare.toDouble(), Drive.text(pay, R.id.v_hailing_pay_price).toDouble(), 0.001)
        Drive.slide(pay.findViewById(R.id.v_hailing_pay_slide_content))
        assertEquals("service_completed", Drive.order(no).get("state").asString)
        val detail = Drive.next() as HailingOrderDetail
        assertEquals(fare.toDouble(), Drive.text(detail, R.id.online_detail_price).toDouble(), 0.001)

        // The list opens fresh, and row 0 is the newest order, the one just paid.
        val list = Drive.open(HailingOrderList::class.java)
        Drive.idle()
        val rows = list.findViewById<RecyclerView>(R.id.rv_content)
        assertTrue(Drive.texts(rows.layoutManager!!.findViewByPosition(0)!!).contains("待付款")) // the newest order, to be paid
    }

    /** The trip screen plans the route to the pickup point on TNaviMap and draws it. */
    @Test
    fun tripScreenPlansAndDrawsTheRouteToPickup() {
        Drive.loggedIn("13800000002", "654321")
        Drive.locate(25.0300, 102.7100)
        val no = offer()
        accept(no)
        val map = openMap(no)
        val navi = map.tNaviMap
        // The driver's latitude set by Drive.locate reaches HeartbeatService.
        assertEquals(25.03, HeartbeatService.driverLatitude, 1e-6)
        assertNotNull("no route search", navi.currentNaviPoi)
        val route = navi.currentRouteData!!
        val o = Drive.order(no)
        // The navigation target must be the order's pickup point.
        assertEquals(o.get("fromLat").asDouble, navi.currentNaviPoi.latitude, 1e-6)
        val straight = FloatArray(1)
        Location.distanceBetween(25.0300, 102.7100, o.get("fromLat").asDouble, o.get("fromLng").asDouble, straight)
        // Location.distanceBetween writes the straight-line metres into straight[0]; the planned
        // route may differ from it by 20 m.
        assertEquals(straight[0].toDouble(), route.distance.toDouble(), 20.0) // 南屏街 from the driver, ≈1 km
        // The CarNaviView's inner MapView is found by the recursive search, and its shadow records
        // the markers and polylines drawn.
        val fake = Shadow.extract<ShadowMapView>(mapView(navi.findViewById<CarNaviView>(R.id.car_navi_view))).fakeMap
        assertTrue(fake.markers.size >= 1)
        assertTrue(fake.polylines.isNotEmpty())
        Drive.locate(25.0310, 102.7105) // the driver moves on: the guidance reports what is left
        assertTrue(Drive.text(map, R.id.navi_surplus_distance).startsWith("剩余"))
    }

    @Test
    fun driverCancelsWithAReason() {
        Drive.loggedIn("13800000002", "654321")
        val no = offer()
        accept(no)
        val map = openMap(no)
        assertEquals("取消订单", Drive.text(map, R.id.widget_title_menu_text))
        Drive.click(map, R.id.widget_title_menu_text)
        val cancel = Drive.next() as HailingCancelActivity
        // Confirming with no reason chosen must show the please_choice_reason toast and leave the
        // order as it is.
        Drive.click(cancel, R.id.online_cancel_button)
        assertEquals(map.getString(R.string.please_choice_reason), Drive.toast())
        // Row 1 is expected to be 联系不上乘客, and confirming sets serviceState to revoked with that
        // reason.
        Drive.tapRow(cancel.findViewById(R.id.online_cancel_list), 1)
        Drive.click(cancel, R.id.online_cancel_button)
        val o = Drive.order(no)
        assertEquals("revoked", o.get("serviceState").asString)
        assertEquals("联系不上乘客", o.get("refundReason").asString)
        Drive.result(cancel, map)
        assertTrue(map.isFinishing)
    }

    @Test
    fun driverChoosesThePendingDestinationOfAHelpOldOrder() {
        Drive.loggedIn("13800000002", "654321")
        Drive.locate(25.0300, 102.7100)
        // A help-old order whose destination waits for a choice, so tapping the end field opens
        // the address search.
        val no = offer("orderType", "online_helpold", "toAddressConfirmState", "wait_choice")
        accept(no)
        val map = openMap(no)
        Drive.click(map, R.id.online_navi_end)
        val search = Drive.next() as HailingAddressSearchActivity
        search.findViewById<EditText>(R.id.et_content).setText("翠湖公园")
        // Lets the search results for the keyword arrive before the list is laid out.
        Drive.idle(60)
        val rows = search.findViewById<RecyclerView>(R.id.rv_content)
        Drive.frame()
        // The distance is shown as "<number>km"; removing the suffix leaves a number to parse.
        val km = rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_distance).text.removeSuffix("km")
        val straight = FloatArray(1)
        Location.distanceBetween(25.0300, 102.7100, 25.0485, 102.7039, straight) // from the driver to 翠湖公园
        // The shown kilometres must match the straight-line distance to 0.05 km.
        assertEquals(straight[0] / 1000.0, km.toString().toDouble(), 0.05)
        Drive.tapRow(rows, 0)
        Drive.result(search, map)
        // After the result comes back, the server's toAddress and the end field must both name the
        // chosen place.
        val o = Drive.order(no)
        assertEquals("翠湖公园", o.get("toAddress").asString)
        assertTrue(Drive.texts(map.findViewById(R.id.online_navi_end)).contains("翠湖公园"))
    }

    @Test
    fun passengersNewDestinationShowsItsPopup() {
        Drive.loggedIn("13800000002", "654321")
        val no = offer()
        accept(no)
        val map = openMap(no)
        Drive.startHeartbeat()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6)) // the heartbeat holds the order under way
        Drive.idle()
        // An HTTP call to the server changes the order's destination to p03, as the passenger side
        // would.
        OkHttpClient().newCall(Request.Builder().url("https://service-a.example/standin/destination?orderNo=$no&to=p03").build()).execute().close() // the passenger
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6)) // the next heartbeat
        Drive.idle()
        // After the next heartbeat, the popup's tv_content must name the new destination.
        assertEquals("翠湖公园", Drive.shown<TextView>(R.id.tv_content).text.toString())
        assertTrue(Drive.texts(map.findViewById(R.id.online_navi_end)).contains("翠湖公园")) // reloaded
    }

    @Test
    fun passengerIsVerifiedByPhoneTailBeforeDeparture() {
        Drive.loggedIn("13800000002", "654321")
        // The contact phone 13912345678 with the check turned on, so departure needs its last four
        // digits, 5678.
        val no = offer("contactPhone", "13912345678", "contactPhoneChecked", "1")
        accept(no)
        // Moving the order to the boarding point first makes the next slide open the verify
        // screen.
        Drive.driver("arriveBoardingPoint", no)
        val map = openMap(no)
        Drive.slide(map.findViewById(R.id.v_slide_content))
        val verify = Drive.next() as HailingCheckVerify
        val code = verify.findViewById<com.caltevan.driver.view.widget.DVerifyCodeView>(R.id.v_hailing_check_edit)
        // 5699 is not the tail, so the state must stay driver_arrived and the error text must
        // show.
        code.getEditView().setText("5699")
        Drive.idle()
        assertEquals("driver_arrived", Drive.order(no).get("serviceState").asString)
        val error = verify.findViewById<TextView>(R.id.tv_hailing_check_error)
        Drive.onScreen(error)
        assertEquals("乘客手机尾号输入错误", error.text.toString())
        // 5678 matches the tail, so the verify screen returns and the order moves to departed.
        code.getEditView().setText("5678")
        Drive.idle()
        Drive.result(verify, map)
        assertEquals("departed", Drive.order(no).get("serviceState").asString)
    }

    @Test
    fun passengerWithATenDigitPhoneIsVerifiedByItsLastFour() {
        Drive.loggedIn("13800000002", "654321")
        // A ten-digit phone, whose last four digits are 4567.
        val no = offer("contactPhone", "0871234567", "contactPhoneChecked", "1")
        accept(no)
        Drive.driver("arriveBoardingPoint", no)
        val map = openMap(no)
        Drive.slide(map.findViewById(R.id.v_slide_content))
        val verify = Drive.next() as HailingCheckVerify
        verify.findViewById<com.caltevan.driver.view.widget.DVerifyCodeView>(R.id.v_hailing_check_edit).getEditView().setText("4567")
        Drive.idle()
        Drive.result(verify, map)
        assertEquals("departed", Drive.order(no).get("serviceState").asString)
    }

    /**
     * Builds an order from p04 to p02 dispatched by rob, then reads fields as name, value pairs. A
     * pair naming an existing key replaces its value, and an odd count runs past the end of
     * fields.
     */
    private fun offer(vararg fields: String): String {
        val o = JsonObject()
        o.addProperty("from", "p04")
        o.addProperty("to", "p02")
        o.addProperty("dispatchWay", "rob")
        var i = 0
        while (i < fields.size) {
            o.addProperty(fields[i], fields[i + 1]); i += 2
        }
        // Returns the order number the server assigned, which the other helpers take.
        return ServerRule.placeOrder(o).get("orderNo").asString
    }

    /** The driver takes the order as the grab popup does (its call, acceptOrder). */
    private fun accept(no: String) = Drive.driver("acceptOrder", no)

    /** The screen the app opens for an order under way (HailingMapActivity.show). */
    private fun openMap(no: String): HailingMapActivity {
        // The screen is started with the order number as its orderNo extra, and Drive.idle lets
        // its loading finish.
        val intent = Intent(RuntimeEnvironment.getApplication(), HailingMapActivity::class.java).putExtra("orderNo", no)
        return Drive.open(HailingMapActivity::class.java, intent).also { Drive.idle() }
    }

    /**
     * A depth-first search of the view tree that returns the first MapView found, or null if there
     * is none.
     */
    private fun mapView(v: View): MapView? = if (v is MapView) v else (v as? android.view.ViewGroup)?.let { g ->
        (0 until g.childCount).firstNotNullOfOrNull { mapView(g.getChildAt(it)) } }
}

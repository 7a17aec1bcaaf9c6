package com.caltevan.driver.expand.hailing

import android.os.SystemClock
import android.view.MotionEvent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.caltevan.driver.R
import com.caltevan.driver.host.Drive
import com.caltevan.driver.host.ServerRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The ride-hailing order list (main screen's menu on the hailing tab) and an order's detail. */
@RunWith(RobolectricTestRunner::class)
class HailingOrderListTest {
    @get:Rule
    val server = ServerRule()

    @Test
    fun finishedOrderOpensItsDetailWithTheFare() {
        Drive.loggedIn("13800000002", "654321")
        val list = Drive.open(HailingOrderList::class.java)
        Drive.idle()
        val rows = list.findViewById<RecyclerView>(R.id.rv_content)
        val row = rows.layoutManager!!.findViewByPosition(0)!!
        val x = row.left + row.width / 2f
        val y = row.top + row.height / 2f
        val t = SystemClock.uptimeMillis()
        rows.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        rows.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        Drive.idle()
        val detail = Drive.next() as HailingOrderDetail
        val fare = ServerRule.state().getAsJsonArray("orders").map { it.asJsonObject }
            .first { it.get("orderNo").asString == "H0005" }.get("amount").asDouble
        assertEquals(fare, detail.findViewById<TextView>(R.id.online_detail_price).text.toString().toDouble(), 0.001)
    }
}

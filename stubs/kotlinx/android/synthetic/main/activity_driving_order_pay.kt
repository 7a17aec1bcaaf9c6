// Stands in for the Kotlin Android Extensions plugin (gone from Kotlin 2): the view accessors of layout/activity_driving_order_pay.
package kotlinx.android.synthetic.main.activity_driving_order_pay

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.caltevan.driver.view.widget.SlideLayout
import com.caltevan.driver.R

/**
 * This stub gives only Activity receivers, while the plugin also gives these ids on Fragment and
 * View and caches the lookups.
 */
val Activity.iv_call: ImageView get() = findViewById(R.id.iv_call)
val Activity.rv_content: RecyclerView get() = findViewById(R.id.rv_content)
val Activity.tv_fee_error: TextView get() = findViewById(R.id.tv_fee_error)
val Activity.tv_pay_offline: TextView get() = findViewById(R.id.tv_pay_offline)
val Activity.tv_phone: TextView get() = findViewById(R.id.tv_phone)
val Activity.tv_price: TextView get() = findViewById(R.id.tv_price)
val Activity.tv_slide_text: TextView get() = findViewById(R.id.tv_slide_text)
val Activity.tv_start_address: TextView get() = findViewById(R.id.tv_start_address)
val Activity.tv_stop_address: TextView get() = findViewById(R.id.tv_stop_address)
val Activity.tv_time: TextView get() = findViewById(R.id.tv_time)
val Activity.v_slide_bg: View get() = findViewById(R.id.v_slide_bg)
val Activity.v_slide_complete_bg: View get() = findViewById(R.id.v_slide_complete_bg)
val Activity.v_slide_content: SlideLayout get() = findViewById(R.id.v_slide_content)

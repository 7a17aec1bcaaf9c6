// Stands in for the Kotlin Android Extensions plugin (gone from Kotlin 2): the view accessors of layout/activity_driving_order_detail.
package kotlinx.android.synthetic.main.activity_driving_order_detail

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import com.caltevan.driver.view.widget.Title
import com.caltevan.driver.R

val Activity.iv_call: ImageView get() = findViewById(R.id.iv_call)
val Activity.tb_title: Title get() = findViewById(R.id.tb_title)
val Activity.tv_phone: TextView get() = findViewById(R.id.tv_phone)
val Activity.tv_start_address: TextView get() = findViewById(R.id.tv_start_address)
val Activity.tv_stop_address: TextView get() = findViewById(R.id.tv_stop_address)
val Activity.tv_time: TextView get() = findViewById(R.id.tv_time)

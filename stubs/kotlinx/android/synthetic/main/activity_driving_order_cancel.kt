// Stands in for the Kotlin Android Extensions plugin (gone from Kotlin 2): the view accessors of layout/activity_driving_order_cancel.
package kotlinx.android.synthetic.main.activity_driving_order_cancel

import android.app.Activity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.caltevan.driver.R

val Activity.rv_content: RecyclerView get() = findViewById(R.id.rv_content)
val Activity.tv_confirm: TextView get() = findViewById(R.id.tv_confirm)

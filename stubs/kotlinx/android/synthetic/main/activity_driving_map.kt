// Stands in for the Kotlin Android Extensions plugin (gone from Kotlin 2): the view accessors of layout/activity_driving_map.
package kotlinx.android.synthetic.main.activity_driving_map

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.caltevan.driver.view.widget.IconText
import com.caltevan.driver.view.widget.SlideLayout
import com.caltevan.driver.view.widget.Title
import com.caltevan.driver.R

/**
 * Each access calls findViewById anew, whereas the plugin's synthetic accessors cache each found
 * view per Activity, so these lookups are not cached.
 */
val Activity.iv_call: ImageView get() = findViewById(R.id.iv_call)
val Activity.tb_title: Title get() = findViewById(R.id.tb_title)
val Activity.tv_driving_pre_ensure: TextView get() = findViewById(R.id.tv_driving_pre_ensure)
val Activity.tv_navi: TextView get() = findViewById(R.id.tv_navi)
val Activity.tv_phone: TextView get() = findViewById(R.id.tv_phone)
val Activity.tv_slide_text: TextView get() = findViewById(R.id.tv_slide_text)
val Activity.tv_start_address: IconText get() = findViewById(R.id.tv_start_address)
val Activity.tv_stop_address: IconText get() = findViewById(R.id.tv_stop_address)
val Activity.v_map_navi: FrameLayout get() = findViewById(R.id.v_map_navi)
val Activity.v_slide_bg: FrameLayout get() = findViewById(R.id.v_slide_bg)
val Activity.v_slide_complete_bg: FrameLayout get() = findViewById(R.id.v_slide_complete_bg)
val Activity.v_slide_driving: SlideLayout get() = findViewById(R.id.v_slide_driving)

// Stands in for the Kotlin Android Extensions plugin (gone from Kotlin 2): the view accessors of layout/activity_driving_offline_pay.
package kotlinx.android.synthetic.main.activity_driving_offline_pay

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.caltevan.driver.view.widget.LoadView
import com.caltevan.driver.R

/**
 * Looks the view up on every access, where the plugin caches found views per Activity.
 */
val Activity.iv_pay_code: ImageView get() = findViewById(R.id.iv_pay_code)
val Activity.iv_refresh: ImageView get() = findViewById(R.id.iv_refresh)
val Activity.load_view: LoadView get() = findViewById(R.id.load_view)
val Activity.tv_pay_amount: TextView get() = findViewById(R.id.tv_pay_amount)
val Activity.tv_pay_tips: TextView get() = findViewById(R.id.tv_pay_tips)
val Activity.tv_refresh: TextView get() = findViewById(R.id.tv_refresh)
val Activity.v_content: View get() = findViewById(R.id.v_content)
val Activity.v_pay_alipay: View get() = findViewById(R.id.v_pay_alipay)
val Activity.v_pay_wechat: View get() = findViewById(R.id.v_pay_wechat)
val Activity.v_refresh: View get() = findViewById(R.id.v_refresh)

package com.caltevan.driver.util

import android.content.Context
import android.content.Intent
import com.caltevan.driver.main.home.WebActivity

/**
 * 页面跳转
 */
object IntentUtil {

    /**
     * 打开网页
     * @param title 标题，为空时不显示标题栏
     * @param url 网页地址
     * @param backUrl 支付完成后的返回地址
     * @param totalPrice 支付金额
     */
    fun startWeb(context: Context, title: String?, url: String?, backUrl: String? = null, totalPrice: String? = null) {
        val intent = Intent(context, WebActivity::class.java)
        intent.putExtra("title", title)
        intent.putExtra("url", url)
        intent.putExtra("payBackUrl", backUrl)
        intent.putExtra("price", totalPrice)
        context.startActivity(intent)
    }
}

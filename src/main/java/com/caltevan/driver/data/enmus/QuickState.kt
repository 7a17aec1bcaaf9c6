/*
 * Holds the driver-side progress steps of a quick order, each with a wire value, a state label, a
 * next-step button text, a color and an image resource id.
 */
package com.caltevan.driver.data.enmus

import com.caltevan.driver.R
import com.google.gson.annotations.SerializedName

enum class QuickState(var value: String, var state: String, var button: String, var color: Int, var pic: Int) {
    @SerializedName("wait")
    WAIT("wait", "待发车", "开始\n接人", R.color.blue, R.mipmap.take_order_blue),
    @SerializedName("taking")
    ACCEPT_START("taking", "接人中", "开始\n行程", R.color.blue, R.mipmap.take_order_green),
    @SerializedName("driving")
    ACCEPT_END("driving", "行程中", "已完成", R.color.blue, R.mipmap.take_order_orange),
    @SerializedName("finish")
    COMPILE("finish", "已完成", "", R.color.text_gray, 0)
}

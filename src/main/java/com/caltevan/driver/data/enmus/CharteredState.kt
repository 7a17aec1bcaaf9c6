package com.caltevan.driver.data.enmus

import com.caltevan.driver.R
import com.google.gson.annotations.SerializedName

/**
 * 包车状态
 */
enum class CharteredState(var value: String, var state: String, var button: String, var color: Int, var pic: Int) {

    /**
     * 待发车
     */
    @SerializedName("wait")
    WAIT("wait", "待发车", "开始\n行程", R.color.blue, R.mipmap.take_order_blue),

    /**
     * 行程开始
     */
    @SerializedName("driving")
    ACCEPT_END("driving", "行程中", "结束\n行程", R.color.blue, R.mipmap.take_order_orange),

    /**
     * 已完成
     */
    @SerializedName("finish")
    COMPILE("finish", "已完成", "已完成", R.color.text_gray, 0)
}

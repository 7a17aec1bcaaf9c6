package com.caltevan.driver.data.enmus

import com.caltevan.driver.R
import com.google.gson.annotations.SerializedName

/**
 * 企业订单状态
 */
enum class BusState(var value: String, var state: String, var button: String, var color: Int, var pic: Int) {

    /**
     * 待开始行程
     */
    @SerializedName("wait")
    WAIT("wait", "待发车", "开始\n行程", R.color.blue, R.mipmap.take_order_green),

    /**
     * 行程中
     */
    @SerializedName("driving")
    DRIVING("driving", "行程中", "结束\n行程", R.color.blue, R.mipmap.take_order_orange),

    /**
     * 已完成
     */
    @SerializedName("finish")
    FINISH("finish", "已完成", "", R.color.text_gray, 0),
}

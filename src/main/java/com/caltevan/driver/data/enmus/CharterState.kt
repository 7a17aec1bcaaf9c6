package com.caltevan.driver.data.enmus

import com.caltevan.driver.R
import com.google.gson.annotations.SerializedName

/**
 * 包车状态
 */
enum class CharterState(var value: String, var state: String, var button: String, var color: Int, var pic: Int) {

    /**
     * 待接人
     */
    @SerializedName("wait")
    WAIT("wait", "待发车", "开始\n接人", R.color.blue, R.mipmap.take_order_blue),

    /**
     * 包车接人
     */
    @SerializedName("taking")
    ACCEPT_START("taking", "去接人", "开始\n行程", R.color.blue, R.mipmap.take_order_green),

    /**
     * 包车行程
     */
    @SerializedName("driving")
    ACCEPT_END("driving", "行程中", "已完成", R.color.blue, R.mipmap.take_order_orange),

    /**
     * 包车已完成
     */
    @SerializedName("finish")
    COMPILE("finish", "已完成", "", R.color.text_gray, 0),
}

/*
 * Maps notice state strings read by Gson to constants with a display label, covering grab,
 * cancellation, payment, destination-change and relay notices.
 */
package com.caltevan.driver.data.enmus

import com.google.gson.annotations.SerializedName

/**
 * ACCEPT_CANCELED and ORDER_CANCELED share the label "取消", so value alone cannot tell them apart;
 * compare state or the constant itself. A state string with no entry here leaves a Gson-read field
 * null.
 */
enum class NoticeType(var state: String, var value: String) {
    /**
     * 待抢
     */
    @SerializedName("wait_accept")
    WAIT_ACCEPT("wait_accept", "待抢"),
    /**
     * 被抢
     */
    @SerializedName("accepted")
    ACCEPTED("accepted", "被抢"),
    /**
     * 取消
     */
    @SerializedName("accept_canceled")
    ACCEPT_CANCELED("accept_canceled", "取消"),
    /**
     * 取消
     */
    @SerializedName("order_canceled")
    ORDER_CANCELED("order_canceled", "取消"),
    /**
     * 订单支付成功
     */
    @SerializedName("orderPayed")
    ORDER_PAID("orderPayed", "订单支付成功"),
    /**
     * 修改目的地
     */
    @SerializedName("changeToAddress")
    ORDER_DST_MODIFIED("changeToAddress", "修改目的地"),
    /**
     * 接力单
     */
    @SerializedName("repeatOrder")
    ORDER_REPEAT("repeatOrder", "接力单"),
}

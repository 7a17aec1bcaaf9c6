/*
 * Models an order's lifecycle state, read from JSON by Gson through each constant's SerializedName
 * or looked up from a raw string by typeOf. Each state carries its wire string, a display title
 * and an Android color resource id, and the companion helpers classify a state as terminal,
 * refunded or revoked.
 */
package com.caltevan.driver.data.enmus

import com.caltevan.driver.R
import com.google.gson.annotations.SerializedName

enum class OrderState(val stateString: String, val title: String, val color: Int) {

    @SerializedName(value = "placed")
    PLACED("placed", "下单", R.color.black),

    @SerializedName("dispatched")
    DISPATCHED("dispatched", "已派车", R.color.blue_slide),

    @SerializedName("service_completed")
    SERVICE_COMPLETED("service_completed", "服务完成", R.color.black),

    @SerializedName("revoked")
    REVOKED("revoked", "已取消", R.color.text_gray),

    @SerializedName("completed")
    COMPLETED("completed", "订单完成", R.color.black),

    @SerializedName("refunded")
    REFUNDED("refunded", "已退单", R.color.text_gray),
    ;

    companion object {

        fun isOverState(state: OrderState?): Boolean {
            // COMPLETED, SERVICE_COMPLETED, REVOKED and REFUNDED count as over; PLACED, DISPATCHED
            // and null return false.
            return state == COMPLETED || state == SERVICE_COMPLETED || state == REVOKED || state == REFUNDED
        }

        fun isRefunded(state: OrderState?): Boolean {
            return state == REFUNDED
        }

        fun isRevoked(state: OrderState?): Boolean {
            return state == REVOKED
        }

        fun typeOf(stateString: String): OrderState {
            // Linear scan over stateString, so "refunded" yields REFUNDED, while an unknown string
            // such as "shipped" falls through and yields PLACED.
            OrderState.values().forEach {
                if (it.stateString == stateString) {
                    return it
                }
            }
            return PLACED
        }
    }
}

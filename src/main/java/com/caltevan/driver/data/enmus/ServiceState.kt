/*
 * Models service progress from sale through dispatch, pickup and trip to a closing state, with
 * NONE as the fallback. Gson maps JSON through SerializedName, while onlineState maps a raw string
 * through the state field. Each constant carries a display value, a grouping label in type, and a
 * color resource id. The companion helpers sort a state into in-progress or finished.
 */
package com.caltevan.driver.data.enmus

import com.caltevan.driver.R
import com.google.gson.annotations.SerializedName

enum class ServiceState(var state: String, var value: String, var type: String, var color: Int) {


    @SerializedName("sell_succeed")
    SELL_SUCCEED("sell_succeed", "下单", "下单", R.color.black),
    //待派车
    @SerializedName("wait_dispatch")
    WAIT_DISPATCHING("wait_dispatch", "待派车", "待派车", R.color.black),
    //待接驾
    @SerializedName("dispatched")
    DISPATCHED("dispatched", "待接驾", "待接驾", R.color.blue_slide),
    //接驾中
    @SerializedName("pick_uped")
    PICK_UPED("pick_uped", "接驾中", "接驾中", R.color.blue_slide),
    //行程中  代客来达、 待出发
    @SerializedName("driver_arrived")
    PRE_DRIVER("driver_arrived", "待出发", "待出发", R.color.blue_slide),
    @SerializedName("departed")
    DRIVING("departed", "送驾中", "行程中", R.color.blue_slide),
    /**
     * ARRIVE shares the type label of DRIVING, so both fall into the same group when grouped by
     * type.
     */
    @SerializedName("arrived")
    ARRIVE("arrived", "发起收款", "行程中", R.color.blue_slide),
    //已完成
    @SerializedName("completed")
    COMPLETE("completed", "已完成", "已完成", R.color.black),
    @SerializedName("revoked")
    REVOKE("revoked", "已取消", "已取消", R.color.text_gray),
    @SerializedName("backed")
    BACKED("backed", "已退单", "已退单", R.color.text_gray),
    @SerializedName("d_revoked")
    DRIVER_REVOKE("d_revoked", "已取消", "已取消", R.color.text_gray),
    @SerializedName("none")
    NONE("", "", "", R.color.text_gray),
    ;

    companion object {

        /**
         * @param reserve true 是预约单 false 非预约单
         * 正在进行的订单
         */
        fun isDoingOrder(reserve: Boolean, state: ServiceState?): Boolean {
            // DISPATCHED counts only when reserve is false; for example, reserve=true with
            // DISPATCHED gives false, while reserve=true with DRIVING gives true, and null gives
            // false.
            return (!reserve && state == DISPATCHED) || state == PICK_UPED || state == PRE_DRIVER || state == DRIVING || state == ARRIVE
        }

        /**
         * 正在进行订单的司机
         * @param reserve true 是预约单 false 非预约单
         */
        fun isDrivingDoingOrder(reserve: Boolean, state: ServiceState?): Boolean {
            // Uses the same conditions as isDoingOrder, with DISPATCHED counting only for orders
            // where reserve is false.
            return (!reserve && state == DISPATCHED) || state == PICK_UPED || state == PRE_DRIVER || state == DRIVING || state == ARRIVE
        }

        /**
         * 结单的状态
         */
        fun isFinishOrder(state: ServiceState?): Boolean {
            // These four closing states cover completion, both kinds of revocation and refund.
            return state == COMPLETE || state == REVOKE || state == BACKED || state == DRIVER_REVOKE
        }

        fun isRevoked(state: ServiceState?): Boolean {
            return state == REVOKE
        }

        fun onlineState(state: String): ServiceState? {
            // This is a linear scan over the state field that returns the first match, and an
            // unmatched string such as "unknown" returns NONE.
            for (s in values()) {
                if (s.state == state) {
                    return s
                }
            }
            return NONE
        }
    }
}

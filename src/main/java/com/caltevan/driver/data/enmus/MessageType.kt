/*
 * Maps push-message type strings, as Gson reads them, to pre-assignment, assignment and
 * vehicle-change outcomes.
 */
package com.caltevan.driver.data.enmus

import com.google.gson.annotations.SerializedName

/**
 * Each value repeats its SerializedName string verbatim; change both together, or Gson parsing and
 * code comparing value will disagree.
 */
enum class MessageType(var value: String) {
    /**
     * 预指派
     */
    @SerializedName("pre_assign")
    TAKE_ORDER("pre_assign"),
    /**
     * 申请换车成功
     */
    @SerializedName("reset")
    CHANGE_ORDER_SUCCESS("reset"),
    /**
     * 申请换车失败
     */
    @SerializedName("reset_faild")
    CHANGE_ORDER_FAILED("reset_faild"),
    /**
     * 指派成功
     */
    @SerializedName("assigned")
    TAKE_ORDER_SUCCESS("assigned"),
    /**
     * 指派失败
     */
    @SerializedName("assign_faild")
    TAKE_ORDER_FAILED("assign_faild")
}

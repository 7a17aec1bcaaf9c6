/*
 * Describes one amount line of an order, keeping all values as strings; amountType is compared
 * with the companion constants.
 */
package com.caltevan.driver.data.entity

import java.io.Serializable

/**
 * 订单金额详情
 */

class OrderAmount : Serializable {
    var id: String = ""
    var orderNo: String = ""

    /*
     * 金额类型
     *		基础价	"base"
     *		升级费用"price_up"
     *		优惠费"dis_amount"
     *      拼车返费"carpool_dis_amount"
     */
    var amountType: String? = null
    /*
     *  金额类型描述
     *  	例如高级商务车升级
     */
    var amountTypeDes: String? = null
    var amount: String = ""

    /*
     * 金额名称
     */
    var amountName: String = ""
    var remark: String = ""

    var createTime: String = ""

    var preAmount: String = ""

    /**
     * Mirrors the amountType values listed above; amountType is nullable, so when it is unset it
     * matches none of these constants.
     */
    companion object {
        const val AMOUNT_TYPE_BASE = "base"//基础价
        const val AMOUNT_TYPE_PRICE_UP = "price_up"//升级费
        const val AMOUNT_TYPE_DIS_AMOUNT = "dis_amount"//优惠券
        const val AMOUNT_TYPE_CARPOOL_DIS_AMOUNT = "carpool_dis_amount"//拼车返费
    }
}

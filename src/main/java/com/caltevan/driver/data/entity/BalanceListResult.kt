/*
 * Holds one balance ledger entry, which links order, prepaid order, supplier and driver numbers to
 * amounts and timestamps.
 */
package com.caltevan.driver.data.entity

class BalanceListResult {
    var id: String? = null
    var orderNo: String? = null  //订单号
    var providerNo: String? = null //供应商编号
    var prepaidOrderNo: String? = null  //预付款订单号
    var turnoverType: String? = null  //流水类型
    var orderType: String? = null //订单类型
    /**
     * Every amount, ratio and time here is a nullable string, so callers must null-check and parse
     * before doing arithmetic or comparisons.
     */
    var amount: String? = null  //变动金额
    var actualAmount: String? = null  //实际变动金额
    var supplierNo: String? = null  //代用/票务供应商编号
    var driverNo: String? = null   //驾驶员编号
    var driverCost: String? = null  //产生司导费用
    var currentBalance: String? = null  //当前余额

    var runningCreateTime: String? = null  //流水创建时间
    var runningUpdateTime: String? = null  //流水修改时间
    /**
     * creatorNo and updaterNo sit beside createTime and updateTime as the record's audit fields.
     */
    var creatorNo: String? = null
    var createTime: String? = null  //创建时间
    var updaterNo: String? = null
    var updateTime: String? = null
    var prepaidPayment: String? = null  //预付款金额
    var finalPayment: String? = null //尾款金额
    var decimationRatio: String? = null //抽成比例
    var finalPaymentTime: String? = null //尾款支付时间
}

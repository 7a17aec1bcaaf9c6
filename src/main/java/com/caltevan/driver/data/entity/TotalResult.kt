/*
 * Holds a driver's settlement and telephone-sales totals as strings; the history and revoke counts
 * start at "0", and all other fields start null.
 */
package com.caltevan.driver.data.entity

class TotalResult {
    /** 司机编号  */
    var driverNo: String? = null
    /** 结算笔数  */
    var orderCount: String? = null
    /** 结算总金额  */
    var orderAmount: String? = null
    /** 收入总金额  */
    var incomeTotal: String? = null
    /**
     * 历史结算订单数量
     */
    var historyOrderCount: String? = "0"
    /**
     * 撤销结算笔数
     */
    var driverRevokeCount: String? = "0"

    /**
     * 电话销售总笔数
     */
    var telephonyOrderCnt: String? = null

    /**
     * 电话销售成功查看笔数
     */
    var telephonyOrderCntViewed: String? = null
}

/*
 * One page of order records with paging counters. The counters arrive as strings, so callers must
 * convert them before doing arithmetic.
 */
package com.caltevan.driver.data.entity

class SaleStatsResult {
    var pageNum: String? = null
    var pageSize: String? = null
    var total: String? = null
    var pages: String? = null
    var list: ArrayList<SaleOrder>? = null

    /**
     * One order row. Every field is nullable text, passengerNum included.
     */
    class SaleOrder {
        var orderNo: String? = null
        //出发日期
        var departureDate: String? = null
        //发车时间
        var departureTime: String? = null
        //上车点地址
        var upAddress: String? = null
        //下车点地址
        var downAddress: String? = null
        //联系人电话
        var contactPhone: String? = null
        //乘车人数
        var passengerNum: String? = null
        //上车点所在城市
        var upCityName: String? = null
        //下车点所在城市
        var downCityName: String? = null
    }
}

/*
 * Pairs paging fields and monthly and per-shift totals, all held as strings, with the order rows
 * of one page.
 */
package com.caltevan.driver.data.entity

import java.util.ArrayList

class QuickStatsResult {
    var total: String? = null
    var pages: String? = null
    var pageNum: String? = null
    var pageSize: String? = null
    var monthService: String? = null
    var shiftService: String? = null
    var monthNum: String? = null
    var soldNum: String? = null
    var passengerNum: String? = null
    /**
     * Has no default, so reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var orders: ArrayList<QuickStatsInfo>

    class QuickStatsInfo {
        var orderNo: String? = null

        var upAddress: String? = null

        var departureDate: String? = null
        var departureTime: String? = null

        var downAddress: String? = null
        var contactPhone: String? = null
        var passengerNum: String? = null
    }
}

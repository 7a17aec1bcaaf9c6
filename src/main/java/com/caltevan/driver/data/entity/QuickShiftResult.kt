/*
 * Describes a list of shifts, each with a state enum beside its text description, seat and sale
 * counts kept as strings, and the cities on the route.
 */
package com.caltevan.driver.data.entity

import com.caltevan.driver.data.enmus.QuickState

import java.util.ArrayList

class QuickShiftResult {
    /**
     * Has no default, so reading it before assignment throws.
     */
    lateinit var shifts: ArrayList<QuickShiftInfo>

    class QuickShiftInfo {
        var dispatchBillNo: String? = null
        var departureTime: String? = null
        var state: QuickState? = null
        var stateDesp: String? = null
        var driverLock: String? = null
        var passengerNum: Int? = null
        var vehicleSeatNum: String? = null
        var saleCount: String? = null
        var lockedCount: String? = null
        var supportTicketAppend: String? = null
        var realCheck: String? = null
        var takeTime: String? = null
        // Defaults to an empty list, so it can be iterated without a null check.
        var cities: ArrayList<String> = arrayListOf()
    }
}

/*
 * Holds a list of orders, each with pickup and drop-off addresses, coordinates kept as strings, a
 * contact phone and an optional nested list of passenger records.
 */
package com.caltevan.driver.data.entity

import java.util.ArrayList

class QuickOrderResult {
    /**
     * Has no default, so reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var orders: ArrayList<QuickOrderInfo>

    class QuickOrderInfo {
        var orderNo: String? = null
        var checkTime: String? = null
        var upAddress: String? = null
        var upLatitude: String? = null
        var upLongitude: String? = null
        var downLatitude: String? = null
        var downLongitude: String? = null
        var downAddress: String? = null
        var contactPhone: String? = null
        var passengerNum: String? = null

        var passengers: ArrayList<PassengerInfo>? = null
    }

    class PassengerInfo {
        var passengerName: String? = null
        var passengerIdcardType: String? = null
        var passengerIdcard: String? = null
        var checkTime: String? = null
        var care: String? = null
    }
}

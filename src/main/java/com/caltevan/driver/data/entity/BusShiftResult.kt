/*
 * Summarises one bus shift: its departure time, its end stops and its ticket and pickup counts.
 */
package com.caltevan.driver.data.entity

import com.caltevan.driver.data.enmus.BusState

class BusShiftResult {
    var shiftNo: String? = null
    var departureTime: String? = null
    var departureSiteName: String? = null
    var arrivalSiteName: String? = null
    /**
     * Unlike the other fields, state is a typed BusState.
     */
    var state: BusState? = null
    var ticketNum: String? = null

    /**
     * 已接人数
     */
    var takedNum: String? = null
}

/*
 * Statistics for one shift: departure and arrival city and area names, times, and sold and block
 * figures as nullable strings.
 */
package com.caltevan.driver.data.entity

class QuickShiftStatsResult {
    var departureCityName: String? = null
    var departureAreaName: String? = null
    var takeTime: String? = null
    var departureTime: String? = null
    var arrivalCityName: String? = null
    var arrivalAreaName: String? = null
    var sold: String? = null
    var block: String? = null
}

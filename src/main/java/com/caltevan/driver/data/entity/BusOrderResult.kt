/*
 * Holds one bus ticket order: phone, boarding and alighting stops, ticket count and taked flag.
 */
package com.caltevan.driver.data.entity

class BusOrderResult {
    var orderNo: String? = null
    var phone: String? = null
    var upSiteName: String? = null
    var downSiteName: String? = null
    var ticketNum: String? = null
    var taked: String? = null
}
